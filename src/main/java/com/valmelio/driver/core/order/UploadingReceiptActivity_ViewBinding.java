/*
 * Binds the receipt-upload screen's views to the activity's fields, and clears them again. The
 * constructor looks up each view by resource id under a root view, checks its class and stores it
 * in the matching activity field. unbind() reverses this by nulling every field and dropping the
 * target reference, so the binding can be cleared only once. Fields set in the constructor and
 * fields nulled in unbind() must stay in step when views are added or removed.
 */
package com.valmelio.driver.core.order;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmelio.driver.R;
import com.valmelio.driver.widget.EditTextBold;
import com.skio.view.PxLinearLayout;

public class UploadingReceiptActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); null afterwards, and that null is what marks the
   * binding as cleared.
   */
  private UploadingReceiptActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set;
   * otherwise the required lookups below fail.
   */
  public UploadingReceiptActivity_ViewBinding(UploadingReceiptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing under source or the view is not of the
   * requested class. The quoted field name only appears in that error message.
   */
  public UploadingReceiptActivity_ViewBinding(UploadingReceiptActivity target, View source) {
    this.target = target;

    // Every binding in this constructor is required, so a layout without any one of these ids
    // cannot be bound at all.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.btmSubmit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'btmSubmit'", Button.class);
    target.upload_receipt = Utils.findRequiredViewAsType(source, R.id.upload_receipt, "field 'upload_receipt'", PxLinearLayout.class);
    target.txtTips = Utils.findRequiredViewAsType(source, R.id.txt_tips, "field 'txtTips'", TextView.class);
    target.receipt_title = Utils.findRequiredViewAsType(source, R.id.receipt_title, "field 'receipt_title'", TextView.class);
    target.upload_receipt_desc = Utils.findRequiredViewAsType(source, R.id.upload_receipt_desc, "field 'upload_receipt_desc'", TextView.class);
    target.upload_weight = Utils.findRequiredViewAsType(source, R.id.upload_weight, "field 'upload_weight'", TextView.class);
    target.upload_volume = Utils.findRequiredViewAsType(source, R.id.upload_volume, "field 'upload_volume'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
    target.edt_weight = Utils.findRequiredViewAsType(source, R.id.edt_weight, "field 'edt_weight'", EditTextBold.class);
    target.tv_volume_must = Utils.findRequiredViewAsType(source, R.id.tv_volume_must, "field 'tv_volume_must'", TextView.class);
    target.edt_volume = Utils.findRequiredViewAsType(source, R.id.edt_volume, "field 'edt_volume'", EditTextBold.class);
    target.take_order_lay = Utils.findRequiredViewAsType(source, R.id.take_order_lay, "field 'take_order_lay'", PxLinearLayout.class);
    target.take_weight_volume_lay = Utils.findRequiredViewAsType(source, R.id.take_weight_volume_lay, "field 'take_weight_volume_lay'", PxLinearLayout.class);
    target.tv_order_hint = Utils.findRequiredViewAsType(source, R.id.tv_order_hint, "field 'tv_order_hint'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.car_type = Utils.findRequiredViewAsType(source, R.id.car_type, "field 'car_type'", TextView.class);
    target.pxLinearUpload = Utils.findRequiredViewAsType(source, R.id.pxLinearUpload, "field 'pxLinearUpload'", PxLinearLayout.class);
    target.tv_driver_car_number = Utils.findRequiredViewAsType(source, R.id.tv_driver_car_number, "field 'tv_driver_car_number'", TextView.class);
    target.rl_car_number = Utils.findRequiredViewAsType(source, R.id.rl_car_number, "field 'rl_car_number'", RelativeLayout.class);
    target.ivPayAli = Utils.findRequiredViewAsType(source, R.id.iv_pay_ali, "field 'ivPayAli'", ImageView.class);
    target.ivPayWx = Utils.findRequiredViewAsType(source, R.id.iv_pay_wx, "field 'ivPayWx'", ImageView.class);
    target.layout_order_hint = Utils.findRequiredViewAsType(source, R.id.layout_order_hint, "field 'layout_order_hint'", FrameLayout.class);

    // The premium, protection, bottom-bar and payment-status views follow the same required-lookup
    // rule as those above.
    target.layout_premium_info = Utils.findRequiredViewAsType(source, R.id.layout_premium_info, "field 'layout_premium_info'", PxLinearLayout.class);
    target.tv_premium_amount = Utils.findRequiredViewAsType(source, R.id.tv_premium_amount, "field 'tv_premium_amount'", TextView.class);
    target.tv_premium_tips = Utils.findRequiredViewAsType(source, R.id.tv_premium_tips, "field 'tv_premium_tips'", TextView.class);
    target.tv_protection_instructions = Utils.findRequiredViewAsType(source, R.id.tv_protection_instructions, "field 'tv_protection_instructions'", TextView.class);
    target.layout_bottom_bar = Utils.findRequiredViewAsType(source, R.id.layout_bottom_bar, "field 'layout_bottom_bar'", PxLinearLayout.class);
    target.tv_pay_amount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tv_pay_amount'", TextView.class);
    target.ll_pay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'll_pay'", PxLinearLayout.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    // Takes a local copy first so the field can be cleared before the views are released.
    UploadingReceiptActivity target = this.target;
    // A second unbind() call finds target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the activity no longer references the bound views after unbinding.
    target.recyclerView = null;
    target.btmSubmit = null;
    target.upload_receipt = null;
    target.txtTips = null;
    target.receipt_title = null;
    target.upload_receipt_desc = null;
    target.upload_weight = null;
    target.upload_volume = null;
    target.mCheckBox = null;
    target.edt_weight = null;
    target.tv_volume_must = null;
    target.edt_volume = null;
    target.take_order_lay = null;
    target.take_weight_volume_lay = null;
    target.tv_order_hint = null;
    target.name = null;
    target.car_type = null;
    target.pxLinearUpload = null;
    target.tv_driver_car_number = null;
    target.rl_car_number = null;
    target.ivPayAli = null;
    target.ivPayWx = null;
    target.layout_order_hint = null;

      // These fields are bound at the end of the constructor. Any new binding added there needs a
      // matching null here.
      target.layout_premium_info = null;
      target.tv_premium_amount = null;
      target.tv_premium_tips = null;

      target.tv_protection_instructions = null;
      target.layout_bottom_bar = null;
      target.tv_pay_amount = null;
      target.ll_pay = null;
      target.tvPayStatus = null;
  }
}
