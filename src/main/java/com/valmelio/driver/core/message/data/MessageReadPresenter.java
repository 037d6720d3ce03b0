/*
 * Sends mark-as-read requests to the user service, either for one message by id or for all
 * messages, and tells the action view through onMessageRead once the server reports success. Both
 * requests share the same guard and the same callback, so the view cannot tell which of the two
 * completed.
 */
package com.valmelio.driver.core.message.data;

import com.pelvolix.commonlibrary.base.BaseActivity;
import com.pelvolix.commonlibrary.base.mvp.BasePresenter;
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable;
import com.pelvolix.commonlibrary.utils.StringUtils;
import com.valmelio.driver.data.api.CallBack;
import com.valmelio.driver.data.service.ApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * 消息操作
 */
public class MessageReadPresenter extends BasePresenter<IMessageContract.IMessageActionView, BaseActivity>
        implements IMessageContract.IMessageActionPresenter {

    public MessageReadPresenter(IMessageContract.IMessageActionView view, BaseActivity context) {
        super(view, context);
    }

    @Override
    public void messageRead(String id) {
        if (isEmpty()) return;
        // A null or empty id is rejected locally with a toast, and no request is sent.
        if (StringUtils.isEmpty(id)) {
            getView().showToast("消息ID不能为空");
            return;
        }
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getUserService()
                .noticeRead(id), (LifecycleProvider) getActivity())
                .subscribe(new CallBack<String>(getView()) {
                    @Override
                    protected void onSuccess(String response) {
                        super.onSuccess(response);
                        // The response string is not inspected; reaching onSuccess is treated as
                        // success.
                        MessageReadPresenter.this.getView().onMessageRead();
                    }
                });
    }

    @Override
    public void readAllMessage() {
        if (isEmpty()) return;
        // Takes no id, so the isEmpty() guard is the only local check before the request.
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getUserService()
                .noticeAllRead(), (LifecycleProvider) getActivity())
                .subscribe(new CallBack<String>(getView()) {
                    @Override
                    protected void onSuccess(String response) {
                        super.onSuccess(response);
                        MessageReadPresenter.this.getView().onMessageRead();
                    }
                });
    }


}
