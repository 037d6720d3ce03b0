/*
 * Checks bank card fields and sends add, edit and delete requests, passing results to the view
 * through the project's CallBack observer. Add and edit share addEditBankCard, which sends a null
 * uuid for add and the given uuid for edit to the addEditBackCard endpoint. Delete uses its own
 * endpoint and first requires a uuid. The view hears of success through its own callbacks, and
 * other outcomes are left to CallBack, which receives the view.
 */
package com.valmelio.driver.core.bank.data;

import com.pelvolix.commonlibrary.base.BaseActivity;
import com.pelvolix.commonlibrary.base.mvp.BasePresenter;
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable;
import com.pelvolix.commonlibrary.utils.StringUtils;
import com.valmelio.driver.data.api.CallBack;
import com.valmelio.driver.data.service.ApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

public class BankCardActionPresenter extends BasePresenter<IBankCardActionContract.IBankCardActionView, BaseActivity> implements IBankCardActionContract.IBankCardActionPresenter {

    public BankCardActionPresenter(IBankCardActionContract.IBankCardActionView view, BaseActivity lifecycleProvider) {
        super(view, lifecycleProvider);
    }

    @Override
    public void addBankCard(String bankName, String bankCar, String userName) {
        addEditBankCard(null, bankName, bankCar, userName);
    }

    private void addEditBankCard(String uuid, String bankName, String bankCar, String userName) {
        // The fields are checked in the order real name, card number, bank. Only the first empty
        // one is shown as a toast, and then no request is sent.
        if (isEmpty()) return;
        if (StringUtils.isEmpty(userName)) {
            getView().showToast("请输入真实姓名");
            return;
        }
        if (StringUtils.isEmpty(bankCar)) {
            getView().showToast("请输入银行卡号");
            return;
        }
        if (StringUtils.isEmpty(bankName)) {
            getView().showToast("请选择银行");
            return;
        }
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getUserService().addEditBackCard(uuid, userName, bankCar, bankName), (LifecycleProvider) getActivity())
                .subscribe(new CallBack<String>(getView()) {
                    @Override
                    protected void onSuccess(String response) {
                        // CallBack's own success handling runs before the view callback.
                        super.onSuccess(response);
                        getView().onAddEditBankCard();
                    }
                });
    }

    @Override
    public void editBankCard(String uuid, String bankName, String bankCar, String userName) {
        // This guard repeats the one in addEditBankCard. Edit does not check the uuid, so a null
        // uuid sends the same request as addBankCard.
        if (isEmpty()) return;
        addEditBankCard(uuid, bankName, bankCar, userName);
    }

    @Override
    public void delBankCard(String uuid) {
        if (isEmpty()) return;
        if (StringUtils.isEmpty(uuid)) {
            getView().showToast("银行卡ID不能为空");
            return;
        }
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getUserService().delBankCard(uuid), (LifecycleProvider) getActivity())
                .subscribe(new CallBack<String>(getView()) {
                    @Override
                    protected void onSuccess(String response) {
                        super.onSuccess(response);
                        getView().onDelBankCard();
                    }
                });
    }

}
