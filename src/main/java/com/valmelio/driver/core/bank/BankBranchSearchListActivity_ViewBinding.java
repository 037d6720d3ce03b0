/*
 * Binds BankBranchSearchListActivity's search field and sends taps on the search text to
 * searchClick through a debouncing listener. unbind clears the field and the listener, and it
 * throws if called a second time.
 */
package com.valmelio.driver.core.bank;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvolix.commonlibrary.widget.ClearEditText;
import com.valmelio.driver.R;

public class BankBranchSearchListActivity_ViewBinding implements Unbinder {
  private BankBranchSearchListActivity target;

  private View txtSearchView;

  /**
   * Looks the views up from the window's decor view.
   */
  public BankBranchSearchListActivity_ViewBinding(BankBranchSearchListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BankBranchSearchListActivity_ViewBinding(final BankBranchSearchListActivity target,
      View source) {
    this.target = target;

    View view;
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.editSearch, "field 'editSearch'", ClearEditText.class);
    // Only the click method is bound for txt_search, so this view is kept only to detach its
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.txt_search, "method 'searchClick'");
    txtSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClick();
      }
    });
  }

  @Override
  public void unbind() {
    BankBranchSearchListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;

    txtSearchView.setOnClickListener(null);
    txtSearchView = null;
  }
}
