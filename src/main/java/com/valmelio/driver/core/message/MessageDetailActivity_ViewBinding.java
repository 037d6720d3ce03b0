/*
 * The constructor finds five TextViews under source and writes them into the activity's fields,
 * and unbind sets those fields and the held target to null. The one-argument constructor uses the
 * window's decor view as source, so it must run after the activity's content view is set. unbind
 * works once per binding.
 */
package com.valmelio.driver.core.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmelio.driver.R;

/**
 * Butterknife binding for MessageDetailActivity (the generated file was not in the sources; same
 * form as the committed bindings): every field view is required.
 */
public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    this.target = target;

    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtMsg = Utils.findRequiredViewAsType(source, R.id.txt_msg, "field 'txtMsg'", TextView.class);
    target.go_after = Utils.findRequiredViewAsType(source, R.id.go_after, "field 'go_after'", TextView.class);
    target.see_picture = Utils.findRequiredViewAsType(source, R.id.see_picture, "field 'see_picture'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageDetailActivity target = this.target;
    // target is cleared before the fields are, so this check makes a second unbind throw instead
    // of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTime = null;
    target.txtTitle = null;
    target.txtMsg = null;
    target.go_after = null;
    target.see_picture = null;
  }
}
