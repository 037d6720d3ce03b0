/*
 * Binds the four views of the fuel code screen to the activity's fields and clears them again. The
 * fields are filled in the constructor and set back to null in unbind.
 */
package com.valmelio.driver.core.oil;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmelio.driver.R;

public class OilCodeActivity_ViewBinding implements Unbinder {
  private OilCodeActivity target;

  public OilCodeActivity_ViewBinding(OilCodeActivity target) {
    // Uses the window's decor view as the root to search, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public OilCodeActivity_ViewBinding(OilCodeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has the wrong type, so a
    // layout change fails fast here.
    target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rlProgress'", RelativeLayout.class);
    target.imgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'imgCode'", ImageView.class);
    target.txtCode = Utils.findRequiredViewAsType(source, R.id.txt_oil, "field 'txtCode'", TextView.class);
  }

  @Override
  public void unbind() {
    OilCodeActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCode = null;
    target.rlProgress = null;
    target.imgCode = null;
    target.txtCode = null;
  }
}
