// Stand-in for the ByteDance ad SDK (not served): starts at once and hands out the ad manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import adstandin.PlainAd;

public class TTAdSdk {
    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    private static final TTAdManager MANAGER = new TTAdManager();
    public static TTAdConfig config;

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        TTAdSdk.config = config;
        // This stub always succeeds and never calls fail, unlike the real init, which reports
        // failures.
        PlainAd.post(callback::success);
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
