/*
 * Checks the phone, ID-card and bank-card validators with one or two passing inputs and several
 * failing ones each; the tests share no state.
 */
package com.pelvolix.commonlibrary.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The form checks the login, verification and bank-card screens run before sending. */
public class StringUtilsTest {

    @Test
    public void phoneNumberNeedsElevenDigitsStartingWith1And3To9() {
        assertTrue(StringUtils.isPhoneNumber("13800138000"));
        // The second digit 2 falls outside 3 to 9, so the number is rejected even though it has
        // eleven digits.
        assertFalse(StringUtils.isPhoneNumber("12800138000"));
        assertFalse(StringUtils.isPhoneNumber("1380013800"));
        assertFalse(StringUtils.isPhoneNumber("138001380001"));
        assertFalse(StringUtils.isPhoneNumber(null));
    }

    @Test
    public void idCardChecksDateAndCheckCharacter() {
        assertTrue(StringUtils.isIdCard("11010519491231002X"));
        assertTrue(StringUtils.isIdCard("11010519491231002x"));
        // This is the valid case with only its last character changed, so only the check character
        // fails.
        assertFalse(StringUtils.isIdCard("110105194912310021"));
        assertFalse(StringUtils.isIdCard("11010519491331002X"));
        assertFalse(StringUtils.isIdCard("1101051949123100"));
    }

    @Test
    public void bankCardNeedsLuhnValidDigitsSpacesAllowed() {
        assertTrue(StringUtils.isBankCard("6217000010000000003"));
        assertTrue(StringUtils.isBankCard("4111 1111 1111 1111"));
        // The last digit differs from a passing card number, so the Luhn sum no longer checks out.
        assertFalse(StringUtils.isBankCard("4111111111111112"));
        assertFalse(StringUtils.isBankCard("41111111111"));
        assertFalse(StringUtils.isBankCard("4111a11111111111"));
    }

}
