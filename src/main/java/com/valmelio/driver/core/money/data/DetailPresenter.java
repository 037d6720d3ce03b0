/*
 * Fetches one page of money record entries through the UserService getRecordDetailList call and
 * passes them to the IDetailView. It uses the same isEmpty() guard, lifecycle binding and CallBack
 * subscription as the bill list presenter.
 */
package com.valmelio.driver.core.money.data;

import android.util.Log;

import com.pelvolix.commonlibrary.base.BaseActivity;
import com.pelvolix.commonlibrary.base.mvp.BasePresenter;
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable;
import com.valmelio.driver.core.money.bean.MoneyRecordBean;
import com.valmelio.driver.core.money.data.IDetailContract.IDetailPresenter;
import com.valmelio.driver.core.money.data.IDetailContract.IDetailView;
import com.valmelio.driver.data.api.CallBack;
import com.valmelio.driver.data.service.ApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

public class DetailPresenter extends BasePresenter<IDetailView, BaseActivity> implements IDetailPresenter {

    public DetailPresenter(IDetailView view, BaseActivity activity) {
        super(view, activity);
    }

    @Override
    public void getBillList(int pageNum, int pageSize) {
        // When isEmpty() is true, no request is made and the view gets no callback.
        if (isEmpty()) return;
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getUserService().getRecordDetailList(pageNum, pageSize), (LifecycleProvider) getActivity())
                .subscribe(new CallBack<List<MoneyRecordBean>>(getView()) {
                    @Override
                    protected void onSuccess(List<MoneyRecordBean> response) {
                        super.onSuccess(response);
                        // Logs the whole list's toString at warning level before delivery, so a
                        // large page produces one long log line.
                        Log.w("数据返回aaaa", "ssssssss" + response.toString());
                        // The list reaches onGetBillList exactly as received.
                        DetailPresenter.this.getView().onGetBillList(response);
                    }
                });
    }
}
