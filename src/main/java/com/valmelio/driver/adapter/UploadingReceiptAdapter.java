/*
 * Shows receipt thumbnails in a list, each with a delete icon whose clicks go to the adapter's
 * item-child click listener.
 */
package com.valmelio.driver.adapter;

import android.widget.ImageView;

import com.pelvolix.commonlibrary.image.ImageLoader;
import com.pelvolix.commonlibrary.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmelio.driver.R;
import com.valmelio.driver.data.entity.ReceiptItemEntity;

public class UploadingReceiptAdapter extends BaseQuickAdapter<ReceiptItemEntity, BaseViewHolder> {

    public UploadingReceiptAdapter() {
        super(R.layout.item_uploading_receipt);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceiptItemEntity item) {
        helper.addOnClickListener(R.id.img_del);
        // The delete icon's visibility depends on whether the item's number is empty.
        helper.setGone(R.id.img_del, !StringUtils.isEmpty(item.getNumber()));
        ImageView iv = helper.getView(R.id.img_receipt);
        // Loads the image from the item's display path into the row's image view.
        ImageLoader.load(mContext,item.getShowPicPath(),iv);

    }
}
