/*
 * Full-screen popup that lets the user enter a freight price and a free-text remark, then reports
 * them to a callback. The constructor does all the setup: background, size, input mode, emoji
 * filtering on the remark field, prefill from an existing shipper record, and click handlers for
 * clear, cancel and confirm. On confirm, the two fields are joined into one display string and the
 * price is parsed to a double. The callback receives the string, the number and the raw remark,
 * and then the popup dismisses.
 */
package com.valmelio.driver.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.valmelio.driver.R;
import com.valmelio.driver.data.entity.CallRecordEntity;
import com.valmelio.driver.utils.EmojiFilter;

public class AddRemarkPopupWindow extends PopupWindow {

    private EditText remarkEdit, priceEdit;
    private AddRemarkPopupWindow.OnInputRemarkSuccessCallback mInputRemarkSuccessCallback;


    public AddRemarkPopupWindow(final Context context, CallRecordEntity callRecordBean, CallRecordEntity.ShipperRecord shipperRecord, OnInputRemarkSuccessCallback mInputRemarkSuccessCallback) {

        this.mInputRemarkSuccessCallback = mInputRemarkSuccessCallback;
        // The color has zero alpha, so the background drawable is fully transparent.
        ColorDrawable cd = new ColorDrawable(0x000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(cd);

        View view = LayoutInflater.from(context).inflate(R.layout.popup_add_remark_layout, null);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setInputMethodMode(16);

        /*设置弹出窗口特征*/
        // 设置视图
        this.setContentView(view);
        this.setOutsideTouchable(true);
        // Focusable so the edit fields can take keyboard input.
        this.setFocusable(true);
        this.setTouchable(true);

        remarkEdit = view.findViewById(R.id.popup_remark_edit);
        // setFilters replaces any filters already on the remark field with just the emoji filter.
        remarkEdit.setFilters(new InputFilter[]{new EmojiFilter()});
        priceEdit = view.findViewById(R.id.popup_price_edit);
        //已存在老的描述内容
        if (shipperRecord != null && !TextUtils.isEmpty(shipperRecord.getFreight())) {
            priceEdit.setText(shipperRecord.getFreight());
        }
        if (shipperRecord != null && !TextUtils.isEmpty(shipperRecord.getRemark())) {
            remarkEdit.setText(shipperRecord.getOtherRemark());
        }
        view.findViewById(R.id.clearTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only the remark; the price field is kept.
                remarkEdit.setText("");
            }
        });
        view.findViewById(R.id.popup_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.popup_confirm_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String remarkText = remarkEdit.getText().toString();
                String price = priceEdit.getText().toString();

                // Without a callback, confirm skips building the result and only dismisses.
                if (mInputRemarkSuccessCallback != null) {
                    StringBuilder sb = new StringBuilder();
                    // Example: price "12.5" and remark "late" give "备注 : 12.5元/趟，late" with price
                    // 12.5. Both fields empty give an empty string and price 0.
                    if (!TextUtils.isEmpty(remarkText) || !TextUtils.isEmpty(price)) {
                        sb.append("备注 : ");
                    }
                    if (!TextUtils.isEmpty(price)) {
                        sb.append(price + "元/趟，");
                    }
                    if (!TextUtils.isEmpty(remarkText)) {
                        sb.append(remarkText);
                    }
                    double w;
                    if (!TextUtils.isEmpty(price)) {
                        try {
                            w = Double.parseDouble(price);
                        } catch (NumberFormatException e) {
                            // An unparseable price returns before the callback and before dismiss,
                            // so the popup stays open with the user's input.
                            return;
                        }
                    } else {
                        w = 0;
                    }
                    //回调返回
                    mInputRemarkSuccessCallback.onRemarkSuccess(sb.toString(), w, remarkText);
                }

                dismiss();
            }
        });
    }

    /**
     * Receives the joined description, the parsed price (0 when the price field is empty) and the
     * remark text as typed.
     */
    public interface OnInputRemarkSuccessCallback {

        /**
         * 录入备注成功后
         *
         * @param desc   拼接后的备注描述
         * @param price  运费单价
         * @param remark 备注内容
         */
        void onRemarkSuccess(String desc, double price, String remark);
    }
}
