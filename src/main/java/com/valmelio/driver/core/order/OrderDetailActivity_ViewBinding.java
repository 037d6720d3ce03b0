/*
 * Looks up views by id in an order detail screen's layout and assigns them to matching fields of
 * an OrderDetailActivity. It also wires nine of those views so that a click calls the activity's
 * onViewClicked with the clicked view. The two-argument constructor does every lookup and listener
 * hookup in one pass, and throws as soon as a required id is absent or has the wrong view type,
 * leaving the later fields unset. Views that received listeners are also kept in fields of this
 * object, because unbind needs them to detach listeners after it has nulled the activity's fields.
 * unbind may run at most once; a second call throws.
 */
package com.valmelio.driver.core.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmelio.driver.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * Implements Unbinder so that whoever holds this object can release every binding through the
 * single unbind call.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is non-null from construction until unbind, and unbind uses its
   * being null to detect a repeated call.
   */
  private OrderDetailActivity target;

  /**
   * Each View field like this one holds the view behind one click listener, kept only so unbind
   * can clear that listener. The activity's fields cannot serve for this, because unbind nulls
   * them first and two of these views have no activity field at all.
   */
  private View txtActionView;

  private View lyProtocolView;

  private View lookXyView;

  private View collectionView;

  private View specialShowView;

  private View tvShareView;

  private View lookGdView;

  /**
   * Kept only here: ly_phone and carrier_phone get listeners but are assigned to no field of the
   * activity.
   */
  private View lyPhoneView;

  private View carrierPhoneView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the lookup root, so each id is searched across the whole
    // activity window; the activity's content must already be in place, or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes the root to search separately from the activity, so lookups can run against any view
   * tree holding these ids; the activity parameter is final because each anonymous listener below
   * captures it.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Reused holder for each clickable view. The view is first found untyped, so the description
    // can name both the field and the click method, and is then cast for the field and given a
    // listener.
    View view;
    // Each findRequiredViewAsType call searches source for the id and throws an
    // IllegalStateException quoting the field description if the id is missing or the view is not
    // of the given class. A layout change that drops or retypes one of these views therefore fails
    // here, at binding time, rather than later in the activity.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", QMUIRadiusImageView.class);
    target.txtFromCity = Utils.findRequiredViewAsType(source, R.id.txt_from_city, "field 'txtFromCity'", TextView.class);
    target.txtToCity = Utils.findRequiredViewAsType(source, R.id.txt_to_city, "field 'txtToCity'", TextView.class);
    target.txtWeight = Utils.findRequiredViewAsType(source, R.id.txt_weight, "field 'txtWeight'", TextView.class);
    target.txtVolume = Utils.findRequiredViewAsType(source, R.id.txt_volume, "field 'txtVolume'", TextView.class);
    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txtMoney'", TextView.class);
    target.car_length = Utils.findRequiredViewAsType(source, R.id.car_length, "field 'car_length'", TextView.class);
    target.car_type = Utils.findRequiredViewAsType(source, R.id.car_type, "field 'car_type'", TextView.class);
    target.txtInfoGoods = Utils.findRequiredViewAsType(source, R.id.txt_info_goods, "field 'txtInfoGoods'", TextView.class);
    target.pay_status = Utils.findRequiredViewAsType(source, R.id.pay_status, "field 'pay_status'", TextView.class);
    target.pay_money = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'pay_money'", TextView.class);
    target.money_freight = Utils.findRequiredViewAsType(source, R.id.money_freight, "field 'money_freight'", TextView.class);
    // These are bound as LinearLayout, so the layout must declare these ids as LinearLayout or a
    // subclass of it.
    target.look_pay_lay = Utils.findRequiredViewAsType(source, R.id.look_pay_lay, "field 'look_pay_lay'", LinearLayout.class);
    target.address_lay = Utils.findRequiredViewAsType(source, R.id.address_lay, "field 'address_lay'", LinearLayout.class);
    target.address_xh = Utils.findRequiredViewAsType(source, R.id.address_xh, "field 'address_xh'", LinearLayout.class);
    target.txtInfoFreight = Utils.findRequiredViewAsType(source, R.id.txt_info_freight, "field 'txtInfoFreight'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txt_xy = Utils.findRequiredViewAsType(source, R.id.txt_xy, "field 'txt_xy'", TextView.class);
    target.contact_shipper = Utils.findRequiredViewAsType(source, R.id.contact_shipper, "field 'contact_shipper'", TextView.class);
    // txtPhone is bound as an ImageView, not a TextView, despite its prefix; giving this id a
    // TextView in the layout would fail the type check.
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", ImageView.class);
    target.contact_arraw = Utils.findRequiredViewAsType(source, R.id.contact_arraw, "field 'contact_arraw'", ImageView.class);
    target.txtCompanyName = Utils.findRequiredViewAsType(source, R.id.txt_company_name, "field 'txtCompanyName'", TextView.class);
    // Clickable views go through four steps: find the view, cast it into the activity field,
    // remember it in txtActionView, then attach the listener. The remembered reference is what
    // unbind uses to detach the listener.
    view = Utils.findRequiredView(source, R.id.txt_action, "field 'txtAction' and method 'onViewClicked'");
    target.txtAction = Utils.castView(view, R.id.txt_action, "field 'txtAction'", TextView.class);
    txtActionView = view;
    // DebouncingOnClickListener receives the platform click and calls doClick, dropping repeat
    // clicks that arrive too close together, so a quick double tap does not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards to the same onViewClicked, so the activity
        // must tell the actions apart by the id of the view it receives.
        target.onViewClicked(p0);
      }
    });
    // The id txt_protocol is stored in the field lyProtocol; the description string carries the
    // field name, so a failed lookup reports the field, not the id.
    view = Utils.findRequiredView(source, R.id.txt_protocol, "field 'lyProtocol' and method 'onViewClicked'");
    target.lyProtocol = Utils.castView(view, R.id.txt_protocol, "field 'lyProtocol'", TextView.class);
    lyProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // look_xy_lay is bound for its field only, with no listener, while look_xy just after it is
    // both a field and a click target.
    target.look_xy_lay = Utils.findRequiredViewAsType(source, R.id.look_xy_lay, "field 'look_xy_lay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.look_xy, "field 'look_xy' and method 'onViewClicked'");
    target.look_xy = Utils.castView(view, R.id.look_xy, "field 'look_xy'", TextView.class);
    lookXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.reMark = Utils.findRequiredViewAsType(source, R.id.reMark, "field 'reMark'", TextView.class);
    target.z_message = Utils.findRequiredViewAsType(source, R.id.z_message, "field 'z_message'", TextView.class);
    target.x_message = Utils.findRequiredViewAsType(source, R.id.x_message, "field 'x_message'", TextView.class);
    target.txt_company_project = Utils.findRequiredViewAsType(source, R.id.txt_company_project, "field 'txt_company_project'", TextView.class);
    target.name_type = Utils.findRequiredViewAsType(source, R.id.name_type, "field 'name_type'", TextView.class);
    target.carNumber = Utils.findRequiredViewAsType(source, R.id.carNumber, "field 'carNumber'", TextView.class);
    // collection follows the same find, cast, remember, listen steps as txtAction, with its own
    // holder field so that unbind can clear it independently.
    view = Utils.findRequiredView(source, R.id.collection, "field 'collection' and method 'onViewClicked'");
    target.collection = Utils.castView(view, R.id.collection, "field 'collection'", TextView.class);
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btn_money = Utils.findRequiredViewAsType(source, R.id.btn_money, "field 'btn_money'", TextView.class);
    target.btn_status = Utils.findRequiredViewAsType(source, R.id.btn_status, "field 'btn_status'", TextView.class);
    target.lay_label = Utils.findRequiredViewAsType(source, R.id.lay_label, "field 'lay_label'", LinearLayout.class);
    target.lay_mark_lay = Utils.findRequiredViewAsType(source, R.id.lay_mark_lay, "field 'lay_mark_lay'", LinearLayout.class);
    target.freight_lay_detail = Utils.findRequiredViewAsType(source, R.id.freight_lay_detail, "field 'freight_lay_detail'", LinearLayout.class);
    target.freight_lay_money = Utils.findRequiredViewAsType(source, R.id.freight_lay_money, "field 'freight_lay_money'", LinearLayout.class);
    target.look_entrust = Utils.findRequiredViewAsType(source, R.id.look_entrust, "field 'look_entrust'", LinearLayout.class);
    target.top_money = Utils.findRequiredViewAsType(source, R.id.top_money, "field 'top_money'", LinearLayout.class);
    target.carrier = Utils.findRequiredViewAsType(source, R.id.carrier, "field 'carrier'", LinearLayout.class);
    target.special_illustration = Utils.findRequiredViewAsType(source, R.id.special_illustration, "field 'special_illustration'", LinearLayout.class);
    target.time_lay = Utils.findRequiredViewAsType(source, R.id.time_lay, "field 'time_lay'", LinearLayout.class);
    target.freight_single_lay = Utils.findRequiredViewAsType(source, R.id.freight_single_lay, "field 'freight_single_lay'", LinearLayout.class);
    target.unload_weight_volume_lay = Utils.findRequiredViewAsType(source, R.id.unload_weight_volume_lay, "field 'unload_weight_volume_lay'", LinearLayout.class);
    target.detail_sum_price = Utils.findRequiredViewAsType(source, R.id.detail_sum_price, "field 'detail_sum_price'", TextView.class);
    target.carrier_name = Utils.findRequiredViewAsType(source, R.id.carrier_name, "field 'carrier_name'", TextView.class);
    target.carrier_company_name = Utils.findRequiredViewAsType(source, R.id.carrier_company_name, "field 'carrier_company_name'", TextView.class);
    target.lay_title = Utils.findRequiredViewAsType(source, R.id.lay_title, "field 'lay_title'", TextView.class);
    target.time_finish = Utils.findRequiredViewAsType(source, R.id.time_finish, "field 'time_finish'", TextView.class);
    target.according = Utils.findRequiredViewAsType(source, R.id.according, "field 'according'", TextView.class);
    target.special_remark = Utils.findRequiredViewAsType(source, R.id.special_remark, "field 'special_remark'", TextView.class);
    // special_show is the only clickable view among the special and time fields around it;
    // special_remark and special_illustration get no listener.
    view = Utils.findRequiredView(source, R.id.special_show, "field 'special_show' and method 'onViewClicked'");
    target.special_show = Utils.castView(view, R.id.special_show, "field 'special_show'", TextView.class);
    specialShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.freight_single_price = Utils.findRequiredViewAsType(source, R.id.freight_single_price, "field 'freight_single_price'", TextView.class);
    target.unload_weight_volume = Utils.findRequiredViewAsType(source, R.id.unload_weight_volume, "field 'unload_weight_volume'", TextView.class);
    target.company_pay = Utils.findRequiredViewAsType(source, R.id.company_pay, "field 'company_pay'", TextView.class);
    target.pay_time = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'pay_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onViewClicked'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // pay_msg must be an ImageView and carrier_head a QMUIRadiusImageView, so a plain TextView or
    // plain ImageView at these ids fails the lookup.
    target.pay_msg = Utils.findRequiredViewAsType(source, R.id.pay_msg, "field 'pay_msg'", ImageView.class);
    target.carrier_head = Utils.findRequiredViewAsType(source, R.id.carrier_head, "field 'carrier_head'", QMUIRadiusImageView.class);
    target.tv_tagging_record = Utils.findRequiredViewAsType(source, R.id.tv_tagging_record, "field 'tv_tagging_record'", TextView.class);
    target.btn_tagging = Utils.findRequiredViewAsType(source, R.id.btn_tagging, "field 'btn_tagging'", RelativeLayout.class);
    // view_tagging is found with findRequiredView and no cast, so any View type satisfies it; only
    // its presence is checked.
    target.view_tagging = Utils.findRequiredView(source, R.id.view_tagging, "field 'view_tagging'");
    target.tv_message_money_hint = Utils.findRequiredViewAsType(source, R.id.tv_message_money_hint, "field 'tv_message_money_hint'", TextView.class);
    target.look_gd_lay = Utils.findRequiredViewAsType(source, R.id.look_gd_lay, "field 'look_gd_lay'", LinearLayout.class);
    target.txt_gd = Utils.findRequiredViewAsType(source, R.id.txt_gd, "field 'txt_gd'", TextView.class);
    // look_gd is the last view bound into an activity field; the two lookups after it exist only
    // for their click listeners.
    view = Utils.findRequiredView(source, R.id.look_gd, "field 'look_gd' and method 'onViewClicked'");
    target.look_gd = Utils.castView(view, R.id.look_gd, "field 'look_gd'", TextView.class);
    lookGdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method because this id is stored nowhere in the activity; a
    // missing ly_phone still throws, since findRequiredView is used.
    view = Utils.findRequiredView(source, R.id.ly_phone, "method 'onViewClicked'");
    lyPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // As with ly_phone, carrier_phone is reachable afterwards only through carrierPhoneView.
    view = Utils.findRequiredView(source, R.id.carrier_phone, "method 'onViewClicked'");
    carrierPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is cleared, because the steps below still
    // need it.
    OrderDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing, so
    // callers must unbind exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the rest means that if a later step throws, a retry stops at the
    // null check rather than running the clearing again.
    this.target = null;

    // Nulling each view field stops the activity from keeping those views reachable after unbind;
    // activity code that touches these fields afterwards gets null.
    target.imgHead = null;
    target.txtFromCity = null;
    target.txtToCity = null;
    target.txtWeight = null;
    target.txtVolume = null;
    target.txtMoney = null;
    target.car_length = null;
    target.car_type = null;
    target.txtInfoGoods = null;
    target.pay_status = null;
    target.pay_money = null;
    target.money_freight = null;
    target.look_pay_lay = null;
    target.address_lay = null;
    target.address_xh = null;
    target.txtInfoFreight = null;
    target.txtName = null;
    target.txt_xy = null;
    target.contact_shipper = null;
    target.txtPhone = null;
    target.contact_arraw = null;
    target.txtCompanyName = null;
    target.txtAction = null;
    target.lyProtocol = null;
    target.look_xy_lay = null;
    target.look_xy = null;
    target.reMark = null;
    target.z_message = null;
    target.x_message = null;
    target.txt_company_project = null;
    target.name_type = null;
    target.carNumber = null;
    target.collection = null;
    target.btn_money = null;
    target.btn_status = null;
    target.lay_label = null;
    target.lay_mark_lay = null;
    target.freight_lay_detail = null;
    target.freight_lay_money = null;
    target.look_entrust = null;
    target.top_money = null;
    target.carrier = null;
    target.special_illustration = null;
    target.time_lay = null;
    target.freight_single_lay = null;
    target.unload_weight_volume_lay = null;
    target.detail_sum_price = null;
    target.carrier_name = null;
    target.carrier_company_name = null;
    target.lay_title = null;
    target.time_finish = null;
    target.according = null;
    target.special_remark = null;
    target.special_show = null;
    target.freight_single_price = null;
    target.unload_weight_volume = null;
    target.company_pay = null;
    target.pay_time = null;
    target.tv_share = null;
    target.pay_msg = null;
    target.carrier_head = null;
    target.tv_tagging_record = null;
    target.btn_tagging = null;
    target.view_tagging = null;
    target.tv_message_money_hint = null;
    target.look_gd_lay = null;
    target.txt_gd = null;
    target.look_gd = null;

    // Each anonymous listener captures the activity, so removing it from its view breaks the path
    // from the view tree back to the activity; the holder field is then nulled too.
    txtActionView.setOnClickListener(null);
    txtActionView = null;
    lyProtocolView.setOnClickListener(null);
    lyProtocolView = null;
    lookXyView.setOnClickListener(null);
    lookXyView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    specialShowView.setOnClickListener(null);
    specialShowView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    lookGdView.setOnClickListener(null);
    lookGdView = null;
    // The two views bound only for clicks are released last, in the same way as the others.
    lyPhoneView.setOnClickListener(null);
    lyPhoneView = null;
    carrierPhoneView.setOnClickListener(null);
    carrierPhoneView = null;
  }
}
