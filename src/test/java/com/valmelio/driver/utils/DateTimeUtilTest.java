/*
 * Plain JVM tests of the date helpers, with no Android runner. They cover the minute-precision
 * comparison, day offsets from today and inclusive or exclusive range bounds. They also cover
 * mm:ss and hh:mm:ss duration text and the one-minute age check.
 */
package com.valmelio.driver.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** The date rules the line editor, the money lists and the order tab's reminder rely on. */
public class DateTimeUtilTest {

    @Test
    public void lineTimesCompareByMinuteAndUnreadableTimesNeverCountAsLater() {
        assertTrue(DateTimeUtil.isDateOneBigger("2024-05-02 08:00", "2024-05-01 23:00"));
        // Equal times are not counted as later, so the comparison is strict.
        assertFalse(DateTimeUtil.isDateOneBigger("2024-05-01 08:00", "2024-05-01 08:00"));
        assertFalse(DateTimeUtil.isDateOneBigger("2024-05-01 07:00", "2024-05-01 08:00"));
        // An empty first date cannot be parsed and counts as not later instead of throwing.
        assertFalse(DateTimeUtil.isDateOneBigger("", "2024-05-01 08:00"));
    }

    @Test
    public void oldDateCountsDaysFromTodayAndReminderWindowIsExclusive() {
        // Builds the expected date the same way from today's calendar, so the check holds on any
        // day it runs.
        Calendar in7 = Calendar.getInstance();
        in7.add(Calendar.DATE, 7);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(in7.getTime()), DateTimeUtil.getOldDate(7));

        // 2024-03-30 is 89 days after 2024-01-01 (31 + 29 + 29, as 2024 is a leap year), inside
        // 90; 2024-03-31 is exactly 90 and falls outside, so the bound is exclusive.
        assertTrue(DateTimeUtil.isDifferenceFirstInRange("2024-03-30", "2024-01-01", 90));
        assertFalse(DateTimeUtil.isDifferenceFirstInRange("2024-03-31", "2024-01-01", 90));
        // An empty second date makes the check false.
        assertFalse(DateTimeUtil.isDifferenceNewInRange("2024-03-31", "", 7));
    }

    @Test
    public void durationsAndPushAgeUseTheFormatsTheirCallersSplit() {
        // 65 seconds is 1 minute 5 seconds, shown as mm:ss; 3725 is 1 hour 2 minutes 5 seconds,
        // and from an hour up an hours field is added.
        assertEquals("01:05", TimeUtils.getTime(65));
        assertEquals("01:02:05", TimeUtils.getTime(3725));
        // 61 seconds ago is past the minute and 30 seconds is not; the margins absorb the time
        // between the two clock reads.
        assertTrue(TimeUtils.isMoreThanOneMinuteAgo(System.currentTimeMillis() - 61_000));
        assertFalse(TimeUtils.isMoreThanOneMinuteAgo(System.currentTimeMillis() - 30_000));
    }
}
