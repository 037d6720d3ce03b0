/*
 * Displays a non-cancelable popup about an order sent to the driver or a freight change, filled in
 * by setData from an AssignOrderEntity. The close icon dismisses through the dialog's own onClick.
 * The detail button dismisses before running a listener the caller supplies through
 * setOnOrderDetailClick. show guards against showing an already visible dialog.
 */
package com.valmelio.driver.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvolix.commonlibrary.image.ImageLoader;
import com.valmelio.driver.R;
import com.valmelio.driver.data.entity.AssignOrderEntity;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.math.BigDecimal;

/**
 * @description 委派订单弹窗
 */
public class AssignOrderDialog extends Dialog implements View.OnClickListener {

    private View view;
    private QMUIRadiusImageView imgHead;        //接单信息头像
    private TextView txtAssignName;             //接单信息姓名
    private TextView txtStartAddress;           //始发地
    private TextView txtFromAddress;            //目的地
    private TextView txtMoney;                  //金额
    private QMUIRoundButton roundButton;        //详情按钮
    private ImageView imgClose;                 //关闭按钮
    private String oderNumber;              //订单编号

    public AssignOrderDialog(Context context) {
        super(context, R.style.Dialog);
        initView();
    }

    private void initView() {
        setCancelable(false);
        view = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_dialog_assign_order, null, false);

        //头像
        imgHead = view.findViewById(R.id.img_head);
        //姓名
        txtAssignName = view.findViewById(R.id.txt_assign_name);
        //始发地
        txtStartAddress = view.findViewById(R.id.txt_start_address);
        //目的地
        txtFromAddress = view.findViewById(R.id.txt_from_address);
        //金额
        txtMoney = view.findViewById(R.id.txt_money);
        //详情
        roundButton = view.findViewById(R.id.btn_details);

        imgClose = view.findViewById(R.id.img_close);

        // Only the close icon uses this class as its listener; the detail button gets its own in
        // setOnOrderDetailClick.
        imgClose.setOnClickListener(this);

        //dialog view
        setContentView(view);
    }


    /**
     * 设置数据
     */
    public void setData(AssignOrderEntity entity) {
        // view is inflated in the constructor, so in practice only a null entity returns early
        // here.
        if (view == null || entity == null) {
            return;
        }
        ImageLoader.load(getContext(), entity.getLogo(), R.drawable.default_head_new, imgHead);
        // The type "editOrderFreight" shows the entity's update title; any other type builds the
        // line from the real name followed by a fixed suffix.
        if (entity.getType().equals("editOrderFreight")){
            txtAssignName.setText(entity.getUpdateOrderTitle());
        }else {
            txtAssignName.setText(entity.getRealname() + "指派订单给你");
        }
        txtStartAddress.setText(entity.getFromCity());
        txtFromAddress.setText(entity.getToCity());
        // Null or empty freight is passed through without parsing, since BigDecimal throws on an
        // empty string.
        if (entity.getFreightTotal() == null || entity.getFreightTotal().equals("")){
            txtMoney.setText(entity.getFreightTotal());
        }else {
            BigDecimal bigDecimal = new BigDecimal(entity.getFreightTotal());
            // Rounds half up to two decimals, e.g. "12.345" shows as 12.35; the double conversion
            // changes trailing zeros, so "12.50" shows as 12.5 and "12" as 12.0.
            double number = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP) .doubleValue();
            txtMoney.setText(String.valueOf(number));
        }
        oderNumber = entity.getNumber();
    }


    /**
     * 设置详情按钮点击事件
     */
    public void setOnOrderDetailClick(final View.OnClickListener listener) {
        if (this.roundButton != null) {
            roundButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The popup closes before the caller's listener runs, and a null listener only
                    // closes it.
                    dismiss();
                    if (listener != null) {
                        listener.onClick(view);
                    }
                }
            });
        }
    }

    @Override
    public void show() {
        // Repeated show calls on the same instance do nothing while it is visible.
        if (!isShowing()) {
            super.show();
        }
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }
}
