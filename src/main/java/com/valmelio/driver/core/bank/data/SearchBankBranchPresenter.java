/*
 * Searches bank branches for a bank code and a keyword and passes the matching rows to the view.
 * Both inputs must be non-blank. If a check fails, its toast is shown and no request is sent. The
 * request runs through CallBack bound to the activity lifecycle, and only a successful result
 * reaches onSearchBankBranchList.
 */
package com.valmelio.driver.core.bank.data;

import com.pelvolix.commonlibrary.base.BaseActivity;
import com.pelvolix.commonlibrary.base.mvp.BasePresenter;
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable;
import com.pelvolix.commonlibrary.utils.StringUtils;
import com.valmelio.driver.data.api.CallBack;
import com.valmelio.driver.data.entity.BankBranchEntity;
import com.valmelio.driver.data.service.ApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

public class SearchBankBranchPresenter extends BasePresenter<ISearchBankBranchContract.ISearchBankBranchView, BaseActivity> implements ISearchBankBranchContract.ISearchBankBranchPresenter {

    public SearchBankBranchPresenter(ISearchBankBranchContract.ISearchBankBranchView view, BaseActivity lifecycleProvider) {
        super(view, lifecycleProvider);
    }

    @Override
    public void searchBankBranch(String bankCode, String key) {
        if (isEmpty()) return;
        if (StringUtils.isBlank(bankCode)) {
            getView().showToast("银行卡不能为空");
            return;
        }
        if (StringUtils.isBlank(key)) {
            getView().showToast("请输入查询关键字");
            return;
        }
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getUserService().searchBankBranch(bankCode, key), (LifecycleProvider) getActivity())
                .subscribe(new CallBack<BankBranchEntity>(getView()) {
                    @Override
                    protected void onSuccess(BankBranchEntity response) {
                        super.onSuccess(response);
                        // The rows are unwrapped from the BankBranchEntity here. A null response
                        // becomes a null list rather than an empty one, so the view must accept
                        // null.
                        getView().onSearchBankBranchList(response == null ? null : response.getRows());
                    }
                });
    }

}
