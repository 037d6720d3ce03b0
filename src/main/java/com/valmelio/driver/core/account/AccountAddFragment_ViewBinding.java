/*
 * Binds AccountAddFragment's phone input and submit button from the given root view, and sends
 * submit clicks to onViewClicked. Unbind nulls both fields and takes the click listener off the
 * button, so the fragment holds no stale view references.
 */
package com.valmelio.driver.core.account;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvolix.commonlibrary.widget.ClearEditText;
import com.valmelio.driver.R;

/**
 * Butterknife binding for AccountAddFragment (the generated file was not in the sources; same
 * form as the committed bindings).
 */
public class AccountAddFragment_ViewBinding implements Unbinder {
  private AccountAddFragment target;

  /**
   * Kept so that unbind can remove the click listener set on the submit button.
   */
  private View viewBtnSubmit;

  public AccountAddFragment_ViewBinding(final AccountAddFragment target, View source) {
    this.target = target;

    View view;
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    // Clicks go through Butterknife's debouncing listener before they reach onViewClicked, so a
    // quick repeat tap is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AccountAddFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.btnSubmit = null;

    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
