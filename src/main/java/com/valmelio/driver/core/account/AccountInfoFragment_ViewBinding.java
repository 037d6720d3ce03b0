/*
 * Finds each view of AccountInfoFragment inside a given root view, assigns it to the fragment's
 * fields, and sends clicks on ten of them to the fragment's single onViewClicked(View). That
 * method must tell buttons apart by the view it receives. Each clickable view is also kept in a
 * private field so unbind can remove its listener later. unbind nulls every bound fragment field,
 * then detaches every listener, and throws if it is called a second time.
 */
package com.valmelio.driver.core.account;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmelio.driver.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.skio.view.PxLinearLayout;
import com.skio.view.PxRelativeLayout;

public class AccountInfoFragment_ViewBinding implements Unbinder {
  private AccountInfoFragment target;

  /**
   * The binder keeps its own references to the clickable views because unbind nulls the fragment's
   * fields first and still needs these views to remove the listeners.
   */
  private View btnDelClickView;
  private View btnDel1ClickView;
  private View btnAddClickView;
  private View btnOnlyClickView;
  private View btnSwitchOnlyClickView;
  private View btnSwitchAddClickView;
  private View btnSwitchClickView;
  private View lyProtocolClickView;
  private View btnReSubmitClickView;
  private View tvRefreshClickView;

  /**
   * Takes an explicit root to search, so the caller decides which view tree holds the ids. The
   * fragment is captured as final because each anonymous listener below calls back into it.
   */
  public AccountInfoFragment_ViewBinding(final AccountInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different type, and
    // names the field in the message so a layout mismatch fails at bind time, not later.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", QMUIRadiusImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.txtCarNumber = Utils.findRequiredViewAsType(source, R.id.txt_car_number, "field 'txtCarNumber'", TextView.class);
    target.txt_payout_type = Utils.findRequiredViewAsType(source, R.id.txt_payout_type, "field 'txt_payout_type'", TextView.class);
    // Views that also need a click handler are found first as plain View and cast afterwards, so
    // the uncast reference can be stored for unbind.
    view = Utils.findRequiredView(source, R.id.btn_del, "field 'btnDel' and method 'onViewClicked'");
    target.btnDel = Utils.castView(view, R.id.btn_del, "field 'btnDel'", Button.class);
    btnDelClickView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread handles
    // a reset posted by the first one. A fast double tap therefore triggers onViewClicked only
    // once, even across different debounced buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so the fragment's shared handler can branch on its
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_del1, "field 'btnDel1' and method 'onViewClicked'");
    target.btnDel1 = Utils.castView(view, R.id.btn_del1, "field 'btnDel1'", Button.class);
    btnDel1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_only, "field 'btnOnly' and method 'onViewClicked'");
    target.btnOnly = Utils.castView(view, R.id.btn_only, "field 'btnOnly'", Button.class);
    btnOnlyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_switch_only, "field 'btnSwitchOnly' and method 'onViewClicked'");
    target.btnSwitchOnly = Utils.castView(view, R.id.btn_switch_only, "field 'btnSwitchOnly'", Button.class);
    btnSwitchOnlyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_switch_add, "field 'btnSwitchAdd' and method 'onViewClicked'");
    target.btnSwitchAdd = Utils.castView(view, R.id.btn_switch_add, "field 'btnSwitchAdd'", Button.class);
    btnSwitchAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cbChoose is bound as a plain TextView with no listener, unlike cb_choose_1 further down,
    // which is cast to CheckBox.
    target.cbChoose = Utils.findRequiredViewAsType(source, R.id.cb_choose, "field 'cbChoose'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_switch, "field 'btnSwitch' and method 'onViewClicked'");
    target.btnSwitch = Utils.castView(view, R.id.btn_switch, "field 'btnSwitch'", Button.class);
    btnSwitchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_switch_lay is only bound. Its taps are not routed to onViewClicked, unlike btnSwitch
    // inside it.
    target.btn_switch_lay = Utils.findRequiredViewAsType(source, R.id.btn_switch_lay, "field 'btn_switch_lay'", PxLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ly_protocol, "field 'ly_protocol' and method 'onViewClicked'");
    target.ly_protocol = Utils.castView(view, R.id.ly_protocol, "field 'ly_protocol'", PxLinearLayout.class);
    lyProtocolClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ly_car_code = Utils.findRequiredViewAsType(source, R.id.ly_car_code, "field 'ly_car_code'", PxRelativeLayout.class);
    // This one is kept as an uncast View, so any widget type under that id will bind.
    target.ly_car_code_line = Utils.findRequiredView(source, R.id.ly_car_code_line, "field 'ly_car_code_line'");
    target.cb_choose_1 = Utils.findRequiredViewAsType(source, R.id.cb_choose_1, "field 'cb_choose_1'", CheckBox.class);
    // The layout id recycler differs from the field name recyclerView, so renaming either side
    // needs the other updated to match.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.linearImages = Utils.findRequiredViewAsType(source, R.id.linearImages, "field 'linearImages'", LinearLayout.class);
    target.tvNoticeContent = Utils.findRequiredViewAsType(source, R.id.tvNoticeContent, "field 'tvNoticeContent'", TextView.class);
    target.linearNotice = Utils.findRequiredViewAsType(source, R.id.linearNotice, "field 'linearNotice'", LinearLayout.class);
    target.imageNotice = Utils.findRequiredViewAsType(source, R.id.imageNotice, "field 'imageNotice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnReSubmit, "field 'btnReSubmit' and method 'onViewClicked'");
    target.btnReSubmit = Utils.castView(view, R.id.btnReSubmit, "field 'btnReSubmit'", Button.class);
    btnReSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvRefresh is a TextView, not a Button, but it shares the same debounced onViewClicked route.
    view = Utils.findRequiredView(source, R.id.tvRefresh, "field 'tvRefresh' and method 'onViewClicked'");
    target.tvRefresh = Utils.castView(view, R.id.tvRefresh, "field 'tvRefresh'", TextView.class);
    tvRefreshClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so this guard rejects every later call.
    this.target = null;

    target.imgHead = null;
    target.txtName = null;
    target.txtPhone = null;
    target.txtCarNumber = null;
    target.txt_payout_type = null;
    target.btnDel = null;
    target.btnDel1 = null;
    target.btnAdd = null;
    target.btnOnly = null;
    target.btnSwitchOnly = null;
    target.btnSwitchAdd = null;
    target.cbChoose = null;
    target.btnSwitch = null;
    target.btn_switch_lay = null;
    target.ly_protocol = null;
    target.ly_car_code = null;
    target.ly_car_code_line = null;
    target.cb_choose_1 = null;
    target.recyclerView = null;
    target.linearImages = null;
    target.tvNoticeContent = null;
    target.linearNotice = null;
    target.imageNotice = null;
    target.btnReSubmit = null;
    target.tvRefresh = null;

    // Removing the listeners drops the anonymous handlers that hold the fragment. After unbind, a
    // tap can no longer reach onViewClicked on a fragment whose view fields are all null.
    btnDelClickView.setOnClickListener(null);
    btnDelClickView = null;
    btnDel1ClickView.setOnClickListener(null);
    btnDel1ClickView = null;
    btnAddClickView.setOnClickListener(null);
    btnAddClickView = null;
    btnOnlyClickView.setOnClickListener(null);
    btnOnlyClickView = null;
    btnSwitchOnlyClickView.setOnClickListener(null);
    btnSwitchOnlyClickView = null;
    btnSwitchAddClickView.setOnClickListener(null);
    btnSwitchAddClickView = null;
    btnSwitchClickView.setOnClickListener(null);
    btnSwitchClickView = null;
    lyProtocolClickView.setOnClickListener(null);
    lyProtocolClickView = null;
    btnReSubmitClickView.setOnClickListener(null);
    btnReSubmitClickView = null;
    tvRefreshClickView.setOnClickListener(null);
    tvRefreshClickView = null;
  }
}
