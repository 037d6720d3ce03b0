package com.pelvolix.commonlibrary.utils;

import java.util.regex.Pattern;

/**
 * Text checks used by the forms (phone, ID card, bank card) and null-safe text helpers.
 */
public class StringUtils {
    /** Mainland mobile number: 11 digits starting with 1 and a second digit 3-9. */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /** 18-character resident ID: 6-digit area, birth date 18xx-20xx, 3-digit sequence, check char. */
    private static final Pattern ID_CARD_18 =
            Pattern.compile("^\\d{6}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dXx]$");
    private static final Pattern BANK_CARD = Pattern.compile("^\\d{12,19}$");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** Empty, only whitespace, or the literal "null". */
    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().length() == 0 || "null".equals(text.toString().trim());
    }

    /** The text, or "" when it is null. */
    public static String formatEmpty(String text) {
        return text == null ? "" : text;
    }

    /** The value, or defaultText when the value is empty. */
    public static String formatEmpty(String defaultText, String value) {
        return isEmpty(value) ? defaultText : value;
    }

    /** The text, or "" when it is blank. */
    public static String isEmptyFormat(String text) {
        return isBlank(text) ? "" : text;
    }

    /** The phone with its 4th-7th digits hidden ("12345678901" gives "123****8901"); shorter text as it is. */
    public static String getPhoneHide4(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    /** An 18-character ID number whose last character is the ISO 7064 check of the first 17. */
    public static boolean isIdCard(String idCard) {
        if (idCard == null || !ID_CARD_18.matcher(idCard.trim()).matches()) {
            return false;
        }
        String id = idCard.trim();
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return Character.toUpperCase(id.charAt(17)) == ID_CHECK[sum % 11];
    }

    /** 12 to 19 digits (spaces allowed between groups) passing the Luhn check. */
    public static boolean isBankCard(String cardNumber) {
        if (cardNumber == null) {
            return false;
        }
        String digits = cardNumber.replace(" ", "");
        if (!BANK_CARD.matcher(digits).matches()) {
            return false;
        }
        int sum = 0;
        boolean doubleIt = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int d = digits.charAt(i) - '0';
            if (doubleIt) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            doubleIt = !doubleIt;
        }
        return sum % 10 == 0;
    }
}
