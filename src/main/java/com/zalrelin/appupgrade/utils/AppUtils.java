/*
 * Package-manager helpers for the upgrade code: a reflective permission check, a launch intent for
 * another package, this app's own package info, and two ways to test whether a package is
 * installed. getPackageName, getVersionCode and getVersionName all build on getPackageInfo, which
 * returns null on any failure, so each of them falls back to an empty string or 0 instead of
 * throwing.
 */
package com.zalrelin.appupgrade.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Method;
import java.util.List;

public class AppUtils {

    private static final String LOG_TAG = "AppUtils";

    /**
     * ContextCompat is found by name through reflection, so this class has no compile-time
     * reference to it; if the class cannot be loaded, or the reflective call fails, the method
     * still answers true, so only an explicit non-granted result gives false.
     */
    public static boolean checkHasPermission(Context context, String permission) {
        Class clz = null;
        try {
            clz = Class.forName("androidx.core.content.ContextCompat");
        } catch (Exception ignored) {
        }
        if (clz == null) {
            try {
                clz = Class.forName("androidx.core.content.ContextCompat");
            } catch (Exception ignored) {
            }
        }
        if (clz == null) {
            return true;
        }
        try {
            Method checkSelfPermission = clz.getMethod("checkSelfPermission", Context.class, String.class);
            // The receiver is null because checkSelfPermission is static; the boxed result is
            // unboxed to int.
            int checkPermission = (int) checkSelfPermission.invoke(null, context, permission);
            if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                String exceptionMessage = "AppUtils You can fix this by adding the following to your AndroidManifest.xml file:\n"
                        + "<uses-permission android:name=\"" + permission + "\" />";
                LogUtils.i(exceptionMessage);
                return false;
            }
            return true;
        } catch (Exception e) {
            String exceptionMessage = "AppUtils " + e.toString();
            LogUtils.i(exceptionMessage);
        }
        return true;
    }

    /**
     * Returns null when no MAIN/LAUNCHER activity belongs to appPackageName, including when that
     * package is not installed; FLAG_ACTIVITY_NEW_TASK lets the intent be started from a
     * non-activity context.
     */
    @Nullable
    public static Intent getOpenAppIntent(Context context, String appPackageName) {
        PackageManager packageManager = context.getPackageManager();
        Intent mainIntent = new Intent(Intent.ACTION_MAIN);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        List<ResolveInfo> resInfoList = packageManager.queryIntentActivities(mainIntent, PackageManager.GET_ACTIVITIES);
        String className = null;
        for (ResolveInfo resInfo : resInfoList) {
            ActivityInfo activity = resInfo.activityInfo;
            // The first match wins, so for a package with several launcher activities the order
            // returned by queryIntentActivities decides which one opens.
            if (activity.packageName.equals(appPackageName)) {
                className = activity.name;
                break;
            }
        }
        if (TextUtils.isEmpty(className)) {
            return null;
        }
        // Pinning the explicit component makes the intent open that one activity instead of
        // showing a chooser.
        mainIntent.setComponent(new ComponentName(appPackageName, className));
        return mainIntent;
    }

    /**
     * Flags 0 request only the basic fields of the calling app's own package; any exception leaves
     * pi null.
     */
    public static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(), 0);
            return pi;
        } catch (Exception e) {
        }
        return pi;
    }

    @NonNull
    public static String getPackageName(Context context) {
        String packageName = "";
        try {
            PackageInfo packageInfo = getPackageInfo(context);
            if (packageInfo != null) {
                packageName = packageInfo.packageName;
            }
        } catch (Exception e) {
        }
        return packageName;
    }

    /**
     * A null context gives 0, and a null PackageInfo throws inside the try, which is also caught
     * and turned into 0.
     */
    @NonNull
    public static int getVersionCode(Context context) {
        try {
            return context != null ? getPackageInfo(context).versionCode : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    @NonNull
    public static String getVersionName(Context context) {
        try {
            // String.valueOf turns a null versionName into the text "null"; only a null context or
            // an exception gives an empty string.
            return context != null ? String.valueOf(getPackageInfo(context).versionName) : "";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Depends on getPackageInfo throwing for an absent package, so the catch is the normal
     * not-installed path and yields false.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(packageName, 256);
            if (info != null) {
                return true;
            }
        } catch (Exception e) {
            LogUtils.e("AppUtils 检查App是否安装异常。");
        }
        return false;
    }

    /**
     * Scans the full list returned by getInstalledPackages and logs each name, so the cost grows
     * with the number of packages; a null packageName never matches and gives false.
     */
    public static boolean isAppInInstalledPackages(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();

        List<PackageInfo> pinfos = packageManager.getInstalledPackages(0);
        for (PackageInfo packageInfo : pinfos) {
            LogUtils.d("AppUtils 检查App是否安装 packageName=" + packageInfo.packageName);
            if (packageInfo.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

}
