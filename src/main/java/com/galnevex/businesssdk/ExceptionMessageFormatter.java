/*
 * Joins a prefix and an exception message. A null prefix counts as empty, and a null exception or
 * message adds the text "null"; format(null, "x: ") gives "x: null".
 */
package com.galnevex.businesssdk;

/** Appends an exception's message to a prefix. */
public final class ExceptionMessageFormatter {
    private ExceptionMessageFormatter() {
    }

    public static String format(Throwable e, CharSequence prefix) {
        StringBuilder sb = new StringBuilder(prefix == null ? "" : prefix);
        sb.append(e == null ? "null" : e.getMessage());
        return sb.toString();
    }
}
