/*
 * A full-size frame that holds a pop's content and places it beside a target view; a click on the
 * frame dismisses it. setConfig must run before show, because it picks the host (a floating dialog
 * or the activity's content frame) and hands the frame to it, and show reads the target view from
 * the config. After show, a post on the target view uses the measured sizes to clamp the content
 * into the content area, then makes it visible. The frame is also the host's listener: it clears
 * its showing flag on dismiss and passes both events to each registered listener in order.
 */
package com.valmelio.driver.widget.popView;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public class PopView extends FrameLayout implements View.OnClickListener, OnPopListener {

    private PopViewConfig config;
    private IPopAttach attach;
    /**
     * Package-visible flag that keeps show and dismiss from acting twice.
     */
    boolean isShowing = false;

    private List<OnPopListener> listeners;
    private View contentView;

    public PopView(@NonNull Context context) {
        this(context, null);
    }

    public PopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private PopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The frame fills its host, so clicks on the frame itself close the pop.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }

    public void setContent(@LayoutRes int layoutid) {
        // Inflating with the frame as parent but without attaching gives the view FrameLayout
        // layout params; setContent then adds it.
        setContent(LayoutInflater.from(getContext()).inflate(layoutid, this, false));
    }

    public void setOnPopListener(@NonNull OnPopListener listener) {
        if (listeners == null) {
            // The list is created on the first listener; a listener added twice is notified twice.
            listeners = new LinkedList<>();
        }
        listeners.add(listener);
    }

    public void removeOnPopListener(@NonNull OnPopListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    void setConfig(PopViewConfig config) {
        this.config = config;
        if (config.viewIsFloating) {
            attach = new FullDialog(getContext(), this);
        } else {
            // A non-floating pop needs an activity, and requireNonNull throws at once if none is
            // found for this view.
            attach = new AttachContent(Objects.requireNonNull(Utils.context2Activity(this)), this);
        }
        attach.setContent(this);
    }


    public void setContent(View view) {
        this.contentView = view;
        addView(view);
        // The content stays invisible until show has moved it into place.
        view.setAlpha(0f);
    }

    public void dismiss() {
        if (!isShowing) return;
        // Cleared first, so a second dismiss during the fade-out returns at once.
        isShowing = false;
        attach.dismiss();
    }

    public void show() {
        // isShowing makes repeated show calls no-ops. It is set after attach.show, which may
        // first finish a pending removal and so report onDismiss, which clears it.
        if (isShowing) return;
        attach.show();
        isShowing = true;
        // Posted on the target view so that measured sizes are ready; child 0 is the content added
        // by setContent.
        config.targetView.post(() -> {
            setOffsetByView();
            getChildAt(0).setAlpha(1f);

        });
    }

    private void setOffsetByView() {
        Activity activity = Utils.context2Activity(this.config.targetView);
        if(activity==null){
            throw new IllegalArgumentException("targetView is not attach activity or fragment");
        }
        View contentLayout = activity.findViewById(android.R.id.content);
        Rect location = Utils.getRectInView(contentLayout, config.targetView);
        int viewWidth = this.contentView.getMeasuredWidth();
        int viewHeight = this.contentView.getMeasuredHeight();
        int maxWidth = contentLayout.getMeasuredWidth() - viewWidth;
        int maxHeight = contentLayout.getMeasuredHeight() - viewHeight;
        int left = location.left + config.offsetX;
        int top = location.top + config.offsetY;
        // Example with target left 100, top 200, right 300, bottom 260, zero offsets and a 150×80
        // content: LEFT gives left -50, clamped to 0; RIGHT gives left 300; BOTTOM gives top 260;
        // TOP gives top 120. The other axis stays aligned with the target's edge.
        switch (config.popLocation) {
            case LEFT:
                left -= viewWidth;
                break;
            case RIGHT:
                left += location.right - location.left;
                break;
            case BOTTOM:
                top += location.bottom - location.top;
                break;
            case TOP:
                top -= viewHeight;
                break;
        }
        // Clamps the content into the content area. If the content is bigger than the area, the
        // maximum is negative and the last clamp wins, so the position goes negative.
        left = left < 0 ? 0 : left;
        left = left > maxWidth ? maxWidth : left;
        top = top < 0 ? 0 : top;
        top = top > maxHeight ? maxHeight : top;

        // These offsets are added to the view's current position, which starts at the frame's
        // top-left corner.
        ViewCompat.offsetLeftAndRight(this.contentView, left);
        ViewCompat.offsetTopAndBottom(this.contentView, top);
    }

    @Override
    public void onShow() {
        if (listeners != null) {
            for (int i = 0; i < listeners.size(); i++) listeners.get(i).onShow();
        }
    }

    @Override
    public void onDismiss() {
        // Also reset here because the host can close on its own, as with a back press on the
        // dialog, without dismiss being called.
        isShowing = false;
        if (listeners != null) {
            for (int i = 0; i < listeners.size(); i++) listeners.get(i).onDismiss();
        }
    }
}
