/*
 * Fetches one page of MoneyRecordBean entries for a single batch and passes them to the
 * IRecordDetailView.
 */
package com.valmelio.driver.core.money.data;

import com.pelvolix.commonlibrary.base.BaseActivity;
import com.pelvolix.commonlibrary.base.mvp.BasePresenter;
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable;
import com.valmelio.driver.core.money.bean.MoneyRecordBean;
import com.valmelio.driver.data.api.CallBack;
import com.valmelio.driver.data.service.ApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

public class RecordDetailPresenter extends BasePresenter<IRecordDetailContract.IRecordDetailView, BaseActivity> implements IRecordDetailContract.IRecordDetailPresenter {

    public RecordDetailPresenter(IRecordDetailContract.IRecordDetailView view, BaseActivity activity) {
        super(view, activity);
    }

    @Override
    public void getBillList(int pageNum, int pageSize,String batchNumberId) {
        // Returns without a request or callback when isEmpty() is true.
        if(isEmpty()) return;
        // getDrawMoneyDetail receives page number, page size and batch id in that order. The
        // observable is bound to the activity cast to LifecycleProvider, and the CallBack is built
        // with the view.
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getUserService().getDrawMoneyDetail(pageNum, pageSize,batchNumberId), (LifecycleProvider) getActivity())
                .subscribe(new CallBack<List<MoneyRecordBean>>(getView()) {
                    @Override
                    protected void onSuccess(List<MoneyRecordBean> response) {
                        super.onSuccess(response);
                        // The list goes to onGetBillList unchanged, after the base success
                        // handling.
                        RecordDetailPresenter.this.getView().onGetBillList(response);
                    }
                });
    }
}
