/*
 * Finds the two tappable rows of AccountAddActivity, stores them in its fields, and clears those
 * fields on unbind.
 */
package com.valmelio.driver.core.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmelio.driver.R;
import com.skio.view.PxLinearLayout;

public class AccountAddActivity_ViewBinding implements Unbinder {
  private AccountAddActivity target;

  public AccountAddActivity_ViewBinding(AccountAddActivity target) {
    // Searches the activity's whole window through its decor view, so both ids must exist in the
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public AccountAddActivity_ViewBinding(AccountAddActivity target, View source) {
    this.target = target;

    target.add_count = Utils.findRequiredViewAsType(source, R.id.add_count, "field 'add_count'", PxLinearLayout.class);
    target.add_boss = Utils.findRequiredViewAsType(source, R.id.add_boss, "field 'add_boss'", PxLinearLayout.class);
  }

  @Override
  public void unbind() {
    AccountAddActivity target = this.target;
    // A second unbind fails loudly, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.add_count = null;
    target.add_boss = null;
  }
}
