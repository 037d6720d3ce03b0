package com.valmelio.driver.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** App-side time texts: chat-style times, durations, and the age check of push messages. */
public class TimeUtils {
    private static final TimeUtils INSTANCE = new TimeUtils();

    public static TimeUtils get() {
        return INSTANCE;
    }

    /**
     * A time (millis, or "yyyy-MM-dd HH:mm:ss") as chat lists show it: "HH:mm" today, "昨天 HH:mm"
     * yesterday, "MM-dd HH:mm" this year, else "yyyy-MM-dd HH:mm". Unreadable text is returned as is.
     */
    public String formatWeChatTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        Date date;
        try {
            date = new Date(Long.parseLong(time.trim()));
        } catch (NumberFormatException e) {
            try {
                date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
            } catch (ParseException ex) {
                return time;
            }
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        String hm = new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        Calendar yesterday = (Calendar) now.clone();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (yesterday.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && yesterday.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            return "昨天 " + hm;
        }
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
            if (days == 0) {
                return hm;
            }
            return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }

    /** Seconds as "mm:ss", or "HH:mm:ss" from one hour on. */
    public static String getTime(int seconds) {
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.CHINA, "%02d:%02d", m, s);
    }

    /** Whether the time (millis) lies more than one minute before now. */
    public static boolean isMoreThanOneMinuteAgo(long timeMillis) {
        return System.currentTimeMillis() - timeMillis > 60 * 1000L;
    }
}
