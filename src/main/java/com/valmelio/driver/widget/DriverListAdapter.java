/*
 * Binds SimpleDriverInfo rows for a BaseQuickAdapter list: name and car number as text, the logo
 * loaded by Glide with a default head image on failure, and a coloured status label chosen by
 * account status. It also exports the loaded data, either as one text line per driver or as a list
 * of phone numbers, both in list order.
 */
package com.valmelio.driver.widget;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmelio.driver.R;
import com.valmelio.driver.data.entity.SimpleDriverInfo;

import java.util.ArrayList;
import java.util.List;

class DriverListAdapter extends BaseQuickAdapter<SimpleDriverInfo, BaseViewHolder> {

    public DriverListAdapter() {
        super(R.layout.item_driver_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, SimpleDriverInfo item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_car_number, item.getCarNumber());
        Glide.with(mContext).load(item.getLogo())
                .error(R.drawable.default_head)
                .into((ImageView) helper.getView(R.id.imgAvatar));
        TextView statusView = (TextView) helper.getView(R.id.status_view);
        // Made visible first because a recycled row may have been hidden by the default branch.
        statusView.setVisibility(View.VISIBLE);
        // Codes 1 to 6 each set a label and a background tint; any other code hides the label.
        switch (item.getAccountStatus()) {
            case 1:
                statusView.setText("未启用");
                statusView.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.text_black_aaa)));
                break;
            case 2:
                statusView.setText("申请中");
                statusView.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.color_5f96f5)));
                break;
            case 3:
                statusView.setText("已启用");
                statusView.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.app_green)));
                break;
            case 4:
                statusView.setText("已冻结");
                statusView.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.red)));
                break;
            case 5:
                statusView.setText("解冻中");
                statusView.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.yellow_ff9b00)));
                break;
            case 6:
                statusView.setText("审核失败");
                statusView.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.red)));
                break;
            default:
                statusView.setVisibility(View.GONE);
                break;
        }
    }

    public String getDriverInfo() {
        StringBuilder info = new StringBuilder();
        // Lines are name/car number/phone joined by newlines with no trailing newline; an empty
        // list gives an empty string, and a null field appends the text null.
        for (SimpleDriverInfo i : getData()) {
            if (info.length() != 0) {
                info.append("\n");
            }
            info.append(i.getName()).append("/").append(i.getCarNumber()).append("/").append(i.getPhone());
        }
        return info.toString();
    }

    public List<String> getDriverPhoneList() {
        List<String> phones = new ArrayList<>();
        // Keeps list order, duplicates and null phones.
        for (SimpleDriverInfo i : getData()) {
            phones.add(i.getPhone());
        }
        return phones;
    }
}
