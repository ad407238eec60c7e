// Stand-in for the Funshion ad SDK (not served): its log switch and error log.
package com.milavia.xm.utils;

import android.util.Log;

public class FSLogcatUtils {
    public static boolean isLog;

    public static void e(String tag, String msg) {
        if (isLog) Log.e(tag, msg);
    }
}
