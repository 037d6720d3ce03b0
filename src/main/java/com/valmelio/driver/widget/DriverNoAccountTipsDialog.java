/*
 * Shows a non-cancelable dialog listing drivers, with each row showing an avatar, a name, a plate
 * and a tinted account-status label. Callers fill it through setDriverList, which feeds the nested
 * adapter and shows or hides the list section. Tapping a row dials that driver's phone, and the
 * one-key button copies every row to the clipboard through the adapter's getDriverInfo. The close
 * icon and the confirm button dismiss it, and the window is sized to 80% of the screen width once
 * the content is set.
 */
package com.valmelio.driver.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvolix.commonlibrary.utils.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmelio.driver.R;
import com.valmelio.driver.data.entity.SimpleDriverInfo;
import com.valmelio.driver.utils.ClipBoardUtil;

import java.util.List;

public class DriverNoAccountTipsDialog extends Dialog {

    private View view;
    private Context mContext;

    private LinearLayout llList;
    private RecyclerView driverList;
    private TextView tvOneKey ;
    private TextView tvConfirm ;

    /**
     * Created along with the dialog so initView can attach the click listener and bind it to the
     * RecyclerView; setDriverList later only swaps its data.
     */
    private DriverListAdapter driverListAdapter = new DriverListAdapter();

    public DriverNoAccountTipsDialog(Context context) {
        super(context, R.style.Dialog);
        this.mContext = context;
        initView();
    }


    private void initView() {
        // Back press and outside touches do not close it; only the close icon and the confirm
        // button call dismiss.
        setCancelable(false);

        // Inflated with no parent, so the root's XML layout parameters are dropped; setDialogWidth
        // sets the window width instead.
        view = LayoutInflater.from(getContext()).inflate(R.layout.layout_driver_account_no_tips, null, false);

        llList = view.findViewById(R.id.ll_list);
        driverList = view.findViewById(R.id.driver_list);

        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        driverListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SimpleDriverInfo item = driverListAdapter.getItem(position);
                AppUtils.call(mContext, item.getPhone());
            }
        });
        driverList.setAdapter(driverListAdapter);

        tvConfirm = view.findViewById(R.id.tv_confirm);
        tvOneKey = view.findViewById(R.id.tv_one_key);

        tvOneKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies all rows, one per line as name/carNumber/phone; with no data the copied
                // text is empty, but the toast still appears.
                ClipBoardUtil.clicpSetData(mContext,driverListAdapter.getDriverInfo());
                ToastUtils.showShort("司机信息已复制到剪贴板");
            }
        });

        tvConfirm.setOnClickListener(v -> dismiss());

        setContentView(view);

        setDialogWidth();
    }

    /**
     * Replaces the adapter's rows and hides the whole list section when list is null or empty.
     */
    public void setDriverList(List<SimpleDriverInfo> list){
        driverListAdapter.setNewData(list);
        if(list == null || list.isEmpty()){
            llList.setVisibility(View.GONE);
        }else {
            llList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the window width to 80% of the screen width, truncated to whole pixels: a 1080 px
     * screen gives 1080 * 0.8 = 864.0, so 864. The height keeps the window's existing setting.
     */
    private void setDialogWidth() {
        DisplayMetrics d = new DisplayMetrics(); // 获取屏幕信息
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(d);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        int width = d.widthPixels;
        layoutParams.width = (int) (width * 0.8);
        getWindow().setAttributes(layoutParams);
    }


     /**
      * Static, so mContext inside it is the field inherited from BaseQuickAdapter, not the
      * dialog's context.
      */
     static class DriverListAdapter extends BaseQuickAdapter<SimpleDriverInfo, BaseViewHolder> {

        public DriverListAdapter() {
            super(R.layout.item_driver_info);
        }

        @Override
        protected void convert(BaseViewHolder helper, SimpleDriverInfo item) {
            helper.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_car_number, item.getCarNumber());
            // Loads the driver's logo into the avatar and falls back to default_head when loading
            // fails.
            Glide.with(mContext).load(item.getLogo()).error(R.drawable.default_head).into((ImageView) helper.getView(R.id.iv_header));

            TextView tvState =  helper.getView(R.id.tv_state);
            // Status codes 1 to 6 each set a label and tint. Any other value clears the label and
            // tint.
            switch (item.getAccountStatus()){
                case 1:
                    tvState.setText("未启用");
                    tvState.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext,R.color.text_black_aaa)));
                    break;
                case 2:
                    tvState.setText("申请中");
                    tvState.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext,R.color.color_5f96f5)));
                    break;
                case 3:
                    tvState.setText("已启用");
                    tvState.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext,R.color.app_green)));
                    break;
                case 4:
                    tvState.setText("已冻结");
                    tvState.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext,R.color.red)));
                    break;
                case 5:
                    tvState.setText("解冻中");
                    tvState.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext,R.color.yellow_ff9b00)));
                    break;
                case 6:
                    tvState.setText("审核失败");
                    tvState.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext,R.color.red)));
                    break;
                // Row views are reused by RecyclerView, so without this reset an unknown status
                // would keep the label and tint from the row previously bound to this view.
                default:
                    tvState.setText("");
                    tvState.setBackgroundTintList(null);
                    break;
            }
        }

        /**
         * Joins rows as name/carNumber/phone with a newline before every row but the first: two
         * drivers give "A/X1/111\nB/Y2/222", and no data gives an empty string.
         */
        public String getDriverInfo(){
            StringBuilder builder = new StringBuilder();
            for(SimpleDriverInfo item : getData()){
                if(builder.length()!=0){
                    builder.append("\n");
                }
                builder.append(item.getName()).append("/").append(item.getCarNumber()).append("/").append(item.getPhone());
            }
            return builder.toString();
        }
    }
}
