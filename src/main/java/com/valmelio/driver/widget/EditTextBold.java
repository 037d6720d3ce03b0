/*
 * An EditText whose typeface is made bold in every constructor.
 */
package com.valmelio.driver.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** An EditText with bold text. */
public class EditTextBold extends AppCompatEditText {

    public EditTextBold(Context context) {
        super(context);
        init();
    }

    public EditTextBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Reuses the current family, which super has already set from the XML attributes, and only
        // adds the bold style.
        setTypeface(getTypeface(), Typeface.BOLD);
    }
}
