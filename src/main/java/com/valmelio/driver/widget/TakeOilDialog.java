/*
 * Wraps an inflated layout with two clickable rows in an MOilAlertDialog. The constructor only
 * inflates the view; initViewData finds both rows and forwards their clicks to the
 * OnSubmitClickLinstener, one callback per row. The listener is read at click time, so it can be
 * set before or after initViewData, but clicks are only forwarded once initViewData has run.
 */
package com.valmelio.driver.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.valmelio.driver.R;
import com.skio.view.PxLinearLayout;

public class TakeOilDialog {

    private PxLinearLayout ll_oil;
    private PxLinearLayout wj_oil;
    private OnSubmitClickLinstener onSubmitClickLinstener;
    private Context mContext;
    private MOilAlertDialog mDialog;
    private final View view;

    public TakeOilDialog(Context context) {
        mContext = context;
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_oil_dialog, null);
    }

    /**
     * Looks the rows up on the already inflated view; calling it again simply replaces both click
     * listeners.
     */
    public void initViewData() {
        ll_oil = view.findViewById(R.id.ll_oil);
        wj_oil = view.findViewById(R.id.wj_oil);
        ll_oil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (null != onSubmitClickLinstener) {
                    onSubmitClickLinstener.onllOilClick();
                }
            }
        });
        wj_oil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onSubmitClickLinstener) {
                    onSubmitClickLinstener.onwjOilClick();
                }
            }
        });
    }

    /**
     * There is no selection state here, so this always returns false.
     */
    public boolean isChecked() {
        return false;
    }




    public void setOnSubmitClickListener(OnSubmitClickLinstener listener) {
        onSubmitClickLinstener = listener;
    }

    public interface OnSubmitClickLinstener {
        void onllOilClick();

        void onwjOilClick();
    }

    public MOilAlertDialog getDialog() {
        // Built once on first call; later calls return the same dialog around the same view.
        if (mDialog == null) {
            mDialog = new MOilAlertDialog.Builder(mContext)
                    .setContextView(view)
                    .create();
        }
        return mDialog;
    }
}
