/*
 * Timestamp formatting and calendar comparisons on epoch milliseconds, all in the device's default
 * time zone. isSameDay and isSameHour compare year, month and day fields, plus the hour for
 * isSameHour.
 */
package com.zalrelin.appupgrade.utils;

import android.text.format.Time;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtils {

    public static String formatDateMinute(long when) {
        return formatTimestamp(when, "yyyy/MM/dd HH:mm");
    }

    public static String formatTimestamp(long timestamp, String pattern) {
        // A new formatter is built on each call, so nothing is shared between threads; a long of 0
        // formats as "1970/01/01 00:00" in UTC with the minute pattern.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        return sdf.format(timestamp);
    }

    public static boolean isSameDay(long timestamp1, long timestamp2) {
        Time t1 = new Time();
        t1.set(timestamp1);
        Time t2 = new Time();
        t2.set(timestamp2);
        // Comparing fields rather than subtracting millis treats 23:59 and 00:01 on the next day
        // as different days.
        return (t1.year == t2.year) && (t1.month == t2.month) && (t1.monthDay == t2.monthDay);
    }

    public static boolean isSameHour(long timestamp1, long timestamp2) {
        Time t1 = new Time();
        t1.set(timestamp1);
        Time t2 = new Time();
        t2.set(timestamp2);
        return (t1.year == t2.year) && (t1.month == t2.month) && (t1.monthDay == t2.monthDay) && (t1.hour == t2.hour);
    }
}
