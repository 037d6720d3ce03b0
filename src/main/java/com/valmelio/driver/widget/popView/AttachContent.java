/*
 * Shows the pop content inside the activity's own content frame instead of a separate window. show
 * adds the view and fades it in on the next frame. dismiss fades it out and schedules the removal
 * for when the fade ends. The pending removal is shared between the two calls, so a show that
 * arrives during a fade-out first completes that removal, which reports onDismiss before the new
 * onShow. setContent must run before show or dismiss, since both use the view and its animation.
 */
package com.valmelio.driver.widget.popView;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public class AttachContent implements IPopAttach {

    private View contentView;
    private PopAnimation popAnimation;
    private Runnable pendingRemoval;
    private final OnPopListener popListener;
    /**
     * Held weakly so this helper does not keep the activity's view tree alive; once it is
     * collected, show and dismiss return without doing anything.
     */
    private final WeakReference<View> view;

    AttachContent(Activity activity, OnPopListener popListener) {
        view = new WeakReference<View>(activity.findViewById(android.R.id.content));
        this.popListener = popListener;
    }

    @Override
    public void show() {
        final ViewGroup contentLayout = (ViewGroup) view.get();
        if (contentLayout == null) {
            return;
        }
        if (pendingRemoval != null) {
            // The delayed removal is cancelled and run now, so the view has no parent before
            // addView, which throws for a child that already has one.
            contentLayout.removeCallbacks(pendingRemoval);
            pendingRemoval.run();
        }
        contentLayout.addView(contentView);
        contentLayout.post(new Runnable() {
            @Override
            public void run() {
                popAnimation.startAnimation();
            }
        });
        if (popListener != null) {
            popListener.onShow();
        }
    }

    @Override
    public void dismiss() {
        final ViewGroup contentLayout = (ViewGroup) view.get();
        // A view without a parent was never shown or is already removed, so a second dismiss does
        // nothing.
        if (contentLayout == null || contentView.getParent() == null) {
            return;
        }
        popAnimation.dismissAnimation();
        pendingRemoval = new Runnable() {
            @Override
            public void run() {
                pendingRemoval = null;
                contentLayout.removeView(contentView);
                if (popListener != null) {
                    popListener.onDismiss();
                }
            }
        };
        // Removal waits one fade length, 300 ms, so the view leaves only after it has faded out.
        contentLayout.postDelayed(pendingRemoval, popAnimation.getDuration());
    }

    @Override
    public void setContent(View view) {
        this.contentView = view;
        popAnimation = new PopAnimation(view);
    }
}
