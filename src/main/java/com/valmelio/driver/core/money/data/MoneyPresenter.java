/*
 * Validates withdrawal input and sends three requests: a single withdrawal, a multi-order
 * withdrawal, and a request for a withdrawal verification code. Each public method first returns
 * if isEmpty() is true. It then wraps a UserService call with HttpRxObservable.getObservable,
 * using the activity as the RxLifecycle LifecycleProvider, and subscribes a CallBack built with
 * the view. On success each request calls one view method. Failures in the two withdrawal paths
 * are sorted by server error code into withdrawalFailed or a plain toast of the server message.
 */
package com.valmelio.driver.core.money.data;

import com.pelvolix.commonlibrary.base.BaseActivity;
import com.pelvolix.commonlibrary.base.mvp.BasePresenter;
import com.pelvolix.commonlibrary.http.exception.ApiException;
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable;
import com.pelvolix.commonlibrary.utils.StringUtils;
import com.valmelio.driver.core.money.data.IMoneyContract.IMoneyPresenter;
import com.valmelio.driver.core.money.data.IMoneyContract.IMoneyView;
import com.valmelio.driver.data.api.CallBack;
import com.valmelio.driver.data.service.ApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * 提现 Presenter
 */
public class MoneyPresenter extends BasePresenter<IMoneyView, BaseActivity> implements IMoneyPresenter{

    /**
     * Error code checked first in both withdrawal failure handlers. A match sends the server
     * message to withdrawalFailed instead of a toast.
     */
    private static final String ERROR_CITIC_BANK_CARD_NOT_BOUND = "FCS40035";

    public MoneyPresenter(IMoneyView view, BaseActivity activity) {
        super(view, activity);
    }

    @Override
    public void getWithdrawCode() {
        if (isEmpty()) {
            return;
        }

        // The response string is not passed on; the view only learns that the code request
        // succeeded.
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getUserService().getWithdrawCode(), (LifecycleProvider) getActivity())
                .subscribe(new CallBack<String>(getView()) {
                    @Override
                    protected void onSuccess(String response) {
                        super.onSuccess(response);
                         MoneyPresenter.this.getView().onGetWithdrawCode();
                    }
                });
    }

    @Override
    public void withdraw(String cardId, String withdraw, String openid, String realName, String phone, String bankName, String smsCode) {
        if (isEmpty()) {
            return;
        }

        // Checks run in order and stop at the first failure, each showing a toast and sending no
        // request: first the card id, then the amount.
        if(StringUtils.isEmpty(cardId)){
            getView().showToast("请选择银行卡");
            return;
        }

        try {
            if(StringUtils.isEmpty(withdraw)){
                getView().showToast("请输入提现金额");
                return;
            }else if(Double.parseDouble(withdraw)<= 0){
                getView().showToast("请输入提现金额");
                return;
            }
        } catch (Exception e) {
            // An unparsable amount gets the same prompt as an empty one.
            e.printStackTrace();
            getView().showToast("请输入提现金额");
            return;
        }

        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getUserService()
                .withdrawall(cardId , withdraw,openid,realName,phone,bankName,smsCode), (LifecycleProvider) getActivity())
                .subscribe(new CallBack<String>(getView()) {
                    @Override
                    protected void onSuccess(String response) {
                        super.onSuccess(response);
                        MoneyPresenter.this.getView().onWithdraw();
                    }


                    @Override
                    protected void onFailure(ApiException e) {
                        super.onFailure();
                        // Three codes are routed to withdrawalFailed: the constant above, "40027"
                        // and "FDC4006037". Any other code falls through to a toast of the server
                        // message.
                        if (ERROR_CITIC_BANK_CARD_NOT_BOUND.equals(e.getCode())) {
                            MoneyPresenter.this.getView().withdrawalFailed(e.getMsg());
                        } else if("40027".equals(e.getCode()) || "FDC4006037".equals(e.getCode())){
                            MoneyPresenter.this.getView().withdrawalFailed(e.getMsg());
                        }else{
                            MoneyPresenter.this.getView().showToast(e.getMsg());
                        }
                    }
                });
    }

    @Override
    public void withMutiDraw(String bankCardId, String smsCode, String orderNumberArray, String phone, String bankCode, String bankName) {
        if (isEmpty()) {
            return;
        }
        // Only the card id and the order list are checked here; smsCode and the other fields go to
        // the server as given.
        if(StringUtils.isEmpty(bankCardId)){
            getView().showToast("请选择银行卡");
            return;
        }
        try {
            // An empty order list gets the same amount prompt as the single withdrawal path.
            if(StringUtils.isEmpty(orderNumberArray)){
                getView().showToast("请输入提现金额");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            getView().showToast("请输入提现金额");
            return;
        }


        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getUserService()
                .withdrawmuti(bankCardId , smsCode,orderNumberArray,phone,bankCode,bankName), (LifecycleProvider) getActivity())
                .subscribe(new CallBack<String>(getView()) {
                    @Override
                    protected void onSuccess(String response) {
                        super.onSuccess(response);
                        // The view's withMutiDraw() is called without any data from the response.
                        MoneyPresenter.this.getView().withMutiDraw();
                    }
                    @Override
                    protected void onFailure(ApiException e) {
                        super.onFailure();
                        // Unlike withdraw, only two codes reach withdrawalFailed here, so "40027"
                        // is shown as a toast.
                        if (ERROR_CITIC_BANK_CARD_NOT_BOUND.equals(e.getCode())) {
                            MoneyPresenter.this.getView().withdrawalFailed(e.getMsg());
                        }else if( "FDC4006037".equals(e.getCode())){
                            MoneyPresenter.this.getView().withdrawalFailed(e.getMsg());
                        } else {
                            MoneyPresenter.this.getView().showToast(e.getMsg());
                        }
                    }
                });

    }


}
