/*
 * Connects each @BindView field of DeliveryThingActivity to its view by id, and later releases
 * them. The one-argument constructor searches the activity's window decor view, while the
 * two-argument one searches any root view it is given. Each lookup goes through
 * Utils.findRequiredViewAsType, which checks that the view exists and has the declared type and
 * names the field in its error. unbind nulls the same fields so the activity no longer holds its
 * views.
 */
package com.valmelio.driver.core.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmelio.driver.R;
import com.valmelio.driver.widget.CustomListView;
import com.skio.view.PxLinearLayout;

public class DeliveryThingActivity_ViewBinding implements Unbinder {
  private DeliveryThingActivity target;

  public DeliveryThingActivity_ViewBinding(DeliveryThingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeliveryThingActivity_ViewBinding(DeliveryThingActivity target, View source) {
    this.target = target;

    // This list must match the annotated fields in the activity; a field annotated there without a
    // line here stays null.
    target.select_lv = Utils.findRequiredViewAsType(source, R.id.select_lv, "field 'select_lv'", CustomListView.class);
    target.delivery_lv = Utils.findRequiredViewAsType(source, R.id.delivery_lv, "field 'delivery_lv'", CustomListView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.delivery_un_sum = Utils.findRequiredViewAsType(source, R.id.delivery_un_sum, "field 'delivery_un_sum'", TextView.class);
    target.delivery_sum = Utils.findRequiredViewAsType(source, R.id.delivery_sum, "field 'delivery_sum'", TextView.class);
    target.select_all = Utils.findRequiredViewAsType(source, R.id.select_all, "field 'select_all'", TextView.class);
    target.config_delivery = Utils.findRequiredViewAsType(source, R.id.config_delivery, "field 'config_delivery'", Button.class);
    target.phone_image = Utils.findRequiredViewAsType(source, R.id.phone_image, "field 'phone_image'", ImageView.class);
    target.delivery_lay = Utils.findRequiredViewAsType(source, R.id.delivery_lay, "field 'delivery_lay'", PxLinearLayout.class);
    target.delivery_un_lay = Utils.findRequiredViewAsType(source, R.id.delivery_un_lay, "field 'delivery_un_lay'", PxLinearLayout.class);
  }

  @Override
  public void unbind() {
    DeliveryThingActivity target = this.target;
    // A second call to unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.select_lv = null;
    target.delivery_lv = null;
    target.address = null;
    target.phone = null;
    target.delivery_un_sum = null;
    target.delivery_sum = null;
    target.select_all = null;
    target.config_delivery = null;
    target.phone_image = null;
    target.delivery_lay = null;
    target.delivery_un_lay = null;
  }
}
