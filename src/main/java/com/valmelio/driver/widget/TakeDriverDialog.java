/*
 * Builds the content of an order confirmation dialog that shows a person's avatar, name, phone and
 * plate number plus an explanatory message. The constructor inflates the layout and forwards
 * clicks on the protocol row to OnDsClickLinstener; initViewData fills the views from a
 * TakeDriverEntity; getDialog wraps the view in an MOrderAlertDialog. setOnSubmitClickListener
 * must be called before the first getDialog, because the listener is captured only when the dialog
 * is created. initViewData must run before getDriverId, which reads the stored entity.
 */
package com.valmelio.driver.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvolix.commonlibrary.image.ImageLoader;
import com.pelvolix.commonlibrary.utils.StringUtils;
import com.valmelio.driver.R;
import com.valmelio.driver.data.entity.TakeDriverEntity;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class TakeDriverDialog {
    private final View view;
    private final CheckBox ckCheck;
    private final QMUIRadiusImageView imgHead;
    private final TextView txtName;
    private final TextView txtPhone;
    private final TextView type_content;
    private final TextView txtCarNumber;
    private final LinearLayout ly_protocol;


    private Context mContext;
    private MOrderAlertDialog mDialog;
    private TakeDriverEntity mEntity;
    private View.OnClickListener mListener;

    public void setOnDsClickLinstener(OnDsClickLinstener onDsClickLinstener) {
        this.onDsClickLinstener = onDsClickLinstener;
    }

    /**
     * Public and read at click time, so it can be set directly or through the setter at any point
     * after construction.
     */
    public OnDsClickLinstener onDsClickLinstener;

    public interface OnDsClickLinstener {
        void OnDsClick();
    }

    public TakeDriverDialog(Context context) {
        mContext = context;
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_driver_dialog, null);
        ckCheck = view.findViewById(R.id.ck_check);
        imgHead = view.findViewById(R.id.img_head);
        txtName = view.findViewById(R.id.txt_name);
        txtPhone = view.findViewById(R.id.txt_phone);
        type_content=view.findViewById(R.id.type_content);
        txtCarNumber = view.findViewById(R.id.txt_car_number);
        ly_protocol=view.findViewById(R.id.ly_protocol);
        ly_protocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDsClickLinstener != null) {
                    onDsClickLinstener.OnDsClick();
                }
            }
        });


    }

    public void initViewData(TakeDriverEntity entity) {
        mEntity = entity;
        // Reset to ticked on every call, so an earlier unticked state does not carry over to new
        // data.
        ckCheck.setChecked(true);
        ImageLoader.load(mContext, entity.getLogo(), R.drawable.default_head, imgHead);
        // A "/" is appended to a present name so it reads joined to the phone; an empty name shows
        // "--".
        txtName.setText(StringUtils.isEmpty(entity.getRealname()) ? "--" : entity.getRealname() + "/");
        txtPhone.setText(StringUtils.isEmpty(entity.getUsername()) ? "--" : entity.getUsername());
        txtCarNumber.setText(StringUtils.isEmpty(entity.getCarNumber()) ? "--" : entity.getCarNumber());
        // Type 2 picks the first message and any other type the second; a takeDriverType of 1, 2
        // or 3 then overrides it, and other values keep the type-based text.
        type_content.setText( entity.getType()==2?"此订单将由承运商收款": "此订单将由代收人收款您可联系货主 / 检查自己的的代收设置");
        if (entity.getTakeDriverType()==1){
            type_content.setText("此订单将由代收人收款，如有问题，您可联系货主取消代收，再接单");
        }else if(entity.getTakeDriverType()==2){
            type_content.setText("此订单将由代收人收款，如有问题，请在【我的-代收账户】删除代收账户或者变更，再接单");
        }else if(entity.getTakeDriverType()==3){
            type_content.setText("因您已在【我的-代收账户】设置代收人，报价成交后将由代收人收款。如您想取消，出价前请先删除代收账户");
        }
        /**
         * 协议的显示与隐藏
         */
        if (entity.getType()==2){
            // The protocol row is hidden only for type 2 and shown for every other type.
            ly_protocol.setVisibility(View.GONE);
        }else {
            ly_protocol.setVisibility(View.VISIBLE);
        }
    }

    public boolean isChecked() {
        return ckCheck.isChecked();
    }

    public String getDriverId() {
        // Uses the entity from the last initViewData call, e.g. uid 57 gives "57"; an unticked box
        // gives "0".
        if (isChecked()) return "" + mEntity.getUid();
        return "0";
    }


    public void setOnSubmitClickListener(View.OnClickListener listener) {
        mListener = listener;
    }

    public MOrderAlertDialog getDialog(String txt) {
        // Created once, so a different title or a listener set after the first call is not applied
        // to the dialog.
        if (mDialog == null) {
            mDialog = new MOrderAlertDialog.Builder(mContext)
                    .setTitle(txt)
                    .setContextView(view)
                    .addCancel("取消", null)
                    .addSubmit("知道并确认", mListener)
                    .create();
        }
        return mDialog;
    }
}
