/*
 * Way of hosting a pop view: set its content once, then show and dismiss it.
 */
package com.valmelio.driver.widget.popView;

import android.view.View;

public interface IPopAttach {

    public void show();
    public void setContent(View view);
    public void dismiss();

}
