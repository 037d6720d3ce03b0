/*
 * Connects the fields of a detail screen to views in its layout and sends clicks on three of those
 * views to the screen's onViewClicked. unbind undoes all of this. The constructor fills every
 * field from the given root view and keeps its own reference to each clickable view. unbind nulls
 * the fields and then removes the three listeners through those references. Every layout id must
 * exist and have the expected view type, otherwise construction fails.
 */
package com.valmelio.driver.core.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmelio.driver.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class SourceDetailActivity_ViewBinding implements Unbinder {
  private SourceDetailActivity target;

  /**
   * Kept apart from target.special_show because unbind drops target and its fields before it
   * detaches the listener; this reference is what lets the listener still be removed.
   */
  private View specialShowClickView;

  /**
   * Same role as specialShowClickView, for the phone row.
   */
  private View lyPhoneClickView;

  /**
   * Same role, for the action text.
   */
  private View txtActionClickView;

  /**
   * Searches from the decor view, so the content view must already be set; otherwise every lookup
   * below finds nothing and throws.
   */
  public SourceDetailActivity_ViewBinding(SourceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners capture it, and they keep calling into
   * the activity until unbind removes them.
   */
  public SourceDetailActivity_ViewBinding(final SourceDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. It holds the untyped lookup so the same object can be cast
    // into the field and also given a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent from source or the
    // view is not of the given class; the quoted text names the field in that message.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", QMUIRadiusImageView.class);
    target.txtFromCity = Utils.findRequiredViewAsType(source, R.id.txt_from_city, "field 'txtFromCity'", TextView.class);
    target.txtToCity = Utils.findRequiredViewAsType(source, R.id.txt_to_city, "field 'txtToCity'", TextView.class);
    target.txtWeight = Utils.findRequiredViewAsType(source, R.id.txt_weight, "field 'txtWeight'", TextView.class);
    target.txtVolume = Utils.findRequiredViewAsType(source, R.id.txt_volume, "field 'txtVolume'", TextView.class);
    target.txt_money = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txt_money'", TextView.class);
    target.time_finish = Utils.findRequiredViewAsType(source, R.id.time_finish, "field 'time_finish'", TextView.class);
    target.according = Utils.findRequiredViewAsType(source, R.id.according, "field 'according'", TextView.class);
    target.special_remark = Utils.findRequiredViewAsType(source, R.id.special_remark, "field 'special_remark'", TextView.class);
    // The description names both the field and the method because this one lookup serves the field
    // and the click binding.
    view = Utils.findRequiredView(source, R.id.special_show, "field 'special_show' and method 'onViewClicked'");
    target.special_show = Utils.castView(view, R.id.special_show, "field 'special_show'", TextView.class);
    specialShowClickView = view;
    // The debouncing listener ignores clicks that arrive before the re-enable step posted after
    // the previous click has run, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method with the clicked view, so onViewClicked must
        // tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.unload_weight_volume = Utils.findRequiredViewAsType(source, R.id.unload_weight_volume, "field 'unload_weight_volume'", TextView.class);
    target.linearTag = Utils.findRequiredViewAsType(source, R.id.linearTag, "field 'linearTag'", LinearLayout.class);
    target.imageTag = Utils.findRequiredViewAsType(source, R.id.imageTag, "field 'imageTag'", ImageView.class);
    target.txtInfoGoods = Utils.findRequiredViewAsType(source, R.id.txt_info_goods, "field 'txtInfoGoods'", TextView.class);
    target.address_lay = Utils.findRequiredViewAsType(source, R.id.address_lay, "field 'address_lay'", LinearLayout.class);
    target.lay_title = Utils.findRequiredViewAsType(source, R.id.lay_title, "field 'lay_title'", TextView.class);
    target.z_message = Utils.findRequiredViewAsType(source, R.id.z_message, "field 'z_message'", TextView.class);
    target.x_message = Utils.findRequiredViewAsType(source, R.id.x_message, "field 'x_message'", TextView.class);
    target.address_xh = Utils.findRequiredViewAsType(source, R.id.address_xh, "field 'address_xh'", LinearLayout.class);
    // Bound as an ImageView despite the txt prefix. Changing the layout view's class alone makes
    // this lookup throw.
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", ImageView.class);
    target.txtCompanyName = Utils.findRequiredViewAsType(source, R.id.txt_company_name, "field 'txtCompanyName'", TextView.class);
    target.car_length = Utils.findRequiredViewAsType(source, R.id.car_length, "field 'car_length'", TextView.class);
    target.car_type = Utils.findRequiredViewAsType(source, R.id.car_type, "field 'car_type'", TextView.class);
    // Second of the three clickable views; id ly_phone fills field lyPhone.
    view = Utils.findRequiredView(source, R.id.ly_phone, "field 'lyPhone' and method 'onViewClicked'");
    target.lyPhone = Utils.castView(view, R.id.ly_phone, "field 'lyPhone'", LinearLayout.class);
    lyPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Third and last clickable view, following the same pattern.
    view = Utils.findRequiredView(source, R.id.txt_action, "field 'txtAction' and method 'onViewClicked'");
    target.txtAction = Utils.castView(view, R.id.txt_action, "field 'txtAction'", TextView.class);
    txtActionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Untyped lookup, so any view class under top_4 is accepted.
    target.top_4 = Utils.findRequiredView(source, R.id.top_4, "field 'top_4'");
    target.pay_time = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'pay_time'", TextView.class);
    // Id and field names differ here: id collection fills tv_collection, so renaming one does not
    // rename the other.
    target.tv_collection = Utils.findRequiredViewAsType(source, R.id.collection, "field 'tv_collection'", TextView.class);
    target.linearAgent = Utils.findRequiredViewAsType(source, R.id.linearAgent, "field 'linearAgent'", LinearLayout.class);
    target.imageAgentPic = Utils.findRequiredViewAsType(source, R.id.imageAgentPic, "field 'imageAgentPic'", QMUIRadiusImageView.class);
    target.tvAgentName = Utils.findRequiredViewAsType(source, R.id.tvAgentName, "field 'tvAgentName'", TextView.class);
    target.imageCallAgent = Utils.findRequiredViewAsType(source, R.id.imageCallAgent, "field 'imageCallAgent'", ImageView.class);
    target.linearOilMsg = Utils.findRequiredViewAsType(source, R.id.linearOilMsg, "field 'linearOilMsg'", LinearLayout.class);
    target.imageAgentTag = Utils.findRequiredViewAsType(source, R.id.imageAgentTag, "field 'imageAgentTag'", ImageView.class);
    target.tvAgentNotice = Utils.findRequiredViewAsType(source, R.id.tvAgentNotice, "field 'tvAgentNotice'", TextView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.special_illustration = Utils.findRequiredViewAsType(source, R.id.special_illustration, "field 'special_illustration'", LinearLayout.class);
    target.detail_sum_price = Utils.findRequiredViewAsType(source, R.id.detail_sum_price, "field 'detail_sum_price'", TextView.class);
    target.tv_transport_requirement = Utils.findRequiredViewAsType(source, R.id.tv_transport_requirement, "field 'tv_transport_requirement'", TextView.class);
    target.tvBackResult = Utils.findRequiredViewAsType(source, R.id.tvBackResult, "field 'tvBackResult'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tvRule, "field 'tvRule'", TextView.class);
    target.linearTransport = Utils.findRequiredViewAsType(source, R.id.linearTransport, "field 'linearTransport'", LinearLayout.class);
    target.linearRule = Utils.findRequiredViewAsType(source, R.id.linearRule, "field 'linearRule'", LinearLayout.class);
    target.tvOnlyFamiliar = Utils.findRequiredViewAsType(source, R.id.tvOnlyFamiliar, "field 'tvOnlyFamiliar'", TextView.class);
    target.tvPointDistance = Utils.findRequiredViewAsType(source, R.id.tvPointDistance, "field 'tvPointDistance'", TextView.class);
    // Only the RecyclerView itself is found here; this binding sets no adapter and no layout
    // manager.
    target.expenseRecycler = Utils.findRequiredViewAsType(source, R.id.expenseRecycler, "field 'expenseRecycler'", RecyclerView.class);
    target.unload_weight_volume_lay = Utils.findRequiredViewAsType(source, R.id.unload_weight_volume_lay, "field 'unload_weight_volume_lay'", LinearLayout.class);
    target.ll_top_volume = Utils.findRequiredViewAsType(source, R.id.ll_top_volume, "field 'll_top_volume'", LinearLayout.class);
    target.tvWidgetTag = Utils.findRequiredViewAsType(source, R.id.tvWidgetTag, "field 'tvWidgetTag'", TextView.class);
    target.tvXieyi = Utils.findRequiredViewAsType(source, R.id.tvXieyi, "field 'tvXieyi'", TextView.class);
    target.imageSourceTag = Utils.findRequiredViewAsType(source, R.id.imageSourceTag, "field 'imageSourceTag'", ImageView.class);
    target.linearRatingBar = Utils.findRequiredViewAsType(source, R.id.linearRatingBar, "field 'linearRatingBar'", LinearLayout.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    // Id tv_no fills field tvNo.
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    // This container and the next two are bound as RelativeLayout, so the layout must declare them
    // with that class or a subclass.
    target.ll_rfmoney_price = Utils.findRequiredViewAsType(source, R.id.ll_rfmoney_price, "field 'll_rfmoney_price'", RelativeLayout.class);
    target.ll_rfmoney_price_head = Utils.findRequiredViewAsType(source, R.id.ll_rfmoney_price_head, "field 'll_rfmoney_price_head'", RelativeLayout.class);
    target.ll_rfmoney_price_head2 = Utils.findRequiredViewAsType(source, R.id.ll_rfmoney_price_head2, "field 'll_rfmoney_price_head2'", RelativeLayout.class);
    target.tv_rfm_btm_left = Utils.findRequiredViewAsType(source, R.id.tv_rfm_btm_left, "field 'tv_rfm_btm_left'", TextView.class);
    target.tv_rfm_money2 = Utils.findRequiredViewAsType(source, R.id.tv_rfm_money2, "field 'tv_rfm_money2'", TextView.class);
    target.tv_rfm_btm_right2 = Utils.findRequiredViewAsType(source, R.id.tv_rfm_btm_right2, "field 'tv_rfm_btm_right2'", TextView.class);
    // Last lookup. If any earlier lookup threw, the fields after it stay unset and the listeners
    // after it are never attached.
    target.tv_rfm_btm_right3 = Utils.findRequiredViewAsType(source, R.id.tv_rfm_btm_right3, "field 'tv_rfm_btm_right3'", TextView.class);
  }

  @Override
  public void unbind() {
    SourceDetailActivity target = this.target;
    // Reached when unbind runs twice on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling removes the activity's references to the views, so the view tree cannot be reached
    // through these fields after unbinding.
    target.imgHead = null;
    target.txtFromCity = null;
    target.txtToCity = null;
    target.txtWeight = null;
    target.txtVolume = null;
    target.txt_money = null;
    target.time_finish = null;
    target.according = null;
    target.special_remark = null;
    target.special_show = null;
    target.unload_weight_volume = null;
    target.linearTag = null;
    target.imageTag = null;
    target.txtInfoGoods = null;
    target.address_lay = null;
    target.lay_title = null;
    target.z_message = null;
    target.x_message = null;
    target.address_xh = null;
    target.txtPhone = null;
    target.txtCompanyName = null;
    target.car_length = null;
    target.car_type = null;
    target.lyPhone = null;
    target.txtAction = null;
    target.top_4 = null;
    target.pay_time = null;
    target.tv_collection = null;
    target.linearAgent = null;
    target.imageAgentPic = null;
    target.tvAgentName = null;
    target.imageCallAgent = null;
    target.linearOilMsg = null;
    target.imageAgentTag = null;
    target.tvAgentNotice = null;
    target.txt_name = null;
    target.special_illustration = null;
    target.detail_sum_price = null;
    target.tv_transport_requirement = null;
    target.tvBackResult = null;
    target.tvRule = null;
    target.linearTransport = null;
    target.linearRule = null;
    target.tvOnlyFamiliar = null;
    target.tvPointDistance = null;
    target.expenseRecycler = null;
    target.unload_weight_volume_lay = null;
    target.ll_top_volume = null;
    target.tvWidgetTag = null;
    target.tvXieyi = null;
    target.imageSourceTag = null;
    target.linearRatingBar = null;
    target.ratingBar = null;
    target.tvNo = null;
    target.ll_rfmoney_price = null;
    target.ll_rfmoney_price_head = null;
    target.ll_rfmoney_price_head2 = null;
    target.tv_rfm_btm_left = null;
    target.tv_rfm_money2 = null;
    target.tv_rfm_btm_right2 = null;
    // Every field bound in the constructor is cleared above, so a field added there needs a
    // matching line here.
    target.tv_rfm_btm_right3 = null;

    // Removing each listener breaks the link from the view to the captured activity, which the
    // listener would otherwise keep alive for as long as the view exists.
    specialShowClickView.setOnClickListener(null);
    specialShowClickView = null;
    lyPhoneClickView.setOnClickListener(null);
    lyPhoneClickView = null;
    txtActionClickView.setOnClickListener(null);
    txtActionClickView = null;
  }
}
