/*
 * Lists the user's messages page by page and lets the user mark them read. The base list activity
 * calls loadRecyclerViewData, and the MessageListPresenter answers in onGetMessageList. The
 * toolbar's right title calls MessageReadPresenter.readAllMessage, and its onMessageRead reloads
 * the list and posts an OnUserInfoChangeEvent. Clicking an item opens MessageDetailActivity with
 * that entity.
 */
package com.valmelio.driver.core.message;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;

import com.pelvolix.commonlibrary.utils.DisplayUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmelio.driver.R;
import com.valmelio.driver.adapter.MessageAdapter;
import com.valmelio.driver.base.BaseToolBarListActivity;
import com.valmelio.driver.core.message.data.IMessageContract;
import com.valmelio.driver.core.message.data.MessageListPresenter;
import com.valmelio.driver.core.message.data.MessageReadPresenter;
import com.valmelio.driver.data.entity.MessageEntity;
import com.valmelio.driver.event.OnUserInfoChangeEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description : 消息列表
 */
public class MessageListActivity extends BaseToolBarListActivity<MessageAdapter, MessageEntity>
        implements IMessageContract.IMessageListView, IMessageContract.IMessageActionView {

    /**
     * Both presenters are created lazily on first use and then reused for the life of the
     * activity.
     */
    private IMessageContract.IMessageListPresenter messageListPresenter;
    private IMessageContract.IMessageActionPresenter presenter;

    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, MessageListActivity.class));
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.white);
    }

    @Override
    protected void initView() {
        super.initView();
        setTopTitle("我的消息");
        getTopTitle().setTextColor(getResources().getColor(R.color.detail_black));
        setRightTitle("消息全部已读");
        setLeftImage(R.drawable.black_back);
        // sp2px turns 13sp into pixels, so the size is set with COMPLEX_UNIT_PX to keep it at 13sp
        // on any screen density.
        getRightTitle().setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.sp2px(this, 13.0F));
        getRightTitle().setTextColor(getResources().getColor(R.color.message_read_all));
        getRightTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAllRead();
            }
        });
    }

    private void setAllRead() {
        //点击消息全部已读
        if (presenter == null) {
            presenter = new MessageReadPresenter(this, this);
        }
        presenter.readAllMessage();
    }

    @Override
    protected MessageAdapter bindAdapter() {
        return new MessageAdapter();
    }

    @Override
    protected void loadRecyclerViewData() {
        if (messageListPresenter == null) {
            messageListPresenter = new MessageListPresenter(this, this);
        }
        // PAGE_NUM and PAGE_SIZE are fields of the base list activity; this method only forwards
        // them.
        messageListPresenter.getMessageList(PAGE_NUM, PAGE_SIZE);
    }

    @Override
    public void onGetMessageList(List<MessageEntity> listData) {
        setRecyclerViewData(listData);
    }

    /** 点击消息,进入消息详情界面并把该消息置为已读状态 */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        MessageEntity item = getAdapter().getItem(position);
        // BaseQuickAdapter.getItem returns null for a position outside its data, and the click is
        // then ignored.
        if (item == null) {
            return;
        }

        // The detail screen is started before setState(1), so the entity sent with the Intent
        // still has state 0 and the detail screen sends the read request. The local change then
        // shows the item as read at once, without a reload.
        MessageDetailActivity.start(this, item);
        item.setState(1);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMessageRead() {
        //全部设置为已读
        onDefaultRefresh();

        //通知通知信息
        EventBus.getDefault().post(new OnUserInfoChangeEvent(true));
    }

}
