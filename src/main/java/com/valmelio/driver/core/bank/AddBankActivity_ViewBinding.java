/*
 * Connects an AddBankActivity to its layout. The constructor looks up ten views by id and stores
 * them in the activity's fields. It also wires three of them, the circle view, the submit button
 * and the bank-reading image, to the activity's one onClick method. unbind reverses this by
 * nulling those fields and detaching the three listeners, and it may run only once per binding.
 */
package com.valmelio.driver.core.bank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvolix.commonlibrary.widget.ClearEditText;
import com.valmelio.driver.R;
import com.valmelio.driver.widget.BankCardEditText;
import com.skio.view.PxLinearLayout;

public class AddBankActivity_ViewBinding implements Unbinder {
  private AddBankActivity target;

  /**
   * The clickable views are also kept here, apart from the activity fields, so unbind can still
   * reach them to remove their listeners after those fields are nulled.
   */
  private View viewCircleView;

  private View btnSubmitView;

  private View imgReadBankView;

  /**
   * The window's decor view is the search root, so every id is looked up across the whole activity
   * window.
   */
  public AddBankActivity_ViewBinding(AddBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddBankActivity_ViewBinding(final AddBankActivity target, View source) {
    this.target = target;

    View view;
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.tvCardStatus = Utils.findRequiredViewAsType(source, R.id.tv_card_status, "field 'tvCardStatus'", TextView.class);
    // findRequiredView throws an exception naming the field and method when the id is absent, so a
    // layout that lacks any of these views stops binding at that point.
    view = Utils.findRequiredView(source, R.id.view_circle, "field 'view_circle' and method 'onClick'");
    target.view_circle = view;
    viewCircleView = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap calls onClick once, with the tapped view as the argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editCardNumber = Utils.findRequiredViewAsType(source, R.id.edit_bank_number, "field 'editCardNumber'", BankCardEditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ClearEditText.class);
    // castView checks that the found view is a TextView, while the raw View is kept in
    // btnSubmitView for listener removal.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.id_card = Utils.findRequiredViewAsType(source, R.id.id_card, "field 'id_card'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_read_bank, "field 'imgReadBank' and method 'onClick'");
    target.imgReadBank = Utils.castView(view, R.id.img_read_bank, "field 'imgReadBank'", ImageView.class);
    imgReadBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linearPhone = Utils.findRequiredViewAsType(source, R.id.linearPhone, "field 'linearPhone'", PxLinearLayout.class);
    target.viewPhone = Utils.findRequiredView(source, R.id.viewPhone, "field 'viewPhone'");
  }

  @Override
  public void unbind() {
    AddBankActivity target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.tvCardStatus = null;
    target.view_circle = null;
    target.editCardNumber = null;
    target.phone = null;
    target.btnSubmit = null;
    target.id_card = null;
    target.imgReadBank = null;
    target.linearPhone = null;
    target.viewPhone = null;

    // Detaching the listeners drops the references to the activity that the anonymous classes
    // captured.
    viewCircleView.setOnClickListener(null);
    viewCircleView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    imgReadBankView.setOnClickListener(null);
    imgReadBankView = null;
  }
}
