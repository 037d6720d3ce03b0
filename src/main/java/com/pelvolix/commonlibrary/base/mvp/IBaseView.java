package com.pelvolix.commonlibrary.base.mvp;

/**
 * What every MVP view offers its presenter.
 */
public interface IBaseView {
    void showLoading();

    void closeLoading();

    void showToast(String msg);
}
