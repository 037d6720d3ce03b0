package com.valmelio.driver.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valmelio.driver.R;

/** Home pop-up about the driver's unfinished orders (in progress, or waiting to depart). */
public class HomeOrderDialog extends Dialog {
    private final TextView tvTitle;
    private final TextView tvContent;

    public HomeOrderDialog(Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_home_order);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        View sure = findViewById(R.id.tv_sure);
        sure.setOnClickListener(v -> dismiss());
    }

    /** content: the messages to show; hasDeparture: an order waits to depart; has: an order is in progress. */
    public void setTextContent(String content, boolean hasDeparture, boolean has) {
        tvTitle.setText(hasDeparture ? "您有待发车的订单" : has ? "您有进行中的订单" : "订单提醒");
        tvContent.setText(content);
    }
}
