/*
 * Opens one private preferences file and hands it, as a future, to whichever store loadPersistent
 * names. initLoader must run first; otherwise the stores get a null future.
 */
package com.zalrelin.report.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalrelin.report.data.persistent.PersistentIdentity;
import com.zalrelin.report.data.persistent.PersistentLastDayProperties;
import com.zalrelin.report.data.persistent.PersistentSuperProperties;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Makes the report's stores over its own preferences file.
 */
public class PersistentLoader {
    private static final String SP_NAME = "com.zalrelin.report.persistent";
    private static Future<SharedPreferences> storedPreferences;

    public static void initLoader(Context context) {
        FutureTask<SharedPreferences> task = new FutureTask<>(() -> context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE));
        // The task runs at once on the calling thread, so the future is already done and the
        // stores' get calls never wait.
        task.run();
        storedPreferences = task;
    }

    /**
     * "super_properties" and "last_day_data" name the two stores; any other key gives null.
     */
    public static PersistentIdentity<?> loadPersistent(String persistentKey) {
        // Each call makes a new store with its own cached item. A null key throws, as a switch on
        // a String does.
        switch (persistentKey) {
            case "super_properties":
                return new PersistentSuperProperties(storedPreferences);
            case "last_day_data":
                return new PersistentLastDayProperties(storedPreferences);
            default:
                return null;
        }
    }
}
