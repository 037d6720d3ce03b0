/*
 * Connects CameraActivity's view fields and its click handler to the views in its layout, and
 * undoes that on unbind. The constructor finds each required view by id under the source view and
 * assigns it to the activity. The take, close and flash views get debouncing listeners that all
 * call onClick, and these views are kept so unbind can detach them. unbind clears the fields and
 * listeners and can run only once.
 */
package com.valmelio.driver.core.camera;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.cameraview.CameraView;
import com.valmelio.driver.R;

public class CameraActivity_ViewBinding implements Unbinder {
  private CameraActivity target;

  private View takeView;
  private View imgCloseView;
  private View ivFlashView;

  public CameraActivity_ViewBinding(CameraActivity target) {
    // The window's decor view is used as the source, so the whole window is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public CameraActivity_ViewBinding(final CameraActivity target, View source) {
    this.target = target;

    View view;
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'cameraView'", CameraView.class);
    // The take view is both a field and a click target, so it is looked up once, then cast and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.take, "field 'takeButton' and method 'onClick'");
    target.takeButton = Utils.castView(view, R.id.take, "field 'takeButton'", ImageButton.class);
    takeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtTips = Utils.findRequiredViewAsType(source, R.id.txt_tips, "field 'txtTips'", TextView.class);
    target.imgIdCardHead = Utils.findRequiredViewAsType(source, R.id.img_idcard_head, "field 'imgIdCardHead'", ImageView.class);
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_flash, "method 'onClick'");
    ivFlashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CameraActivity target = this.target;
    // target is cleared on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraView = null;
    target.takeButton = null;
    target.txtTips = null;
    target.imgIdCardHead = null;
    target.imgPhoto = null;

    // Listeners are removed so the views no longer call back into the activity.
    takeView.setOnClickListener(null);
    takeView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    ivFlashView.setOnClickListener(null);
    ivFlashView = null;
  }
}
