/*
 * Hosts the pop in a full-screen transparent dialog so it floats above the activity's views, and
 * passes the dialog's show and dismiss callbacks to the listener. setContent keeps the view so
 * that onShow can shift it down by the top of the activity's content area. This lines up positions
 * measured against that area with the dialog window. show and dismiss only delegate to the dialog.
 */
package com.valmelio.driver.widget.popView;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.view.ViewCompat;

import com.valmelio.driver.R;

public class FullDialog extends AppCompatDialog implements IPopAttach, DialogInterface.OnShowListener, DialogInterface.OnDismissListener {

    private final OnPopListener popListener;
    private View view;

    public FullDialog(Context context, OnPopListener popListener) {
        super(context, R.style.TransparentDialog);
        // Requested in the constructor because window features must be set before setContent adds
        // the content view.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        this.popListener = popListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setStatusBarColor(Color.TRANSPARENT);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Match-parent size plus the transparent, app-drawn status bar let the dialog cover
            // the whole screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // The dialog listens to itself, so popListener hears about the dialog closing however it
        // closes, including a back press.
        setOnShowListener(this);
        setOnDismissListener(this);

    }


    @Override
    public void setContent(View view) {
        setContentView(view);
        this.view=view;
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        View contentLayout = Utils.context2Activity(this.view).findViewById(android.R.id.content);
        Rect location=new Rect();
        contentLayout.getHitRect(location);
        // Example: if the content area starts 72 px down, below the status bar, the view moves
        // down 72 px and lands where the same coordinates would place it inside the activity.
        if(location.top>0)
            ViewCompat.offsetTopAndBottom(view,location.top);
        if(popListener!=null){
            popListener.onShow();
        }
    }


    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if(popListener!=null){
            popListener.onDismiss();
        }
    }

}
