// Stand-in for the Funshion ad SDK (not served): keeps the app id it is started with.
package com.milavia.xm.ad;

import android.content.Context;

public class FSAD {
    public static String appId;

    public static void init(Context context, String appId) {
        FSAD.appId = appId;
    }
}
