/*
 * Fades a pop's content view in from fully transparent and back out. Both fades use the same 300
 * ms duration that callers read to time the view's removal.
 */
package com.valmelio.driver.widget.popView;

import android.view.View;

public class PopAnimation {

    private final View view;
    private int duration = 300;


    PopAnimation(View view) {
        this.view = view;
    }

    public int getDuration() {
        return duration;
    }

    void startAnimation() {
        view.setAlpha(0);
        view.animate().alpha(1).setDuration(duration).start();

    }

    void dismissAnimation() {
        view.animate().alpha(0).setDuration(duration).start();
    }

    public void setPivot(int pivotX, int pivotY) {
    }

    public void setPivot(int[] pivot) {
    }
}
