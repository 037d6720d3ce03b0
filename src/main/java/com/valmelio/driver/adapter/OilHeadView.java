/*
 * Wraps the fuel page header. The constructor inflates the layout and finds the amount text and
 * the detail area. The host then sets the amount, attaches a click handler to the detail area, and
 * adds the view returned by getView.
 */
package com.valmelio.driver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valmelio.driver.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public class OilHeadView {


    private Context mContext;
    private View view;
    private TextView txtMoney;
    private QMUIRoundLinearLayout roundLayout;


    public OilHeadView(Context context) {
        this.mContext = context;
        initView();
    }


    private void initView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.view_oil_head, null, false);
        txtMoney = view.findViewById(R.id.txt_money);
        roundLayout = view.findViewById(R.id.ly_detail);
    }

    /**
     * Skipped when the layout has no amount view; otherwise each call replaces the shown text.
     */
    public void setMoney(String money) {
        if (txtMoney != null) {
            txtMoney.setText(money);
        }
    }

    /**
     * Replaces any earlier listener on the detail area; passing null removes it.
     */
    public void setDetailClickListener(View.OnClickListener listener) {
        if (roundLayout != null) {
            roundLayout.setOnClickListener(listener);
        }
    }

    public View getView(){
        return view;
    }



}
