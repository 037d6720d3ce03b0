/*
 * Callbacks that report when a pop has been shown and when it has been dismissed.
 */
package com.valmelio.driver.widget.popView;

public interface OnPopListener {

    public void onShow();
    public void onDismiss();


}
