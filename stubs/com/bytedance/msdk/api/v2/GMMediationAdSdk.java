// Stand-in for the GroMore mediation SDK (not served): its configuration is ready once it is initialised; it tells the waiting callbacks then.
package com.bytedance.msdk.api.v2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class GMMediationAdSdk {
    private static final List<GMSettingConfigCallback> callbacks = new ArrayList<>();
    private static boolean configLoaded;
    public static GMAdConfig config;
    public static GMConfigUserInfoForSegment userInfo;
    public static int themeStatus;

    /**
     * Marks the configuration loaded at once; the real SDK fetches it remotely.
     */
    public static void initialize(Context context, GMAdConfig config) {
        GMMediationAdSdk.config = config;
        configLoaded = true;
        for (GMSettingConfigCallback c : new ArrayList<>(callbacks)) c.configLoad();
    }

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        callbacks.add(callback);
    }

    public static void unregisterConfigCallback(GMSettingConfigCallback callback) {
        callbacks.remove(callback);
    }

    public static void setUserInfoForSegment(GMConfigUserInfoForSegment info) {
        userInfo = info;
    }

    public static void setThemeStatus(int status) {
        themeStatus = status;
    }

    /**
     * Fixed string here; the real SDK returns its version number.
     */
    public static String getSdkVersion() {
        return "stand-in";
    }
}
