// Stand-in for BottomView (com.tandong.bottomview), not served: a dialog pinned to the bottom of the
// screen that shows the given view or layout.
package com.tandong.bottomview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * The dialog is built on the first showBottomView and reused after that. Before that first show,
 * the view is detached from any parent, and a zero theme or animation keeps the platform default.
 */
public class BottomView {
    private final Context context;
    private final int theme;
    private final View convertView;
    private int animation;
    private Dialog dialog;

    public BottomView(Context context, int theme, View convertView) {
        this.context = context;
        this.theme = theme;
        this.convertView = convertView;
    }

    public BottomView(Context context, int theme, int resource) {
        this(context, theme, LayoutInflater.from(context).inflate(resource, null));
    }

    public void setAnimation(int animationStyle) {
        this.animation = animationStyle;
    }

    public View getView() {
        return convertView;
    }

    /** Shows the view at the bottom; canceledOnTouchOutside lets a touch outside close it. */
    public void showBottomView(boolean canceledOnTouchOutside) {
        if (dialog == null) {
            dialog = theme == 0 ? new Dialog(context) : new Dialog(context, theme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (convertView.getParent() instanceof ViewGroup) {
                ((ViewGroup) convertView.getParent()).removeView(convertView);
            }
            dialog.setContentView(convertView);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (animation != 0) {
                    window.setWindowAnimations(animation);
                }
            }
        }
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
    }

    public void dismissBottomView() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
