/*
 * Binds the required emptyView of AccountReplaceActivity, found in the window's decor view or in a
 * given root view, and clears it again on unbind.
 */
package com.valmelio.driver.core.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmelio.driver.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

public class AccountReplaceActivity_ViewBinding implements Unbinder {
  private AccountReplaceActivity target;

  public AccountReplaceActivity_ViewBinding(AccountReplaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountReplaceActivity_ViewBinding(AccountReplaceActivity target, View source) {
    this.target = target;

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", QMUIEmptyView.class);
  }

  @Override
  public void unbind() {
    AccountReplaceActivity target = this.target;
    // A second unbind throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
  }
}
