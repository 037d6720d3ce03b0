/*
 * An EditText set up in every constructor for numeric codes of up to six characters.
 */
package com.valmelio.driver.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** Input of a verification code: digits only, at most 6. */
public class VCEditText extends AppCompatEditText {

    public VCEditText(Context context) {
        super(context);
        init();
    }

    public VCEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VCEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // A number input type asks the keyboard for digits.
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // setFilters replaces any filters set in XML, maxLength included; the LengthFilter cuts
        // longer input, pasted text too, down to 6.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
    }
}
