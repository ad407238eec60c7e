/*
 * Lazily caches one item per store. get reads the preference string once and falls back to the
 * serializer's default; commit replaces the cached item before writing. Both methods are
 * synchronized on the store, so a commit can't interleave with a first load.
 */
package com.zalrelin.report.data.persistent;

import android.content.SharedPreferences;

import com.zalrelin.report.SALog;

import java.util.concurrent.Future;

/**
 * One item kept as a string under one preference key. The first get loads it, or creates it when
 * nothing is stored; commit keeps the new item and writes it back.
 */
public abstract class PersistentIdentity<T> {
    private final Future<SharedPreferences> loadStoredPreferences;
    private final String persistentKey;
    private final PersistentSerializer<T> serializer;
    private T item;

    PersistentIdentity(Future<SharedPreferences> loadStoredPreferences, String persistentKey, PersistentSerializer<T> serializer) {
        this.loadStoredPreferences = loadStoredPreferences;
        this.persistentKey = persistentKey;
        this.serializer = serializer;
    }

    public synchronized T get() {
        // Later calls return the same object, so changes made to it stay in memory only until it
        // is passed to commit.
        if (item == null) {
            String data = null;
            try {
                data = loadStoredPreferences.get().getString(persistentKey, null);
            } catch (Exception e) {
                SALog.d("Persistent", "cannot read " + persistentKey, e);
            }
            item = data == null ? serializer.create() : serializer.load(data);
        }
        return item;
    }

    public synchronized void commit(T item) {
        // The item is set before writing, so the new item holds in memory even when the write
        // below fails; apply writes to disk asynchronously.
        this.item = item;
        try {
            loadStoredPreferences.get().edit().putString(persistentKey, serializer.save(item)).apply();
        } catch (Exception e) {
            SALog.d("Persistent", "cannot write " + persistentKey, e);
        }
    }
}
