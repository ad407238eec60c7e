/*
 * Reads device and display facts from Build constants and system services. Display size, density
 * and IMSI are kept in static fields, so after a successful read the value is reused without
 * asking WindowManager or TelephonyManager again. The Build getters read fresh values on every
 * call and cache nothing.
 */
package com.zalrelin.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 设备信息工具类
 */
public class DeviceInfo {

    /**
     * 缓存分辨率
     */
    private static int cachedHeight = 0;
    /**
     * Zero means not yet measured, so a display that reports zero is queried again on the next
     * call.
     */
    private static int cachedWidth = 0;
    /**
     * 缓存 dpi 信息
     */
    private static String cachedDpi;
    /**
     * 缓存 IMSI 信息
     */
    private static String cachedImsi;

    public static int displayHeight(Context ctx) {
        // Only the first nonzero reading is kept, and later calls return it unchanged.
        if (cachedHeight == 0) {
            WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            cachedHeight = dm.heightPixels;
        }

        return cachedHeight;
    }

    public static int displayWidth(Context ctx) {
        if (cachedWidth == 0) {
            WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            cachedWidth = dm.widthPixels;
        }

        return cachedWidth;
    }

    public static String geManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getDpi(Context ctx) {
        // Null or empty means not yet read. Once densityDpi is turned into text it is never empty,
        // so it is read only once.
        if (TextUtils.isEmpty(cachedDpi)) {
            WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            cachedDpi = String.valueOf(dm.densityDpi);
        }
        return cachedDpi;
    }

    /**
     * Unlike the other caches, the IMSI is read again on every call with a non-null context. A
     * null context returns the last stored value, which is null before any successful read.
     */
    public static String getIMSI(Context _context) {
        if (_context != null) {
            // Runtime permission checks exist only from API 23, so older devices go straight to
            // the lookup.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    _context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return "";
            }

            try {
                TelephonyManager tm = (TelephonyManager) _context.getSystemService(Context.TELEPHONY_SERVICE);
                cachedImsi = tm.getSubscriberId();
                // Keeps only the first five characters, so a 15-character id becomes characters 0
                // to 4. Shorter, empty or null results are stored as they are.
                if (!TextUtils.isEmpty(cachedImsi) && cachedImsi.length() >= 5) {
                    cachedImsi = cachedImsi.substring(0, 5);
                }
            } catch (Exception e) {
                return "";
            }
        }
        return cachedImsi;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSysOsVersion() {
        return String.valueOf(Build.VERSION.RELEASE);
    }

}
