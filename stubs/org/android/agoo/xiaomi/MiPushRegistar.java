// Stand-in for the vendor push channel of the UMeng push SDK (not served): a device's push service, which
// this machine doesn't have, so registering does nothing.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {
    public static void register(Context context, String appId, String appKey) {
    }
}
