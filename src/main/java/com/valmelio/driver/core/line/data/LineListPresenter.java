package com.valmelio.driver.core.line.data;

import com.pelvolix.commonlibrary.base.BaseActivity;
import com.pelvolix.commonlibrary.base.mvp.BasePresenter;
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable;
import com.valmelio.driver.data.api.CallBack;
import com.valmelio.driver.data.entity.LineEntity;
import com.valmelio.driver.data.service.ApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

/**
 * Presenter that loads the driver's line list into ILineListView.
 */
public class LineListPresenter extends BasePresenter<ILineContract.ILineListView, BaseActivity> implements ILineContract.ILineListPresenter {
    public LineListPresenter(ILineContract.ILineListView view, BaseActivity activity) {
        super(view, activity);
    }

    @Override
    public void getLineList() {
        // When isEmpty() is true, no request is made and the view gets no callback.
        if (isEmpty()) return;
        // The list is handed to the view exactly as the service returns it.
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getUserService().getLineList(),
                (LifecycleProvider) getActivity())
                .subscribe(new CallBack<List<LineEntity>>(getView()) {
                    @Override
                    protected void onSuccess(List<LineEntity> response) {
                        super.onSuccess(response);
                        getView().onGetLineList(response);
                    }
                });
    }
}
