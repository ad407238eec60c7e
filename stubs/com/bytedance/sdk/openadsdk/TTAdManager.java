// Stand-in for the ByteDance ad SDK (not served): makes the loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    public String getSDKVersion() {
        // A fixed string here, unlike the real manager, which returns its SDK version.
        return "stand-in";
    }
}
