/*
 * Loads a station's code data, and turns a QR data value into an image path, for an IOilCodeView.
 * Each request goes through the shared common service, is bound to the activity as a lifecycle
 * provider, and reports success through the view's matching callback. The image path call first
 * builds a query URL under the given root. It then joins the relative reply back onto that same
 * root.
 */
package com.valmelio.driver.core.oil.data;

import com.pelvolix.commonlibrary.base.BaseActivity;
import com.pelvolix.commonlibrary.base.mvp.BasePresenter;
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable;
import com.pelvolix.commonlibrary.utils.StringUtils;
import com.valmelio.driver.data.api.CallBack;
import com.valmelio.driver.data.entity.OilDataCodeEntity;
import com.valmelio.driver.data.service.ApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

public class OilCodePresenter extends BasePresenter<IOilDataContract.IOilCodeView, BaseActivity> implements IOilDataContract.IOilCodePresenter {

    public OilCodePresenter(IOilDataContract.IOilCodeView view, BaseActivity activity) {
        super(view, activity);
    }


    @Override
    public void getOilCodeData(String stationId) {

        if (isEmpty()) {
            return;
        }

        HttpRxObservable
                .getObservable(ApiService.Companion.getInstance().getCommService().getOilCodeData(stationId), (LifecycleProvider) getActivity())
                .subscribe(new CallBack<OilDataCodeEntity>(getView()) {
                    @Override
                    protected void onSuccess(OilDataCodeEntity response) {
                        super.onSuccess(response);
                        getView().onGetOilCodeData(response);
                    }
                });
    }

    @Override
    public void getOilImgPath(final String rootUrl, String  url) {

        if (isEmpty()) {
            return;
        }

        // Example: rootUrl R and url D give R/page/module/app/qrCode.php?data=D, with url appended
        // as given.
        String qrcodeUrl = rootUrl + "/page/module/app/qrCode.php?data="+url;

        HttpRxObservable
                .getObservable(ApiService.Companion.getInstance().getCommService().getOilImgPath(qrcodeUrl), (LifecycleProvider) getActivity())
                .subscribe(new CallBack<String>(getView()) {
                    @Override
                    protected void onSuccess(String response) {
                        // An empty reply yields an empty path. Otherwise a reply x.png under root
                        // R becomes R/x.png.
                        super.onSuccess(response);
                        // the response is a path relative to the root url
                        getView().onGetOilImgPath(StringUtils.isEmpty(response)?"":rootUrl+"/"+response);
                    }
                });
    }
}
