// Stand-in for the UMeng common SDK (not served): keeps the app key and channel it is started with.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static String appKey;
    public static String channel;
    public static boolean initialized;
    private static boolean logEnabled;

    public static void preInit(Context context, String appKey, String channel) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        preInit(context, appKey, channel);
        initialized = true;
        if (logEnabled) Log.i("UMConfigure", "init " + appKey + " " + channel);
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    /**
     * An empty body in this stub, while in the UMeng SDK this turns on encryption of the data it
     * reports.
     */
    public static void setEncryptEnabled(boolean enabled) {
    }
}
