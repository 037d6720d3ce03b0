package com.valmelio.driver.utils;

/** App-side string helper. */
public class StringUtils {

    /** "15.0" -> "15", "15.50" -> "15.5": drops trailing zeros and a trailing dot of a decimal. */
    public static String subZeroAndDot(String s) {
        if (s != null && s.indexOf('.') > 0) {
            s = s.replaceAll("0+?$", "");
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }
}
