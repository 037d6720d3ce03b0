/*
 * Inflates a notice layout whose text starts hidden. getView returns the root for the caller to
 * attach, and setNotice shows the text for a positive value and hides it for zero or a negative
 * value.
 */
package com.valmelio.driver.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valmelio.driver.R;

public class NoticeView {
    private TextView txtNotice;
    private Context mContext;
    private View view;

    public NoticeView(Context context) {
        this.mContext = context;
        initView();
    }

    private void initView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.view_notice, null, false);
        txtNotice = view.findViewById(R.id.txt_notice);
        txtNotice.setVisibility(View.GONE);
    }

    public View getView() {
        return view;
    }

    public void setNotice(int visibility) {
        if (txtNotice != null) {
            txtNotice.setVisibility(visibility > 0 ? View.VISIBLE : View.GONE);
        }
    }


}
