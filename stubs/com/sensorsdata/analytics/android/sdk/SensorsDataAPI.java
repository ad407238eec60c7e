// Stand-in for the Sensors analytics SDK (not served): keeps the events, profile and super-properties it is
// told, readable back, and logs each event; it sends nothing.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class SensorsDataAPI {
    private static final String TAG = "SA.SensorsDataAPI";
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    private final JSONObject superProperties = new JSONObject();
    private final JSONObject profile = new JSONObject();
    private final List<JSONObject> events = new ArrayList<>();
    private String anonymousId = UUID.randomUUID().toString();
    private SAConfigOptions options;
    private int flushNetworkPolicy;

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public static void startWithConfigOptions(Context context, SAConfigOptions options) {
        INSTANCE.options = options;
        SharedPreferences sp = context.getSharedPreferences("com.sensorsdata.analytics.android.sdk", Context.MODE_PRIVATE);
        String id = sp.getString("anonymous_id", null);
        if (id == null) sp.edit().putString("anonymous_id", id = INSTANCE.anonymousId).apply();
        INSTANCE.anonymousId = id;
    }

    /**
     * Fixed text in this stub, unlike the Sensors SDK, which returns its own version number.
     */
    public String getSdkVersion() {
        return "stand-in";
    }

    public String getAnonymousId() {
        return anonymousId;
    }

    public void setFlushNetworkPolicy(int policy) {
        flushNetworkPolicy = policy;
    }

    public synchronized void registerSuperProperties(JSONObject properties) {
        merge(properties, superProperties);
    }

    public synchronized JSONObject getSuperProperties() {
        return superProperties;
    }

    public synchronized void profileSet(String property, Object value) {
        try {
            profile.put(property, value);
        } catch (JSONException e) {
            Log.w(TAG, e);
        }
    }

    public synchronized JSONObject getProfile() {
        return profile;
    }

    /**
     * Records an event on every call here, while the Sensors SDK tracks the install only once per
     * installation.
     */
    public void trackAppInstall(JSONObject properties) {
        track("$AppInstall", properties);
    }

    /** Each event carries the super-properties, then its own properties. */
    public synchronized void track(String eventName, JSONObject properties) {
        // Only event, distinct_id and the merged properties go in, without the preset properties
        // such as $os, $model and $lib that the Sensors SDK adds.
        JSONObject event = new JSONObject();
        try {
            event.put("event", eventName);
            event.put("distinct_id", anonymousId);
            JSONObject all = new JSONObject();
            merge(superProperties, all);
            merge(properties, all);
            event.put("properties", all);
        } catch (JSONException e) {
            Log.w(TAG, e);
        }
        events.add(event);
        Log.i(TAG, "track " + event);
    }

    public synchronized List<JSONObject> getEvents() {
        return new ArrayList<>(events);
    }

    private static void merge(JSONObject from, JSONObject to) {
        if (from == null) return;
        try {
            for (Iterator<String> it = from.keys(); it.hasNext(); ) {
                String key = it.next();
                to.put(key, from.get(key));
            }
        } catch (JSONException e) {
            Log.w(TAG, e);
        }
    }
}
