/*
 * Shows one message handed over by the list screen and marks it read. start() puts the
 * MessageEntity into the Intent, initBundle reads it back as a Serializable, and initData fills
 * the views from it. When the entity is still unread, a MessageReadPresenter reports it, and its
 * onMessageRead callback posts an OnUserInfoChangeEvent on EventBus.
 */
package com.valmelio.driver.core.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvolix.commonlibrary.utils.StringUtils;
import com.valmelio.driver.R;
import com.valmelio.driver.base.BaseActivity;
import com.valmelio.driver.core.message.data.IMessageContract;
import com.valmelio.driver.core.message.data.MessageReadPresenter;
import com.valmelio.driver.data.entity.MessageEntity;
import com.valmelio.driver.event.OnUserInfoChangeEvent;
import com.valmelio.driver.utils.UtilsBusiness;

import org.greenrobot.eventbus.EventBus;

/**
 * 自定义消息详情
 */
public class MessageDetailActivity extends BaseActivity implements IMessageContract.IMessageActionView {
    /**
     * Extra key shared by start() and initBundle; both sides must use it for the entity to arrive.
     */
    private static final String PARAM_ENTITY = "PARAM_ENTITY";
    /**
     * These views are filled by ButterKnife from activity_message_detail, so their ids must exist
     * in that layout.
     */
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_msg)
    TextView txtMsg;
    @BindView(R.id.go_after)
    TextView go_after;
    @BindView(R.id.see_picture)
    TextView see_picture;
    /**
     * Stays null when the Intent carried no entity, and initData then fills nothing.
     */
    private MessageEntity mEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.white);
    }

    public static void start(Context mContext, MessageEntity entity) {
        Intent intent = new Intent(mContext, MessageDetailActivity.class);
        intent.putExtra(PARAM_ENTITY, entity);
        mContext.startActivity(intent);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle == null) return;
        mEntity = (MessageEntity) bundle.getSerializable(PARAM_ENTITY);
    }

    @Override
    protected void initData() {
        super.initData();
        // Stops before any view is touched when no entity arrived, so the title, back icon and
        // texts stay as the layout defines them.
        if (mEntity == null) return;
        setTopTitle("消息详情");
        getTopTitle().setTextColor(getResources().getColor(R.color.detail_black));
        setLeftImage(R.drawable.black_back);
        // Each text falls back to an empty string whenever StringUtils.isEmpty reports the field
        // empty.
        txtTime.setText(StringUtils.isEmpty(mEntity.getMktime()) ? "" : mEntity.getMktime());
        txtTitle.setText(StringUtils.isEmpty(mEntity.getTitle()) ? "" : mEntity.getTitle());
        txtMsg.setText(StringUtils.isEmpty(mEntity.getContent()) ? "" : mEntity.getContent());

        // 未读消息标记为已读
        if (mEntity.getState() == 0) {
            // The numeric id is sent as a String by concatenating it with an empty string; the
            // presenter answers through onMessageRead.
            new MessageReadPresenter(this, this).messageRead("" + mEntity.getId());
        }

        go_after.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The preview button shows only when the file list is non-null and has at least one entry;
        // otherwise GONE removes it from the layout.
        if (mEntity.getFileList() != null && mEntity.getFileList().size() > 0) {
            see_picture.setVisibility(View.VISIBLE);
            see_picture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the preview at index 0, the first file of the list.
                    UtilsBusiness.openExternalPreview(MessageDetailActivity.this, 0, mEntity.getFileList());
                }
            });
        } else {
            see_picture.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onMessageRead() {
        // 通知通知信息
        EventBus.getDefault().post(new OnUserInfoChangeEvent(true));
    }

}
