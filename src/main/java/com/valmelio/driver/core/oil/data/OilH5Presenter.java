/*
 * Drives an oil web page screen. It asks the server for the oil switch value using a combined
 * longitude-latitude string, fetches a token, requests oil card balance recovery, and shows or
 * hides a wait dialog. Every request is bound to the activity as a lifecycle provider and answered
 * through view callbacks. getOilH5 and getOilDSwitch send the same getOilSwitch request, and both
 * deliver the result to onGetOilSwitch. The token and recovery requests have no isEmpty() guard
 * and notify the view on failure as well. The dialog field is the only state declared here.
 */
package com.valmelio.driver.core.oil.data;

import com.pelvolix.commonlibrary.base.BaseActivity;
import com.pelvolix.commonlibrary.base.mvp.BasePresenter;
import com.pelvolix.commonlibrary.http.exception.ApiException;
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable;
import com.valmelio.driver.data.api.CallBack;
import com.valmelio.driver.data.entity.HuiTokenEntity;
import com.valmelio.driver.data.service.ApiService;
import com.valmelio.driver.widget.CustomWaitDialog;
import com.trello.rxlifecycle2.LifecycleProvider;

public class OilH5Presenter extends BasePresenter<IOilH5Contract.IOilH5View, BaseActivity> implements IOilH5Contract.IOilH5Presenter {


    public OilH5Presenter(IOilH5Contract.IOilH5View view, BaseActivity activity) {
        super(view, activity);
    }

    @Override
    public void getOilH5(String lng_lat) {

        if (isEmpty()) {
            return;
        }

        HttpRxObservable
                .getObservable(ApiService.Companion.getInstance().getCommService().getOilSwitch(lng_lat), (LifecycleProvider) getActivity())
                .subscribe(new CallBack<String>(getView()) {

                    @Override
                    protected void onSuccess(String response) {
                        super.onSuccess(response);
                        getView().onGetOilSwitch(response);
                    }

                    // This only delegates to the base failure handling, so onGetOilSwitch is not
                    // called on failure.
                    @Override
                    protected void onFailure(ApiException e) {
                        super.onFailure(e);
                    }
                });
    }

    /**
     * The dialog is created lazily on the first start and dropped on stop, so each start after a
     * stop builds a new dialog from the current activity.
     */
    private CustomWaitDialog mProgressDialog;


    public void startProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new CustomWaitDialog(getActivity());
        }
        mProgressDialog.show();
    }
    /**
     * Does nothing when no dialog exists. Nulling the field makes the next startProgressDialog
     * create a fresh dialog.
     */
    public void stopProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }


    @Override
    public void getOilDSwitch(String lng_lat) {

        if (isEmpty()) {
            return;
        }

        HttpRxObservable
                .getObservable(ApiService.Companion.getInstance().getCommService().getOilSwitch(lng_lat), (LifecycleProvider) getActivity())
                .subscribe(new CallBack<String>(getView()) {

                    @Override
                    protected void onSuccess(String response) {
                        super.onSuccess(response);
                        getView().onGetOilSwitch(response);
                    }

                });
    }

    @Override
    public void getHuiToken() {
        // Unlike the switch requests, this one runs even when isEmpty() would be true.
        HttpRxObservable
                .getObservable(ApiService.Companion.getInstance().getCommService().getHuiToken(), (LifecycleProvider) getActivity())
                .subscribe(new CallBack<HuiTokenEntity>(getView()) {

                    @Override
                    protected void onSuccess(HuiTokenEntity huiTokenEntity) {
                        super.onSuccess(huiTokenEntity);
                        // The instanceof test is false for a null view, so no callback happens
                        // then. Otherwise the token string is passed on.
                        if (getView() instanceof IOilH5Contract.IOilH5View) {
                            getView().getHuiTokenSuccess(huiTokenEntity.getToken());
                        }
                    }

                    // on failure the view still gets a callback, with an empty token
                    @Override
                    protected void onFailure(ApiException e) {
                        // This failure path skips the base onFailure handling.
                        if (getView() instanceof IOilH5Contract.IOilH5View) {
                            getView().getHuiTokenSuccess("");
                        }
                    }
                });
    }

    @Override
    public void oilCardBalanceRecovery() {
        // This request uses the user service rather than the common service.
        HttpRxObservable
                .getObservable(ApiService.Companion.getInstance().getUserService().getOilRecept(), (LifecycleProvider) getActivity())
                .subscribe(new CallBack<String>(getView()) {

                    @Override
                    protected void onSuccess(String response) {
                        super.onSuccess(response);
                        // Only views that also implement OilWebView are notified. Other IOilH5View
                        // views get nothing.
                        if (getView() instanceof IOilH5Contract.OilWebView) {
                            ((IOilH5Contract.OilWebView) getView()).oilCardBalanceRecoverySuccess();
                        }
                    }

                    // the view is notified on failure as well
                    @Override
                    protected void onFailure(ApiException e) {
                        // Unlike the token request, the base failure handling runs here before the
                        // view is told.
                        super.onFailure(e);
                        if (getView() instanceof IOilH5Contract.OilWebView) {
                            ((IOilH5Contract.OilWebView) getView()).oilCardBalanceRecoverySuccess();
                        }
                    }
                });
    }
}
