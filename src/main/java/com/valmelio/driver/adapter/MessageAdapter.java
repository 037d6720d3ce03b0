/*
 * Binds message list rows: title, body and time text, an unread dot, and a top spacer that only
 * the first row shows.
 */
package com.valmelio.driver.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmelio.driver.R;
import com.valmelio.driver.data.entity.MessageEntity;

public class MessageAdapter extends BaseQuickAdapter<MessageEntity, BaseViewHolder> {

    public MessageAdapter() {
        super(R.layout.item_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageEntity item) {
        // Uses the holder's adapter position, so only the row at index 0 shows the top view.
        int index = helper.getAdapterPosition();
        if (index == 0) {
            helper.setGone(R.id.view_top_index, true);
        } else {
            helper.setGone(R.id.view_top_index, false);
        }
        // The dot is visible when state is 0 and gone for any other state.
        helper.setGone(R.id.img_dot, 0 == item.getState());
        helper.setText(R.id.txt_title, item.getTitle());
        helper.setText(R.id.txt_msg, item.getContent());
        helper.setText(R.id.txt_time, item.getMktime());
    }
}
