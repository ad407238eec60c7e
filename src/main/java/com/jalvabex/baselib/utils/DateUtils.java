/*
 * Converts between epoch timestamps and display strings, and reads parts of the current local date
 * and time. Second-based int timestamps are multiplied by 1000 before reaching Date, while
 * millisecond ones go straight through. getDaysOfNow measures age against getCurDay, the second at
 * which today began, and getDaysofNowDisplay maps that age to a dayLabels slot. A static
 * key-to-timestamp map, created lazily by setTimestamps and read by getTimestamp(String), is
 * shared by all callers without locking. All formatting and calendar fields use the default time
 * zone.
 */
package com.jalvabex.baselib.utils;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.shss.yunting.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Duration units in milliseconds, each built from the one before, so DAY is 86,400,000.
     */
    public static final long SEC = 1000;
    public static final long MINUTE = 60 * SEC;
    public static final long HOUR = 60 * MINUTE;
    public static final long DAY = 24 * HOUR;
    /**
     * Codes that nowOfBucket returns for the band the current hour falls in.
     */
    public final static int MORN = 96;
    public final static int NOON = 97;
    public final static int AFTERNOON = 98;
    public final static int NIGHT = 99;
    public final static int LATE_NIGHT = 100;

    /**
     * Indexed by getDaysofNowDisplay: slots 0 to 6 stand for exact day ages, and slots 7 to 12
     * cover growing ranges up to a year or more.
     */
    public static final String[] dayLabels = new String[]{"今天", "1天前", "2天前", "3天前", "4天前", "5天前", "6天前", "1周前", "1个月前", "2个月前", "3个月前", "半年前", "1年前"};

    public static String getDateStringDisplay(int seconds, Context context) {
        // The 1000l literal makes the multiplication happen in long, so large second counts don't
        // overflow int.
        long ms = seconds * 1000l;
        return getDateStringDisplay(ms, context);
    }

    /**
     * Picks a label by how far ms lies in the past. Under six hours, the hour count plus one is
     * passed as a format argument: 2.5 hours ago gives hour 2 and argument 3. Under a day, under
     * seven days and beyond each pick a fixed string resource. A zero or future interval returns
     * the plain yyyy-MM-dd date instead.
     */
    public static String getDateStringDisplay(long ms, Context context) {
        long interval = System.currentTimeMillis() - ms;
        //非未来
        if (interval > 0) {
            //一天以内
            if (interval < DAY) {
                int hour = (int) (interval / HOUR);
                // 六小时以内
                if (hour < 6) {
                    return context.getString(R.string.date_label_in_oneday_accurate, hour + 1);
                } else {
                    return context.getString(R.string.date_label_in_oneday);
                }
            }
            // 7天内
            else if (interval < DAY * 7) {
                return context.getString(R.string.date_label_oneday);
            } else {
                return context.getString(R.string.date_label_oneweek);
            }
        } else {
            Date date = new Date(ms);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            return sdf.format(date);
        }
    }

    public static int getDays(final long time) {
        long sec = time / 1000;
        // Whole days in a millisecond duration, truncated toward zero: 90,000,000 ms is 90,000 s,
        // which gives 1 day.
        int days = (int) (sec / 86400);
        return days;
    }


    /**
     * Counts calendar days back from the start of today, so any time before midnight counts as at
     * least day 1. A timestamp 10 hours before today's midnight gives 36000 / 86400 + 1 = 1.
     * Anything since midnight, or in the future, gives 0.
     */
    public static int getDaysOfNow(int seconds) {
        int oneday = 0;
        int days = 0;
        int nowSeconds = getCurDay();
        if (nowSeconds - seconds < 0) {
            return oneday;
        }
        days = (nowSeconds - seconds) / 86400 + 1;
        return days;
    }

    /**
     * Days 0 to 6 map one to one to a slot, 7 to 29 days land on slot 7, and the thresholds at 30,
     * 60, 90, 180 and 365 pick slots 8 to 12. For example, 45 days gives slot 8.
     */
    public static String getDaysofNowDisplay(int seconds) {
        int index = 0;
        int mDays = getDaysOfNow(seconds);
        if (mDays == 0) {
            index = 0;
        } else if (mDays == 1) {
            index = 1;
        } else if (mDays == 2) {
            index = 2;
        } else if (mDays == 3) {
            index = 3;
        } else if (mDays == 4) {
            index = 4;
        } else if (mDays == 5) {
            index = 5;
        } else if (mDays == 6) {
            index = 6;
        } else {
            //月
            if (mDays < 30) {
                index = 7;
            } else if (mDays < 60) {
                index = 8;
            } else if (mDays < 90) {
                index = 9;
            } else if (mDays < 180) {
                index = 10;
            } else if (mDays < 365) {
                index = 11;
            } else {
                index = 12;
            }
        }
        String dayString = dayLabels[index];
        return dayString;
    }


    /**
     * Current epoch time in seconds, truncated to int.
     */
    public static final int getTimestamp() {
        Date d = new Date();
        return (int) (d.getTime() / 1000);
    }

    public static final long getTimestampMs() {
        return System.currentTimeMillis();
    }

    public static final Date getDate() {
        Date date = new Date();
        return date;
    }

    /**
     * Formats now as yyyy-MM-dd and parses it back, which drops the time of day and leaves the
     * epoch second of today's local midnight. A parse failure returns 0.
     */
    public static final int getCurDay() {
        Date day = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String date = df.format(day);
        Date dateTime = null;
        try {
            dateTime = df.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(dateTime);
        long lTime = cal.getTimeInMillis() / (1000);
        return (int) lTime;
    }

    /**
     * Takes seconds and prints the full date and time with milliseconds and the zone offset.
     */
    public static String toString(final int timestamp) {
        Date date = new Date(timestamp * 1000L);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ", Locale.CHINA);
        String formated = format.format(date);
        return formated;
    }

    public static String getDateString(final int timestamp) {
        Date date = new Date(timestamp * 1000L);
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        String formated = format.format(date);
        return formated;
    }

    public static String getDayString() {
        Date day = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String date = df.format(day);
        return date;
    }

    public static String toDateTimeString(final long timestamp) {
        // Takes seconds, not milliseconds; the multiplication is done in long.
        Date date = new Date((long) (timestamp * 1000));
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA);
        return format.format(date);
    }

    public static String toShortDateString(final long timestamp) {
        Date date = new Date((long) (timestamp * 1000));
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA);
        return format.format(date);
    }

    /**
     * Unlike the other formatters, timestamp here is in milliseconds, and the pattern uses the
     * default locale.
     */
    public static String formatTimestamp(final long timestamp, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(timestamp);
    }

    /**
     * Compares year and day-of-year in the default zone, so two instants a few minutes apart on
     * either side of local midnight count as different days.
     */
    public static boolean isSameDay(final long timeMill1, final long timeMill2) {
        final Date date1 = new Date(timeMill1);
        final Date date2 = new Date(timeMill2);
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        c1.setTime(date1);
        int year1 = c1.get(Calendar.YEAR);
        int day1 = c1.get(Calendar.DAY_OF_YEAR);
        c2.setTime(date2);
        int year2 = c2.get(Calendar.YEAR);
        int day2 = c2.get(Calendar.DAY_OF_YEAR);

        if (year1 == year2 && day1 == day2) {
            return true;
        }
        return false;
    }

    public static boolean isSameYear(final long timeMill1, final long timeMill2) {
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        c1.setTimeInMillis(timeMill1);
        c2.setTimeInMillis(timeMill2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR);
    }

    /**
     * Sorts the current hour into four-hour bands: 7 to 10 is MORN, 11 to 14 NOON, 15 to 18
     * AFTERNOON and 19 to 22 NIGHT. Hours 23 through 6 fall to LATE_NIGHT. The minute and second
     * checks always hold, so only the hour decides.
     */
    public static int nowOfBucket() {
        Calendar c = Calendar.getInstance();
        int h = c.get(Calendar.HOUR_OF_DAY);
        int m = c.get(Calendar.MINUTE);
        int s = c.get(Calendar.SECOND);
        if ((h >= 7 && h <= 10) && m <= 59 && s <= 59) {
            return MORN;
        } else if ((h >= 11 && h <= 14) && m <= 59 && s <= 59) {
            return NOON;
        } else if ((h >= 15 && h <= 18) && m <= 59 && s <= 59) {
            return AFTERNOON;
        } else if ((h >= 19 && h <= 22) && m <= 59 && s <= 59) {
            return NIGHT;
        } else {
            return LATE_NIGHT;
        }
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getMonth() {
        // Calendar months are zero-based, so one is added to give 1 to 12.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DATE);
    }

    public static int getDayOfWeek() {
        // Calendar numbering, where Sunday is 1 and Saturday is 7.
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
    }

    public static int getHour() {
        // Twelve-hour value from 0 to 11; getHourOfData gives the 24-hour value.
        return Calendar.getInstance().get(Calendar.HOUR);
    }

    public static int getHourOfData() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinute() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    public static int getSecond() {
        return Calendar.getInstance().get(Calendar.SECOND);
    }

    public static int getWeek() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        return cal.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * Stays null until the first setTimestamps call, and getTimestamp treats null as holding no
     * entries.
     */
    private static ArrayMap<String, Long> timestamps;

    public static void setTimestamps(String key, long timestamp) {

        if (timestamps == null) {
            timestamps = new ArrayMap<>();
        }
        timestamps.put(key, timestamp);
    }

    /**
     * Returns 0 for an unknown key, a missing map or a stored null, so a stored 0 looks the same
     * as a missing entry.
     */
    public static long getTimestamp(String key) {
        long time = 0;
        if (timestamps != null && timestamps.containsKey(key) && timestamps.get(key) instanceof Long) {
            Long value = timestamps.get(key);
            time = value == null ? 0 : value;
        }
        return time;
    }

    /**
     * Gives a positive duration in its largest whole unit, counting a month as 30 days, and drops
     * the remainder. For example, 90,000,000 ms is under 30 days, so it yields 1 followed by the
     * day unit. Zero or negative input returns null, and anything under one second yields 0
     * seconds.
     */
    public static String transToUnitTime(long msec) {
        String unitTime = null;
        if (msec <= 0) {
            return unitTime;
        }
        long month = 30L * 24 * 60 * 60 * 1000;
        long result = msec / month;
        if (result > 0) {
            unitTime = result + "个月";
        } else {
            long day = 24 * 60 * 60 * 1000;
            result = msec / day;
            if (result > 0) {
                unitTime = result + "天";
            } else {
                long hour = 60 * 60 * 1000;
                result = msec / hour;
                if (result > 0) {
                    unitTime = result + "小时";
                } else {
                    long min = 60 * 1000;
                    result = msec / min;
                    if (result > 0) {
                        unitTime = result + "分钟";
                    } else {
                        long sec = 1000;
                        result = msec / sec;
                        unitTime = result + "秒";
                    }
                }
            }
        }
        return unitTime;
    }

    /**
     * 由yyyyMMdd转成时间戳
     *
     * @param date yyyyMMdd格式的日期
     * @return 秒级时间戳字符串
     */
    public static String dateToStamp(String date) throws ParseException {
        // Parses in the default time zone, so the result is local midnight of that date.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        Date date1 = simpleDateFormat.parse(date);
        long ts = date1.getTime();
        String res = String.valueOf(ts);
        //由于需要的是10位时间戳，所以由毫秒时间戳换为秒时间戳
        int length = res.length();
        // Dropping the last three digits equals dividing by 1000 for positive millisecond values
        // of more than three digits.
        return res.substring(0, length - 3);
    }
}
