/*
 * Keeps an ad-free deadline in shared preferences and pauses the aggregated ads while any ad-free
 * time remains. The current time comes from DateUtils.currentTimeMillisFromNet, and the remaining
 * time is max(0, deadline - now). checkAdFreeState calls queryAdFreeState, which calls
 * queryAdFreeTotalDuration; the time callback computes the durations,
 * OnAdFreeTotalDurationCallbackForIsAdFree turns them into a boolean, and AggregateAD.setPause
 * receives it. addOfflineAdFreeDuration and cancelAdFree rewrite the deadline and then run that
 * check again. prefs is opened on first use and shared by all the static methods.
 */
package com.lanrolor.fantasyhouse.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.quadalio.core.api.AggregateAD;
import com.lanrolor.fantasyhouse.App;

public class AdFreeManager {

    private static final String TAG = "AdFreeManager";
    /**
     * Bound to the main looper, so state callbacks are always posted to the main thread.
     */
    private final static Handler mainHandler = new Handler(Looper.getMainLooper());

    private AdFreeManager() {
    }

    private static SharedPreferences prefs;

    public interface OnAdFreeStateCallback {
        public void onAdFreeState(boolean isAdFreeState);
    }

    public interface OnAdFreeTotalDurationCallback {
        public void onAdFreeTotalDuration(long totalDuration, long onlineDuration, long offlineDuration);
    }

    /**
     * 查询免广告状态并同步广告暂停状态（免广告剩余时间大于零时暂停广告）
     *
     * @param onAdFreeStateCallback 如果不需要结果则可传空，结果在主线程回调
     */
    public static void checkAdFreeState(@Nullable OnAdFreeStateCallback onAdFreeStateCallback) {
        // Ads are paused exactly when the remaining time is positive. With a null callback only
        // the pause state is updated.
        AdFreeManager.queryAdFreeState(isAdFree -> {
            AggregateAD.setPause(isAdFree);
            if (onAdFreeStateCallback != null) {
                mainHandler.post(() -> onAdFreeStateCallback.onAdFreeState(isAdFree));
            }
        });
    }

    /**
     * 不查询余额，直接更新离线免广告期限
     * * 1.判断离线绝对期限有效期
     * 2.有效期内，累加
     * 3.无效期内（包含首次和过期后），以当前时间继续累加
     */
    public static void addOfflineAdFreeDuration(long addDuration) {
        DateUtils.currentTimeMillisFromNet(netCurrentTimeMillis -> {
            long deadline = getOfflineDeadline();
            // 有效期内，累加
            if (deadline > netCurrentTimeMillis) {
                saveOfflineDeadline(deadline + addDuration);
            } else {// 无效期内（包含首次和过期后），以当前时间继续累加
                saveOfflineDeadline(netCurrentTimeMillis + addDuration);
            }
            // 刷新免广告状态
            refreshAdFreeState();
        });
    }

    /**
     * Writing 0 puts the deadline at or before now, so the remaining time becomes 0. With
     * applyState false the ad pause state stays as it is until the next check.
     */
    public static void cancelAdFree(boolean applyState) {
        saveOfflineDeadline(0L);
        if (applyState) {
            refreshAdFreeState();
        }
    }

    private static void refreshAdFreeState() {
        checkAdFreeState(null);
    }


    public static void queryAdFreeTotalDuration(@Nullable OnAdFreeTotalDurationCallback onAdFreeTotalDurationCallback) {
        DateUtils.currentTimeMillisFromNet(new OnAdFreeTotalDurationCurrentTimeMillisFromNetCallback(onAdFreeTotalDurationCallback));
    }

    public static class OnAdFreeTotalDurationCurrentTimeMillisFromNetCallback implements DateUtils.OnNetCurrentTimeMillisCallback {
        private final OnAdFreeTotalDurationCallback callback;

        public OnAdFreeTotalDurationCurrentTimeMillisFromNetCallback(@Nullable OnAdFreeTotalDurationCallback onAdFreeTotalDurationCallback) {
            this.callback = onAdFreeTotalDurationCallback;
        }

        @Override
        public void onRunInUIThreadNetCurrentTimeMillis(long netCurrentTimeMillis) {
            // With no callback nothing is computed.
            if (callback == null) return;
            // The end time is never earlier than now, so offlineDuration is never negative.
            long offlineEndTimeMillis = Math.max(netCurrentTimeMillis, getOfflineDeadline());
            // For any non-negative now this equals now, so onlineDuration is 0 and the total
            // equals the offline remainder.
            long onlineEndTimeMillis = Math.max(netCurrentTimeMillis, 0L);
            long endTimeMillis = Math.max(offlineEndTimeMillis, onlineEndTimeMillis);
            // Example: now 1000 and deadline 4000 give a total of 3000, offline 3000 and online 0.
            long x = endTimeMillis - netCurrentTimeMillis;
            long dsj = onlineEndTimeMillis - netCurrentTimeMillis;
            long xxsj = offlineEndTimeMillis - netCurrentTimeMillis;
            x = Math.max(0L, x);
            DebugUtils.i(TAG, "免广剩余时间=" + x + " offlineDuration=" + xxsj + " onlineDuration=" + dsj);
            callback.onAdFreeTotalDuration(x, dsj, xxsj);
        }
    }

    public static class OnAdFreeTotalDurationCallbackForIsAdFree implements OnAdFreeTotalDurationCallback {
        private final OnAdFreeStateCallback callback;

        public OnAdFreeTotalDurationCallbackForIsAdFree(OnAdFreeStateCallback onAdFreeStateCallback) {
            this.callback = onAdFreeStateCallback;
        }

        @Override
        public void onAdFreeTotalDuration(long totalDuration, long onlineDuration, long offlineDuration) {
            // Any positive total counts as ad-free.
            if (callback != null) callback.onAdFreeState(totalDuration > 0);
        }
    }


    public static long getOfflineDeadline() {
        if (prefs == null)
            prefs = App.getINSTANCE().getSharedPreferences("ad_free_sp", Context.MODE_PRIVATE);
        // With nothing stored the deadline is 0, which means no ad-free time.
        return prefs.getLong("offline_deadline", 0);
    }

    private static void saveOfflineDeadline(long value) {
        if (prefs == null)
            prefs = App.getINSTANCE().getSharedPreferences("ad_free_sp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("offline_deadline", value);
        // apply updates the in-memory values at once and writes to disk later, so the refresh that
        // follows sees the new deadline.
        editor.apply();
    }


    private static void queryAdFreeState(@Nullable OnAdFreeStateCallback onAdFreeStateCallback) {
        queryAdFreeTotalDuration(new OnAdFreeTotalDurationCallbackForIsAdFree(onAdFreeStateCallback));
    }


}
