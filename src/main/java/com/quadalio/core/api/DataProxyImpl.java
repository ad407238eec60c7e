/*
 * Answers IDataProxy queries from the in-memory behavior cache. Lookups pass the space id and
 * today's active time from AppActiveMonitoring to AggregateDBMemoryCache and copy any hit into an
 * InternalBehavior. Hot-zone checks compare a behavior with the HotZoneTimer second count.
 * Activation changes the cached Behavior at once, while the database write runs later on one
 * background thread, so writes happen in the order they were submitted.
 */
package com.quadalio.core.api;

import com.quadalio.common.data.InternalBehavior;
import com.quadalio.common.proxy.IDataProxy;
import com.quadalio.common.utils.LogUtils;
import com.quadalio.core.database.AggregateDBMemoryCache;
import com.quadalio.core.database.AggregateDatabase;
import com.quadalio.core.database.entitys.Behavior;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DataProxyImpl implements IDataProxy {
    private static final String TAG = "AggregateAD";
    private final ExecutorService service = Executors.newSingleThreadExecutor();

    @Override
    public InternalBehavior queryBehavior(int spaceId) {
        // nowActiveDuration is the stored daily total plus the current foreground span, so the
        // match can change while the app stays open.
        Behavior behavior = AggregateDBMemoryCache.matchBehaviors(spaceId, AppActiveMonitoring.getInstance().nowActiveDuration());
        if (behavior != null) {
            // enlargeNum and lastEffectiveTimestamp are passed by value, so later changes that
            // activeHotZone makes to the cached Behavior do not show in this object.
            return new InternalBehavior(
                    behavior.spaceId,
                    behavior.behaviorId,
                    behavior.enlargeNum,
                    behavior.originalEnlargeNum,
                    behavior.timeInterval,
                    behavior.lastEffectiveTimestamp,
                    behavior.animationState,
                    behavior.redSpotState,
                    behavior.text,
                    behavior.noAdvertisementTime
            );
        }
        // Null means the cache returned no behavior for this space at the current active duration.
        return null;
    }

    @Override
    public InternalBehavior queryBehavior(int spaceId, String sdkType) {
        // Same lookup as above, with sdkType passed to the cache as an extra argument.
        Behavior behavior = AggregateDBMemoryCache.matchBehaviors(spaceId, AppActiveMonitoring.getInstance().nowActiveDuration(), sdkType);
        if (behavior != null) {
            return new InternalBehavior(
                    behavior.spaceId,
                    behavior.behaviorId,
                    behavior.enlargeNum,
                    behavior.originalEnlargeNum,
                    behavior.timeInterval,
                    behavior.lastEffectiveTimestamp,
                    behavior.animationState,
                    behavior.redSpotState,
                    behavior.text,
                    behavior.noAdvertisementTime
            );
        }
        return null;
    }

    @Override
    public boolean enableHotZone(InternalBehavior behavior) {
        if (behavior == null) {
            LogUtils.e(TAG, "行为参数为空");
            return false;
        }
        // A count of 0 or less means the timer has not ticked since a reset, so no interval can be
        // measured yet.
        if (HotZoneTimer.getInstance().getSecond() <= 0L) {
            LogUtils.e(TAG, "计时器为0");
            return false;
        }
        // The interval is multiplied by 60 to compare with timer seconds and then raised to at
        // least 30. Example: an interval of 0 becomes 30, so with a count of 100 and a last
        // activation at 60 the difference of 40 passes; an interval of 1 becomes 60, and the same
        // difference fails.
        long timeInterval = behavior.getTimeInterval() * 60L;
        if (timeInterval < 30) {
            //热区最小间隔时间30秒
            timeInterval = 30;
        }
        int enlargeNum = behavior.getEnlargeNum();
        long diffTime = HotZoneTimer.getInstance().getSecond() - behavior.getLastEffectiveTimestamp();
        // enlargeNum must also be above 0; activeHotZone takes one from it on each activation.
        return enlargeNum > 0 && diffTime > timeInterval;
    }

    @Override
    public void activeHotZone(int spaceId, int behaviorId) {
        Behavior behavior = AggregateDBMemoryCache.getBehavior(spaceId, behaviorId);
        // A missing behavior, or one with no activations left, is ignored without error.
        if (behavior != null && behavior.enlargeNum > 0) {
            behavior.enlargeNum -= 1;
            behavior.lastEffectiveTimestamp = HotZoneTimer.getInstance().getSecond();
            service.execute(() -> {
                // When StrategyManager.db is null the change stays in memory only. Errors are
                // printed and passed to AggregateAD.postCrash instead of leaving the executor
                // thread.
                AggregateDatabase db = StrategyManager.db;
                if (db != null) {
                    try {
                        db.getStrategyDao().update(behavior);
                    } catch (Exception e) {
                        e.printStackTrace();
                        AggregateAD.postCrash(e);
                    }
                }
            });
        }
    }

}
