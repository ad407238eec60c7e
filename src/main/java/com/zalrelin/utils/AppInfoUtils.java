/*
 * Reads the running app's process name, label and version from the platform's activity and package
 * services.
 */
package com.zalrelin.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

public class AppInfoUtils {

    /**
     * The name of this process, or the package name when it can't be found.
     */
    public static String getProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The process list may be null. The pid match below picks this process's own entry, so a
        // secondary process of the app gets its own name rather than the package name.
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return context.getPackageName();
    }

    public static String getAppName(Context context) {
        // loadLabel gives a CharSequence, and String.valueOf turns it into a plain string.
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    /**
     * Empty when the package can't be read.
     */
    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
