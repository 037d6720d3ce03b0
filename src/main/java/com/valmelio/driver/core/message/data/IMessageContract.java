/*
 * Pairs presenter and view interfaces for the message screens; each presenter method starts a
 * request, and its result comes back through the matching view callback rather than as a return
 * value.
 */
package com.valmelio.driver.core.message.data;

import com.pelvolix.commonlibrary.base.mvp.IBaseView;
import com.valmelio.driver.data.entity.MessageEntity;

import java.util.List;

public interface IMessageContract {

    /**
     * 消息列表
     */
    interface IMessageListPresenter {
        void getMessageList(int pageNum, int pageSize);
    }


    interface IMessageListView extends IBaseView {
        void onGetMessageList(List<MessageEntity> entity);
    }

    /**
     * 消息操作
     */
    interface IMessageActionPresenter {
        void messageRead(String id);
        /**
         * Completion is reported through the same onMessageRead callback that messageRead uses.
         */
        void readAllMessage();
    }


    interface IMessageActionView extends IBaseView {
        void onMessageRead();
    }
}
