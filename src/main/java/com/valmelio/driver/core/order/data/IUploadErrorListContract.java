package com.valmelio.driver.core.order.data;

import com.pelvolix.commonlibrary.base.mvp.IBaseView;
import com.valmelio.driver.data.entity.UploadErrorBean;

import java.util.List;

/**
 * Contract between the exception-report screen and UploadErrorListPresenter: the list of
 * exception types, and the submit of one report.
 */
public interface IUploadErrorListContract {
    interface IUploadErrorListView extends IBaseView {
        void onGetUploadErrorList(List<UploadErrorBean> list);

        void onGetUploadErrorSuccess(String result);
    }

    interface IUploadErrorListPresenter {
        void getUploadErrorList();

        void getUploadError(String uuid, String target, String type, String describeInfo, String oBaseStr, String oBaseType,
                            String tBaseStr, String tBaseType, String thBaseStr, String thBaseType, String lng, String lat,
                            String address);
    }
}
