/*
 * Checks bank card input from a view and sends add or edit requests to the user service. It drives
 * the view's loading indicator, its toasts and its success or failure callbacks. Both methods call
 * the same addEditBackCardV2 endpoint and differ only in the id, which is null for add and the
 * card's id for edit. Each request is bound to getActivity() cast to LifecycleProvider. Each
 * subscription shows loading when it starts and closes it on either outcome before calling back.
 */
package com.valmelio.driver.core.bank.data;

import com.pelvolix.commonlibrary.base.BaseActivity;
import com.pelvolix.commonlibrary.base.mvp.BasePresenter;
import com.pelvolix.commonlibrary.http.exception.ApiException;
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable;
import com.pelvolix.commonlibrary.http.observer.HttpRxObserver;
import com.pelvolix.commonlibrary.utils.StringUtils;
import com.valmelio.driver.data.service.ApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

public class BankAction2Presenter extends BasePresenter<IBankAction2Contract.View, BaseActivity> implements IBankAction2Contract.Presenter {

    public BankAction2Presenter(IBankAction2Contract.View view, BaseActivity lifecycleProvider) {
        super(view, lifecycleProvider);
    }

    @Override
    public void addBankCard(String bankCar, String phone) {
        // When isEmpty() reports true, the call returns at once with no toast, no request and no
        // callback to the view.
        if (isEmpty()) return;
        if (StringUtils.isBlank(bankCar)) {
            getView().showToast("请填写银行卡号");
            return;
        }
        // A null id selects add on the shared endpoint, and the phone is passed through without
        // any check.
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getUserService().addEditBackCardV2(null, bankCar, phone), (LifecycleProvider) getActivity())
                .subscribe(new HttpRxObserver<String>() {
                    @Override
                    protected void onStart(Disposable d) {
                        getView().showLoading();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        getView().closeLoading();
                        getView().showToast(e.getMsg());
                        // The view learns of the failure only after loading has closed and the
                        // server's message has been shown.
                        getView().onAddEditFail();

                    }

                    @Override
                    protected void onSuccess(String response) {
                        getView().closeLoading();
                        getView().onAddEditSuccess();
                    }
                });
    }

    @Override
    public void editBankCard(String id, String bankCar, String phone) {
        if (isEmpty()) return;
        if (StringUtils.isBlank(id)) {
            getView().showToast("银行卡ID不能为空");
            return;
        }
        if (StringUtils.isBlank(bankCar)) {
            getView().showToast("请填写银行卡号");
            return;
        }
        // Edit adds one check that add lacks: isBankCard must accept the number. The checks run in
        // the order id, blank number, format, and only the first one that fails is shown as a
        // toast.
        if (!StringUtils.isBankCard(bankCar)) {
            getView().showToast("银行卡号不规范");
            return;
        }
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getUserService().addEditBackCardV2(id, bankCar, phone), (LifecycleProvider) getActivity())
                .subscribe(new HttpRxObserver<String>() {
                    @Override
                    protected void onStart(Disposable d) {
                        getView().showLoading();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        getView().closeLoading();
                        getView().showToast(e.getMsg());
                        getView().onAddEditFail();

                    }

                    @Override
                    protected void onSuccess(String response) {
                        getView().closeLoading();
                        getView().onAddEditSuccess();
                    }
                });
    }

}
