/*
 * Connects InfoCarActivity to its layout. The constructor looks up each annotated view in the
 * given root and stores it in the activity's field. It gives the clickable views listeners that
 * forward to the activity's onClick. References to those five clickable views are kept here so
 * that unbind can detach their listeners and null every field it set.
 */
package com.valmelio.driver.core.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmelio.driver.R;

public class InfoCarActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks the bindings as released.
     */
    private InfoCarActivity target;

    private View view7f0a03fd;
    private View view7f0a03fb;
    private View view7f0a0566;
    private View view7f0a0562;
    private View view7f0a0563;

    public InfoCarActivity_ViewBinding(InfoCarActivity target) {
        // Uses the window's decor view as the search root, so the layout must be inflated before
        // this is built or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public InfoCarActivity_ViewBinding(final InfoCarActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout, so a layout change
        // that drops one of these views fails at bind time rather than later.
        target.txtCarNumber = Utils.findRequiredViewAsType(source, R.id.txt_car_number, "field 'txtCarNumber'", TextView.class);
        target.txtTransit = Utils.findRequiredViewAsType(source, R.id.txt_transit, "field 'txtTransit'", TextView.class);
        target.txtCarType = Utils.findRequiredViewAsType(source, R.id.txt_car_type, "field 'txtCarType'", TextView.class);
        target.txtCarLength = Utils.findRequiredViewAsType(source, R.id.txt_car_length, "field 'txtCarLength'", TextView.class);
        target.txtCarLoad = Utils.findRequiredViewAsType(source, R.id.txt_car_load, "field 'txtCarLoad'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_travel, "field 'imgTravel' and method 'onClick'");
        target.imgTravel = Utils.castView(view, R.id.img_travel, "field 'imgTravel'", ImageView.class);
        view7f0a03fd = view;
        // Butter Knife's debouncing listener drops rapid repeat clicks before forwarding to
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_transit, "field 'imgTransit' and method 'onClick'");
        target.imgTransit = Utils.castView(view, R.id.img_transit, "field 'imgTransit'", ImageView.class);
        view7f0a03fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.txt_car_status = Utils.findRequiredViewAsType(source, R.id.txt_car_status, "field 'txt_car_status'", TextView.class);
        // These three rows have no field; they are bound only for their click listener.
        view = Utils.findRequiredView(source, R.id.ly_car_type, "method 'onClick'");
        view7f0a0566 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_car_length, "method 'onClick'");
        view7f0a0562 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_car_load, "method 'onClick'");
        view7f0a0563 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InfoCarActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtCarNumber = null;
        target.txtTransit = null;
        target.txtCarType = null;
        target.txtCarLength = null;
        target.txtCarLoad = null;
        target.imgTravel = null;
        target.imgTransit = null;
        target.txt_car_status = null;

        // Removing the listeners drops the reference to the activity that the inner listener
        // classes hold.
        view7f0a03fd.setOnClickListener(null);
        view7f0a03fd = null;
        view7f0a03fb.setOnClickListener(null);
        view7f0a03fb = null;
        view7f0a0566.setOnClickListener(null);
        view7f0a0566 = null;
        view7f0a0562.setOnClickListener(null);
        view7f0a0562 = null;
        view7f0a0563.setOnClickListener(null);
        view7f0a0563 = null;
    }
}
