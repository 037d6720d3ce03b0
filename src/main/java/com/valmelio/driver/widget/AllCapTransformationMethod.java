/*
 * Changes only how letters are drawn: allCap true shows a–z as A–Z, false shows A–Z as a–z, and
 * every other character is left as it is.
 */
package com.valmelio.driver.widget;

import android.text.method.ReplacementTransformationMethod;

/** Shows letters upper-case (plate numbers) when allCap, leaving the text itself unchanged. */
public class AllCapTransformationMethod extends ReplacementTransformationMethod {
    /**
     * Both arrays must match index for index, since a char's position in the original array picks
     * its replacement.
     */
    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
    private final boolean allCap;

    public AllCapTransformationMethod(boolean allCap) {
        this.allCap = allCap;
    }

    @Override
    protected char[] getOriginal() {
        return allCap ? LOWER : UPPER;
    }

    @Override
    protected char[] getReplacement() {
        return allCap ? UPPER : LOWER;
    }
}
