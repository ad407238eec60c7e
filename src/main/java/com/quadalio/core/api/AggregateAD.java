/*
 * Static entry point for the aggregate ad SDK. init runs on the main thread and at most once: it
 * records the Application and Config, marks start times, and sets up preferences, activity
 * monitoring and group caching. It then hands StrategyManager a callback that initializes the
 * third-party SDKs. Most queries read ad-space data from AggregateDBMemoryCache by position id and
 * convert seconds to milliseconds. Operations that need init either throw "uninitialized" or
 * return a fallback value.
 */
package com.quadalio.core.api;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;

import com.quadalio.common.constant.ADConst;
import com.quadalio.common.utils.DateUtils;
import com.quadalio.common.utils.LogUtils;
import com.quadalio.core.api.group.GroupManager;
import com.quadalio.core.database.AggregateDBMemoryCache;
import com.quadalio.core.database.entitys.AdSequence;
import com.quadalio.core.database.entitys.AdSpace;
import com.quadalio.core.database.entitys.Behavior;

import java.util.List;

/**
 * <pre>
 *     desc  : 聚合广告管理
 * </pre>
 */
public class AggregateAD {

    private static Application application;
    private static Config config;
    private static boolean isInit;
    private static boolean pause;
    /**
     * Wall-clock start time. init first sets it from System.currentTimeMillis, and a background
     * thread then replaces it with DateUtils.currentTimeMillisFromNet.
     */
    private static long initStartTimeMillis;
    /**
     * Monotonic clock reading taken at init; isShieldingAdvertising adds the time elapsed since
     * then to initStartTimeMillis to estimate the current time.
     */
    private static long initStartRealtimeMillis;
    public static final String TAG = "AggregateAD";

    /**
     * Not guarded by isInit. For example, a displayDuration of 5 gives 5000 ms, and an unknown
     * position gives 0.
     */
    public static long getDisplayDuration(int adPositionId) {
        long time = 0;
        AdSpace adSpace = AggregateDBMemoryCache.getAdSpaceById(adPositionId);
        if (null != adSpace) {
            time = adSpace.displayDuration * 1000L;
        }
        return time;
    }

    public static Config getConfig() {
        return config;
    }

    public static int getPageInternal(int adPositionId) {
        AdSpace adSpace = AggregateDBMemoryCache.getAdSpaceById(adPositionId);
        if (null != adSpace) {
            return adSpace.pageInterval;
        }
        return 0;
    }

    /**
     * Returns 0 before init, for an unknown position, or when the lookup throws; a thrown error is
     * printed and sent to the Config's crash listener.
     */
    public static long getRouseTimeInterval(int adPositionId) {
        if (!isInit()) {
            return 0L;
        }
        AdSpace adSpace = null;
        try {
            adSpace = AggregateDBMemoryCache.getAdSpaceById(adPositionId);
        }catch (Throwable e){
            e.printStackTrace();
            config.getCrashListener().uploadException(e);
        }
        return adSpace == null ? 0 : adSpace.showInterval * 1000L;
    }

    public static List<AdSequence> getAdSequences() {
        return AggregateDBMemoryCache.getAllAdSequence();
    }

    public static List<AdSpace> getAdSpaces() {
        return AggregateDBMemoryCache.getAllAdSpace();
    }

    /**
     * Floors the interval at ten minutes: a configured 300 seconds still yields 600000 ms, while
     * 900 seconds yields 900000 ms.
     */
    public static long getStrategyUpdateIntervalDuration() {
        if (!isInit()) {
            return 600 * 1000L;
        } else {
            return Math.max(config.getStrategyUpdateIntervalDuration() * 1000L, 600 * 1000L);
        }
    }

    public static void groupBackupActivity(Activity activity) {
        if (!isInit()) {
            throw new RuntimeException("uninitialized");
        }
        GroupManager.getInstance().setBackupActivity(activity);
    }

    /**
     * 初始化SDk
     * @param app                           app
     * @param config                        config
     */
    public static void init(Application app, Config config) {
        // Compares thread ids, so calling init from any other thread throws instead of returning
        // quietly.
        if (Looper.getMainLooper().getThread().getId() != Thread.currentThread().getId()) {
            throw new RuntimeException("请在主线程初始化");
        }
        if (app == null) {
            LogUtils.i(TAG, "application 为空");
            return;
        }
        if (config == null) {
            LogUtils.i(TAG, "config 为空");
            return;
        }
        if (isInit) {
            LogUtils.i(TAG,"sdk已经初始化，请勿重复初始化。");
            return;
        }
        // Set before the rest of setup, so a repeated call returns early even while strategy
        // loading is still under way.
        isInit = true;
        initStartTimeMillis = System.currentTimeMillis();
        new Thread(() -> initStartTimeMillis = DateUtils.currentTimeMillisFromNet()).start();
        initStartRealtimeMillis = SystemClock.elapsedRealtime();
        application = app;
        AggregateAD.config = config;
        // Only a positive timeout overrides the shared default load timeout; 0 or a negative value
        // keeps the default.
        if (config.getAdTimeout() > 0) {
            ADConst.DEFAULT_LOAD_TIMEOUT = config.getAdTimeout();
        }
        LogUtils.DEBUG = config.isDebug();
        GroupManager.getInstance().initCacheBlockList();
        AggregateSp.init(app);
        AppActiveMonitoring.getInstance().launch(app);
        // ThirdSdkManager.initAllSdk runs through the callback given to StrategyManager, not
        // directly here.
        StrategyManager.init(app, config, () -> ThirdSdkManager.initAllSdk(app, config));
    }

    public static boolean isInit() {
        return isInit;
    }

    public static boolean isPause() {
        return pause;
    }

    /**
     * 是否屏蔽广告
     * @param adPositionId                  广告位ID
     * @return                              true表示屏蔽
     */
    public static boolean isShieldingAdvertising(int adPositionId) {
        // Fails closed: before init, for a position missing from the cache, or when the lookup
        // throws, the ad counts as shielded.
        if (!isInit()) {
            return true;
        }
        try {
            final AdSpace adSpace = AggregateDBMemoryCache.getAdSpaceById(adPositionId);
            if (adSpace != null) {
                // The current time is the start time plus elapsed realtime. For example, a start
                // of 1000000 ms with 30000 ms elapsed checks 1030000 against the position's shield
                // windows, and a non-null match means the ad is shielded.
                long realtime = SystemClock.elapsedRealtime() - initStartRealtimeMillis;
                return AggregateDBMemoryCache.matchShieldTime(adPositionId, (initStartTimeMillis + realtime)) != null;
            }
        }catch (Throwable e){
            e.printStackTrace();
            config.getCrashListener().uploadException(e);
        }
        // 广告位库中查询不到的广告位，全部屏蔽
        return true;
    }

    public static void pauseTimer() {
        HotZoneTimer.getInstance().pause();
    }

    /**
     * Does nothing before init or when the Config has no crash listener.
     */
    public static void postCrash(Throwable throwable) {
        if (config == null) {
            return;
        }
        CrashListener crashListener = config.getCrashListener();
        if (crashListener != null) {
            crashListener.uploadException(throwable);
        }
    }

    /**
     * Matches behaviors using the current active duration from AppActiveMonitoring, which init
     * launches.
     */
    public static Behavior queryMatchBehavior(int adPositionId, String adPositionType) {
        return AggregateDBMemoryCache.matchBehaviors(adPositionId,
                AppActiveMonitoring.getInstance().nowActiveDuration(), adPositionType);
    }

    public static void rebindingGroup(Activity activity) {
        if (!isInit()) {
            throw new RuntimeException("uninitialized");
        }
        GroupManager.getInstance().rebinding(activity);
    }

    /**
     * 设置是否开关缓存
     * @param spaceId                       广告位ID
     * @param enable                        true表示需要缓存
     */
    public static void setCacheEnable(int spaceId, boolean enable) {
        if (!isInit()) {
            throw new RuntimeException("uninitialized");
        }
        GroupManager.getInstance().setEnable(spaceId, enable);
    }

    public static void setPause(boolean isPause) {
        pause = isPause;
    }

    public static void startTimer() {
        HotZoneTimer.getInstance().start();
    }

    public static void stopTimer() {
        HotZoneTimer.getInstance().stop();
    }

    /**
     * 更新最新的在线策略
     */
    public static void updateOnlineStrategy() {
        if (!isInit()) {
            LogUtils.i(TAG, "updateOnlineStrategy 失败 未初始化");
        } else {
            // Passes the same initAllSdk callback as init does; before init it only logs.
            StrategyManager.asyncUpdateStrategy(application, config, () -> ThirdSdkManager.initAllSdk(application, config));
        }
    }

}
