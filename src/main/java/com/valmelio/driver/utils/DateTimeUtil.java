package com.valmelio.driver.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Date strings of the money, oil and line screens, and the date comparisons they rely on. */
public class DateTimeUtil {

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** Today, "yyyy-MM-dd". */
    public static String getStringDateHaveDay() {
        return format("yyyy-MM-dd", new Date());
    }

    /** This month, "yyyy-MM". */
    public static String getStringDateNoDay() {
        return format("yyyy-MM", new Date());
    }

    /** Now, "yyyy-MM-dd HH:mm:ss". */
    public static String getStringDateHaveSecondTime() {
        return format("yyyy-MM-dd HH:mm:ss", new Date());
    }

    public static String getStringDateYMD(Date date) {
        return format("yyyy-MM-dd", date);
    }

    public static String getStringDateYM(Date date) {
        return format("yyyy-MM", date);
    }

    /** Today moved by distanceDay days (0 = today, 7 = a week on), "yyyy-MM-dd". */
    public static String getOldDate(int distanceDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, distanceDay);
        return format("yyyy-MM-dd", calendar.getTime());
    }

    /** Whether time1 is later than time2 ("yyyy-MM-dd HH:mm"); an unreadable time gives false. */
    public static boolean isDateOneBigger(String time1, String time2) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        try {
            return sdf.parse(time1).getTime() > sdf.parse(time2).getTime();
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }

    /** Whether the days from mark to now ("yyyy-MM-dd") are fewer than range. */
    public static boolean isDifferenceFirstInRange(String now, String mark, int range) {
        return daysBetween(mark, now) < range;
    }

    /** Same rule as isDifferenceFirstInRange, for the repeated (weekly) reminder. */
    public static boolean isDifferenceNewInRange(String now, String mark, int range) {
        return daysBetween(mark, now) < range;
    }

    private static long daysBetween(String from, String to) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            return (sdf.parse(to).getTime() - sdf.parse(from).getTime()) / (24L * 60 * 60 * 1000);
        } catch (ParseException | NullPointerException e) {
            return Long.MAX_VALUE;
        }
    }
}
