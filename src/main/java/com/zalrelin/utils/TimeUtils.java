/*
 * Formats and compares times for reporting, using SimpleDateFormat instances cached by locale and
 * pattern, with one instance per thread. The Date and timestamp formatters all go through
 * getFormat, which returns the calling thread's formatter from a synchronized map. If formatting
 * fails, they log through SALog and return an empty string. Other helpers compute the device's
 * zone offset, check a time against a fixed reference instant, convert Date values inside a
 * JSONObject to strings, and compare two millisecond timestamps by calendar day or hour in the
 * default time zone.
 */
package com.zalrelin.utils;

import android.text.TextUtils;

import com.zalrelin.report.SALog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TimeUtils
{
	public static final String YYYY_MM_DD = "yyyy-MM-dd";

	private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss.SSS";

	/**
	 * Keys have the form "locale|pattern". Each entry is a ThreadLocal because SimpleDateFormat is
	 * not thread-safe, so each thread gets its own instance.
	 */
	private static Map<String, ThreadLocal<SimpleDateFormat>> FORMAT_CACHE = new HashMap<String, ThreadLocal<SimpleDateFormat>>();

	private static synchronized SimpleDateFormat getFormat(final String pattern, final Locale locale) {
		final String cacheKey = (locale == null ? Locale.getDefault() : locale) + "|" + pattern;
		ThreadLocal<SimpleDateFormat> threadLocal = FORMAT_CACHE.get(cacheKey);
		if (threadLocal == null) {
			threadLocal = new ThreadLocal<SimpleDateFormat>() {
				@Override
				public SimpleDateFormat initialValue() {
					try {
						if (locale == null) {
							// 使用默认locale
							return new SimpleDateFormat(pattern, Locale.getDefault());
						} else {
							return new SimpleDateFormat(pattern, locale);
						}
					} catch (Exception e) {
						SALog.printStackTrace(e);
					}
					return null;
				}
			};

			// The ThreadLocal is stored only if it built a formatter. A pattern that fails to
			// construct is retried on every call, and null is returned each time.
			if (threadLocal.get() != null) {
				FORMAT_CACHE.put(cacheKey, threadLocal);
			}
		}
		return threadLocal.get();
	}

	public static String formatDate(Date date) {
		return formatDate(date, DEFAULT_PATTERN);
	}


	/**
	 * 格式化时间
	 * @param timeStamp 毫秒时间戳
	 * @param pattern 格式，为空时使用默认格式
	 * @return 格式化后的字符串，失败时返回空串
	 */
	public static String formatTime(long timeStamp, String pattern) {
		String str = "";
		SimpleDateFormat sdf = getFormat(TextUtils.isEmpty(pattern) ? DEFAULT_PATTERN : pattern, Locale.getDefault());
		if (sdf == null) {
			return str;
		}

		try {
			str = sdf.format(timeStamp);
		} catch (IllegalArgumentException e) {
			// in case of pattern format issue, return empty string
			SALog.printStackTrace(e);
		}
		return str;
	}

	public static Integer getZoneOffset() {
		try {
			Calendar cal = Calendar.getInstance(Locale.getDefault());
			// ZONE_OFFSET plus DST_OFFSET gives milliseconds east of UTC. Dividing by 60000 turns
			// that into minutes, and negating it flips the sign, so UTC+8 gives -480.
			return -(cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET)) / 60000;
		} catch (Exception e) {
			SALog.printStackTrace(e);
		}
		return null;
	}

	/**
	 * Returns true only for times strictly after a fixed reference instant, which is parsed in the
	 * default locale and time zone. A parse failure counts as invalid.
	 */
	public static boolean isDateValid(Date time) {
		boolean isAfter = false;
		try {
			Date date = getFormat(DEFAULT_PATTERN, Locale.getDefault()).parse("2015-05-15 10:24:00.000");
			isAfter = time.after(date);
		} catch (ParseException e) {
			SALog.printStackTrace(e);
			return false;
		}
		return isAfter;
	}
	public static boolean isDateValid(long time) {
		boolean isAfter = false;
		try {
			Date date = getFormat(DEFAULT_PATTERN, Locale.getDefault()).parse("2015-05-15 10:24:00.000");
			if(date == null){
				return false;
			}
			isAfter = date.getTime() < time;
		} catch (ParseException e) {
			SALog.printStackTrace(e);
			return false;
		}
		return isAfter;
	}

	public static String formatDate(Date date, String pattern) {
		return formatDate(date, pattern, Locale.getDefault());
	}

	public static String formatDate(Date date, Locale local) {
		return formatDate(date, DEFAULT_PATTERN, local);
	}

	public static String formatDate(Date date, String pattern, Locale locale) {
		String str = "";
		SimpleDateFormat dateFormat = getFormat(TextUtils.isEmpty(pattern) ? DEFAULT_PATTERN : pattern, locale);
		if (dateFormat == null) {
			return str;
		}

		try {
			str = dateFormat.format(date);
		} catch (IllegalArgumentException e) {
			// in case of pattern format issue, return empty string
			SALog.printStackTrace(e);
		}
		return str;
	}

	public static JSONObject formatDate(JSONObject properties) {
		if (properties == null) {
			return new JSONObject();
		}
		try {
			Iterator iterator = properties.keys();
			while (iterator.hasNext()) {
				String key = (String) iterator.next();
				Object value = properties.get(key);
				if (value instanceof Date) {
					// Date values are replaced in place with text in the default pattern,
					// formatted with Locale.CHINA. Other values are left as they are, and the same
					// object is returned.
					properties.put(key, formatDate((Date) value, Locale.CHINA));
				}
			}
		} catch (JSONException e) {
			SALog.printStackTrace(e);
		}
		return properties;
	}

	public static boolean isSameDay(long millis1, long millis2) {
		Date date1 = new Date(millis1);
		Date date2 = new Date(millis2);
		// Both calendars use the default time zone, so the same pair of instants can count as one
		// day on one device and two days on another.
		Calendar cal1 = Calendar.getInstance();
		Calendar cal2 = Calendar.getInstance();
		cal1.setTime(date1);
		int year1 = cal1.get(Calendar.YEAR);
		int day1 = cal1.get(Calendar.DAY_OF_YEAR);

		cal2.setTime(date2);
		int year2 = cal2.get(Calendar.YEAR);
		int day2 = cal2.get(Calendar.DAY_OF_YEAR);

		if ((year1 == year2) && (day1 == day2)) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean isSameHour(long millis1, long millis2) {
		Date date1 = new Date(millis1);
		Date date2 = new Date(millis2);
		Calendar cal1 = Calendar.getInstance();
		Calendar cal2 = Calendar.getInstance();
		cal1.setTime(date1);
		int year1 = cal1.get(Calendar.YEAR);
		int day1 = cal1.get(Calendar.DAY_OF_YEAR);
		int hour1 = cal1.get(Calendar.HOUR_OF_DAY);

		cal2.setTime(date2);
		int year2 = cal2.get(Calendar.YEAR);
		int day2 = cal2.get(Calendar.DAY_OF_YEAR);
		int hour2 = cal2.get(Calendar.HOUR_OF_DAY);

		// Year and day-of-year must also match, so that equal hours on different days are not
		// treated as the same hour.
		if ((year1 == year2) && (day1 == day2) && (hour1 == hour2)) {
			return true;
		} else {
			return false;
		}
	}

}
