/*
 * Static pass-through methods that keep no state, so each call reads DeviceInfo anew.
 */
package com.zalrelin.utils;

import android.content.Context;

/**
 * The device values of the report's preset properties, read through DeviceInfo.
 */
public class DeviceUtils {

    /**
     * Width then height, in pixels.
     */
    public static int[] getDeviceSize(Context context) {
        // Returns a fresh two-element array on each call, so callers may change it freely.
        return new int[]{DeviceInfo.displayWidth(context), DeviceInfo.displayHeight(context)};
    }

    public static String getManufacturer() {
        return DeviceInfo.geManufacturer();
    }

    public static String getModel() {
        return DeviceInfo.getModel();
    }

    public static String getOS() {
        return DeviceInfo.getSysOsVersion();
    }
}
