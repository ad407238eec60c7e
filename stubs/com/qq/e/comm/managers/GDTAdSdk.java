// Stand-in for the GDT ad SDK (not served): keeps the app id it is started with.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    public static String appId;

    public static void init(Context context, String appId) {
        GDTAdSdk.appId = appId;
    }
}
