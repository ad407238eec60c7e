/*
 * Compares two epoch-millisecond timestamps by their calendar fields, each broken down by
 * android.text.format.Time in the default time zone.
 */
package com.zalrelin.utils;

import android.text.format.Time;

/**
 * 时间工具类
 */
public class DateUtils {

    public static boolean isSameDay(long milliSecond1, long milliSecond2) {
        Time t1 = new Time();
        t1.set(milliSecond1);

        Time t2 = new Time();
        t2.set(milliSecond2);

        // Only the date fields are compared, so 00:00 and 23:59 on one local day match.
        return t1.year == t2.year && t1.month == t2.month && t1.monthDay == t2.monthDay;
    }

    public static boolean isSameHour(long milliSecond1, long milliSecond2) {
        Time t1 = new Time();
        t1.set(milliSecond1);

        Time t2 = new Time();
        t2.set(milliSecond2);

        // The hour is checked as well, so the same clock hour on different days does not match.
        return t1.year == t2.year && t1.month == t2.month && t1.monthDay == t2.monthDay && t1.hour == t2.hour;
    }
}
