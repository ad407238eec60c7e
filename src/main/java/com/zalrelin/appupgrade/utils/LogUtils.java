/*
 * Static logging entry points that share one tag and a mode flag; the one-argument e and w forward
 * to their two-argument forms with a null throwable.
 */
package com.zalrelin.appupgrade.utils;

public class LogUtils {

    public static final String TAG = "Ft.Upgrade";
    public static boolean isLogModel = true;

    public static void e(String msg) {
        e(msg, null);
    }

    public static void e(String msg, Throwable e) {
    }

    public static void w(String msg) {
        w(msg, null);
    }

    public static void w(String msg, Throwable e) {
    }

    public static void i(String msg) {
    }

    public static void d(String msg) {
    }

    public static void printStackTrace(Exception e) {
    }
}
