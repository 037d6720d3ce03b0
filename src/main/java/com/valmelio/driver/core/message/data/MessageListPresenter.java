/*
 * Fetches one page of messages from the user service and passes the list to the list view's
 * onGetMessageList.
 */
package com.valmelio.driver.core.message.data;

import com.pelvolix.commonlibrary.base.BaseActivity;
import com.pelvolix.commonlibrary.base.mvp.BasePresenter;
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable;
import com.valmelio.driver.data.api.CallBack;
import com.valmelio.driver.data.entity.MessageEntity;
import com.valmelio.driver.data.service.ApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

/**
 * 消息列表
 */
public class MessageListPresenter extends BasePresenter<IMessageContract.IMessageListView, BaseActivity>
        implements IMessageContract.IMessageListPresenter {

    public MessageListPresenter(IMessageContract.IMessageListView view, BaseActivity context) {
        super(view, context);
    }

    @Override
    public void getMessageList(int pageNum, int pageSize) {
        // Returns without sending a request when the base presenter's isEmpty() reports true.
        if (isEmpty()) return;
        // The activity is cast to LifecycleProvider so the request follows its lifecycle; an
        // activity that does not implement it fails here with a ClassCastException.
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getUserService()
                .getMessageList(pageNum, pageSize), (LifecycleProvider) getActivity())
                .subscribe(new CallBack<List<MessageEntity>>(getView()) {
                    @Override
                    protected void onSuccess(List<MessageEntity> response) {
                        super.onSuccess(response);
                        // The list is passed on as received, and the presenter keeps no paging
                        // state of its own.
                        MessageListPresenter.this.getView().onGetMessageList(response);
                    }
                });
    }
}
