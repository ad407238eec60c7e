/*
 * Limits how often an action runs, keyed by a flag string. The first call for a key, or a call
 * more than the interval after the last accepted one, returns false and records the time; calls
 * inside the interval return true and leave the time unchanged. The LRU cache holds at most 10
 * keys, and an evicted key is treated as new.
 */
package com.lanrolor.fantasyhouse.utils;

import androidx.collection.LruCache;

//防频繁限制工具类, 控制用户使用此功能的频次
public class FastRequestRestrictUtils {
    /**
     * In milliseconds.
     */
    private static final int defaultIntervalTime = 1500;
    private static final int maxCacheSize = 10;
    private static final LruCache<String, Long> requestTimes = new LruCache<>(maxCacheSize);

    public static boolean isFast(String flag) {
        return checkFast(flag, defaultIntervalTime);
    }

    public static boolean isFast(String flag, int intervalTime) {
        return checkFast(flag, intervalTime);
    }

    private static boolean checkFast(String flag, int intervalTime) {
        Long lastTime = FastRequestRestrictUtils.requestTimes.get(flag);
        if (lastTime == null || lastTime <= 0) {
            FastRequestRestrictUtils.requestTimes.put(flag, System.currentTimeMillis());
            return false;
        }
        long now = System.currentTimeMillis();
        // A gap exactly equal to the interval still counts as fast: last 1000 and now 2500 with
        // interval 1500 returns true.
        if (now - lastTime > intervalTime) {
            FastRequestRestrictUtils.requestTimes.put(flag, now);
            return false;
        }
        return true;
    }
}
