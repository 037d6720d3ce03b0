/*
 * Shows or hides the soft keyboard through InputMethodManager; a null view or a missing service
 * does nothing.
 */
package com.valmelio.driver.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Opens or closes the soft keyboard for a view. */
public class UtilsKeyBoard {

    public static void openKeybord(View view) {
        if (view == null) return;
        // The input method only shows for a focused view, so focus is taken first.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void closeKeybord(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding needs only the window token, so any view of the window works.
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
