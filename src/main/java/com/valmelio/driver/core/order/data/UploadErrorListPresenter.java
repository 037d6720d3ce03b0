/*
 * Fetches the list of reported upload errors and submits a new error report, both through the user
 * service rather than the order service. Each method returns early when isEmpty() is true and
 * delivers the server reply to the view through a CallBack after its base success handling.
 */
package com.valmelio.driver.core.order.data;

import com.pelvolix.commonlibrary.base.BaseActivity;
import com.pelvolix.commonlibrary.base.mvp.BasePresenter;
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable;
import com.valmelio.driver.data.api.CallBack;
import com.valmelio.driver.data.entity.UploadErrorBean;
import com.valmelio.driver.data.service.ApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

public class UploadErrorListPresenter extends BasePresenter<IUploadErrorListContract.IUploadErrorListView, BaseActivity>
        implements IUploadErrorListContract.IUploadErrorListPresenter {

    public UploadErrorListPresenter(IUploadErrorListContract.IUploadErrorListView mView, BaseActivity mActivity) {
        super(mView, mActivity);
    }

    @Override
    public void getUploadErrorList() {
        if (isEmpty())
            return;
        // Takes no arguments; the list goes unchanged, possibly empty, to onGetUploadErrorList.
        HttpRxObservable.getObservable(ApiService.Companion.getInstance()
                .getUserService().getUploadErrorList(), (LifecycleProvider) getActivity())
                .subscribe(new CallBack<List<UploadErrorBean>>(getView()) {
                    @Override
                    protected void onSuccess(List<UploadErrorBean> list) {
                        super.onSuccess(list);
                        getView().onGetUploadErrorList(list);
                    }
                });
    }

    @Override
    public void getUploadError(String uuid, String target, String type, String describeInfo, String oBaseStr, String oBaseType, String tBaseStr, String tBaseType, String thBaseStr, String thBaseType, String lng, String lat, String address) {
        if (isEmpty())
            return;
        // All thirteen values are strings forwarded by position, so a swapped argument still
        // compiles; the order here must match getUploadError on the user service exactly. Nothing
        // is validated or defaulted before sending, including lng and lat.
        HttpRxObservable.getObservable(ApiService.Companion.getInstance()
                .getUserService().getUploadError(uuid, target, type, describeInfo, oBaseStr, oBaseType, tBaseStr, tBaseType, thBaseStr, thBaseType, lng, lat, address), (LifecycleProvider) getActivity())
                .subscribe(new CallBack<String>(getView()) {
                    @Override
                    protected void onSuccess(String s) {
                        super.onSuccess(s);
                        // The reply string is handed to onGetUploadErrorSuccess.
                        getView().onGetUploadErrorSuccess(s);
                    }
                });
    }

}
