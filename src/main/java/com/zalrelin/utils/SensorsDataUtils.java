/*
 * Helpers for the report's properties and device identifiers. There are two JSON merges, where the
 * super merge also folds keys that differ only in case, plus random and platform-read IDs.
 */
package com.zalrelin.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.zalrelin.report.SALog;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class SensorsDataUtils {

    public static String getUUID() {
        // Gives a new random UUID on each call, 36 characters with hyphens.
        return UUID.randomUUID().toString();
    }

    /**
     * Copies every key of source into dest, replacing what dest holds under that key.
     */
    public static void mergeJSONObject(JSONObject source, JSONObject dest) {
        try {
            for (Iterator<String> keys = source.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // A JSONException from put is logged and ends the loop, leaving dest partly
                // merged; a null source throws.
                dest.put(key, source.get(key));
            }
        } catch (JSONException e) {
            SALog.printStackTrace(e);
        }
    }

    /**
     * Like mergeJSONObject, but a source key also replaces a dest key that differs only in case.
     * A null source gives dest, a null dest a new object.
     */
    public static JSONObject mergeSuperJSONObject(JSONObject source, JSONObject dest) {
        // dest is changed in place and returned, not copied.
        JSONObject merged = dest == null ? new JSONObject() : dest;
        if (source == null) {
            return merged;
        }
        for (Iterator<String> keys = source.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // Matching keys are gathered first and removed after the scan, so merged isn't changed
            // while its keys are being iterated.
            List<String> sameNames = new ArrayList<>();
            for (Iterator<String> old = merged.keys(); old.hasNext(); ) {
                String oldKey = old.next();
                if (oldKey.equalsIgnoreCase(key)) {
                    sameNames.add(oldKey);
                }
            }
            for (String oldKey : sameNames) {
                merged.remove(oldKey);
            }
        }
        // For example, dest {"Name":1,"age":2} with source {"name":3} gives {"age":2,"name":3}.
        mergeJSONObject(source, merged);
        return merged;
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Empty where the platform doesn't allow reading it.
     */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getSerialNumber() {
        try {
            // From Android 8, getSerial needs a permission; the exception it throws without one is
            // caught below, like any other.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Build.getSerial() : Build.SERIAL;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getCarrier(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Null when the device has no telephony service.
        return manager == null ? null : manager.getSimOperatorName();
    }
}
