/*
 * Measures how long the app stays in the foreground each calendar day and keeps the day's start
 * timestamp and running total in AggregateSp. launch must run first: it registers this single
 * instance for activity lifecycle and memory-trim callbacks and zeroes the total when the stored
 * start lies on another day. A resume after the app was seen in the background opens a span in
 * backToFrontTime, and onActivityStopped or onTrimMemory closes it in frontToBackTime.
 * updateAppActiveTotalDuration then folds that span into the stored total. The background and flag
 * fields and sAppState carry what one callback saw on to the next.
 */
package com.quadalio.core.api;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PowerManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quadalio.common.utils.ActivityUtils;
import com.quadalio.common.utils.DateUtils;
import com.quadalio.common.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class AppActiveMonitoring implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    private static final String TAG = "AppActiveMonitoring";

    /**
     * Used only for log output; format receives a long millisecond value, which the formatter
     * accepts as a Number.
     */
    private final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

    public static final int STATE_NORMAL = 0;
    public static final int STATE_BACK_TO_FRONT = 1;
    public static final int STATE_FRONT_TO_BACK = 2;

    /**
     * Written by the resume, stop and trim callbacks; updateAppActiveTotalDuration adds time only
     * while it holds STATE_FRONT_TO_BACK.
     */
    private int sAppState = STATE_NORMAL;
    private PowerManager mPowerManager;
    /**
     * Set by onTrimMemory when the system reports hidden UI or background, while flag is set by
     * onActivityStopped. Either one makes the next onActivityResumed count as a return from the
     * background, and that resume clears both.
     */
    private boolean background;
    private boolean flag;
    private Application mApplication;
    /**
     * Start of the current foreground span. launch sets it to the launch time, and after each
     * flush it moves to frontToBackTime so the same span is not added twice.
     */
    private long backToFrontTime;
    private long frontToBackTime;

    /**
     * Private so that the SingletonHolder instance is the only one.
     */
    private AppActiveMonitoring() {

    }

    /**
     * Returns 0 when nothing has been stored yet; launch then passes it to DateUtils.isSameDay to
     * decide whether a new day has begun.
     */
    private long getAppActiveStartTimestamp() {
        SharedPreferences sp = AggregateSp.getSp();
        return sp.getLong("key_app_active_start_timestamp_day", 0L);
    }

    public static AppActiveMonitoring getInstance() {
        return SingletonHolder.getInstance();
    }

    private void setAppActiveStartTimestamp(long timestamp) {
        //保存时间戳
        AggregateSp
                .getSp()
                .edit()
                .putLong("key_app_active_start_timestamp_day", timestamp)
                .apply();
    }

    private void setAppActiveTotalDuration(long totalDuration) {
        //保存总时长
        AggregateSp
                .getSp()
                .edit()
                .putLong("key_app_active_total_duration_day", totalDuration)
                .apply();
    }

    /**
     * Adds a span only when the state is front-to-back. Example: front at 10:00:00 and back at
     * 10:05:00 adds 300000 ms and logs 300 s. A second flush with no resume in between adds only
     * the time between those two callbacks; onTrimMemory adds nothing once the app is in the back.
     */
    private void updateAppActiveTotalDuration() {
        if (sAppState == STATE_FRONT_TO_BACK) {
            long totalDuration = getAppActiveTotalDuration() + Math.max(0L, frontToBackTime - backToFrontTime);
            setAppActiveTotalDuration(totalDuration);
            LogUtils.i(TAG, String.format(Locale.getDefault(), "刷新当日活跃总时长: %d秒", totalDuration / 1000));
            backToFrontTime = frontToBackTime;
        }
    }

    /**
     * 获取当日APP活跃总时长, 不包含本次APP活跃时长
     */
    public long getAppActiveTotalDuration() {
        SharedPreferences sp = AggregateSp.getSp();
        return sp.getLong("key_app_active_total_duration_day", 0L);
    }

    /**
     * 获取本次APP活跃时长
     */
    public long getThisTimeActiveDuration() {
        // Counts from backToFrontTime to now. That field holds the launch time, the last return
        // from the background, or the end of the last flushed span.
        return System.currentTimeMillis() - backToFrontTime;
    }

    public void launch(Application application) {
        this.mApplication = application;
        // Needed by onActivityStopped for isScreenOn. The callbacks are registered only after this
        // line, so the field is set before any callback reads it.
        this.mPowerManager = (PowerManager) application.getSystemService(Context.POWER_SERVICE);
        application.registerComponentCallbacks(this);
        application.registerActivityLifecycleCallbacks(this);

        long startTimestamp = getAppActiveStartTimestamp();
        long nowTimestamp = System.currentTimeMillis();
        // The session counts from launch because the first resume finds neither background nor
        // flag set and leaves backToFrontTime unchanged.
        backToFrontTime = nowTimestamp;
        // A stored 0 or a timestamp from an earlier day starts a new day: the start becomes now
        // and the total goes back to 0, so the previous day's total is dropped rather than carried
        // over.
        if (!DateUtils.isSameDay(startTimestamp, nowTimestamp)) {
            setAppActiveStartTimestamp(nowTimestamp);
            setAppActiveTotalDuration(0L);
        }
        LogUtils.i(TAG, String.format(Locale.getDefault(), "launch: 当日活跃开始时间 %s", simpleDateFormat.format(getAppActiveStartTimestamp())));
    }

    public long nowActiveDuration() {
        // Example: a stored total of 300000 ms and a backToFrontTime 60 s ago give 360000 ms.
        return getAppActiveTotalDuration() + getThisTimeActiveDuration();
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // The first resume after launch, and resumes with both fields false, only set STATE_NORMAL
        // and keep the running span.
        if (background || flag) {
            background = false;
            flag = false;
            sAppState = STATE_BACK_TO_FRONT;
            backToFrontTime = System.currentTimeMillis();
            LogUtils.i(TAG, String.format(Locale.getDefault(), "onActivityResumed: 从后台进入前台: %s", simpleDateFormat.format(System.currentTimeMillis())));
        } else {
            sAppState = STATE_NORMAL;
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // The screen state is read so that the screen turning off while the app is on top still
        // ends the span.
        boolean screenOn = mPowerManager.isScreenOn();
        // When ActivityUtils.isCurAppTop reports the app on top and the screen is on, the stop is
        // treated as a move between the app's own screens, and no span ends.
        if (ActivityUtils.isCurAppTop(activity) && screenOn) {
            sAppState = STATE_NORMAL;
        } else {
            sAppState = STATE_FRONT_TO_BACK;
            frontToBackTime = System.currentTimeMillis();
            flag = true;
            LogUtils.i(TAG, String.format(Locale.getDefault(), "onActivityStopped: 从前台进入后台: %s", simpleDateFormat.format(System.currentTimeMillis())));
        }
        // Also runs in the normal case, where it adds nothing because sAppState is not
        // STATE_FRONT_TO_BACK.
        updateAppActiveTotalDuration();
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int level) {
        // Captured before the switch changes background, so a trim that only confirms an earlier
        // move to the back keeps the frontToBackTime of that move.
        boolean wasBack = background || flag;
        // Levels not listed fall through the switch and leave background as it was.
        switch (level) {
            case TRIM_MEMORY_UI_HIDDEN:
            case TRIM_MEMORY_BACKGROUND:
                //UI 已隐藏或进程已进入后台列表
                background = true;
                break;
            case TRIM_MEMORY_COMPLETE:
                //进程即将被回收，需判断当前应用是否在前台
                background = !ActivityUtils.isCurAppTop(mApplication);
                break;
        }
        if (background) {
            if (!wasBack) {
                // Only the first notice of leaving the foreground stamps the end time. Stamping it
                // again would stretch the span over time already spent in the background.
                frontToBackTime = System.currentTimeMillis();
            }
            sAppState = STATE_FRONT_TO_BACK;
            LogUtils.i(TAG, String.format(Locale.getDefault(), "onTrimMemory: 从前台进入后台: %s", simpleDateFormat.format(System.currentTimeMillis())));
        } else {
            sAppState = STATE_NORMAL;
        }
        updateAppActiveTotalDuration();
    }

    public static class SingletonHolder {
        /**
         * Created when SingletonHolder is initialized on first use, such as getInstance; the
         * language makes class initialization run once even under concurrent access.
         */
        private final static AppActiveMonitoring instance = new AppActiveMonitoring();

        private SingletonHolder() {
        }

        public static AppActiveMonitoring getInstance() {
            return instance;
        }
    }
}
