/*
 * An input filter for money amounts. The parent key listener lets through digits and a decimal
 * point. The result is then refused if it starts with a superfluous 0 or has more decimal places
 * than digits allows, which is 2 by default and changed by setDigits.
 */
package com.valmelio.driver.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

public class MoneyValueFilter extends DigitsKeyListener {

    private static final String TAG = "MoneyValueFilter";

    //小数的位数
    private int digits = 2;

    public MoneyValueFilter() {
        super(false, true);
    }

    public MoneyValueFilter setDigits(int d) {
        digits = d;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);
        // if changed, replace the source
        if (out != null) {
            source = out;
            start = 0;
            end = out.length();
        }

        int len = end - start;

        // if deleting, source is empty
        // and deleting can't break anything
        if (len == 0) {
            return source;
        }

        // Typing a point at the very start becomes "0.".
        if (source.toString().equals(".") && dstart == 0) {
            return "0.";
        }


        // text after the edit is applied
        String destStr = dest.subSequence(0, dstart) + source.toString() + dest.subSequence(dend, dest.length());

        // With dest "0", typing 5 gives "05", which is refused. "0.5" passes, and so does a lone
        // "0".
        if (destStr.startsWith("0") && !destStr.startsWith("0.") && destStr.length() > 1) {
            return "";
        }


        int dlen = dest.length();

        for (int i = 0; i < dstart; i++) {
            // If a point already sits before the cursor, the digits after it are counted. For dest
            // "12.3" with 4 typed at the end, 4 - 3 + 1 = 2, which is allowed. A third decimal
            // gives 3 and is refused.
            if (dest.charAt(i) == '.') {
                // within decimal, we check digits
                return (dlen - (i + 1) + len <= digits)
                        ? new SpannableStringBuilder(source, start, end) : "";
            }
        }

        for (int i = start; i < end; ++i) {

            if (source.charAt(i) == '.') {
                len = dlen - dend + (end - (i + 1));
                if (len > digits) {
                    return "";
                }

                break;
            }
        }

        return new SpannableStringBuilder(source, start, end);
    }

}
