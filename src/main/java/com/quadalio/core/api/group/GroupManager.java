/*
 * Acts as the single process-wide coordinator for ad loading by space ID. update builds, refreshes
 * and prunes one CacheGroup per supported space from AggregateDBMemoryCache, while execute keeps
 * one RealTimeGroup per ad object for live loading. request serves ads from a space's cache group
 * when it has any and otherwise falls back to execute. The manager also remembers the current
 * activity for rebinding cache groups, keeps a set of space IDs with caching switched off, and in
 * debug mode logs each cache group's contents every 3 s.
 */
package com.quadalio.core.api.group;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.quadalio.common.base.BaseAdGoods;
import com.quadalio.common.base.IAdGoods;
import com.quadalio.common.data.AdEntity;
import com.quadalio.common.listener.IThirdAdListener;
import com.quadalio.common.utils.LogUtils;
import com.quadalio.core.ad.BaseAggregateAd;
import com.quadalio.core.ad.data.AdError;
import com.quadalio.core.ad.data.AdInfo;
import com.quadalio.core.ad.listener.IAdListener;
import com.quadalio.core.ad.listener.IFeedsAdListener;
import com.quadalio.core.ad.listener.IFullScreenVideoAdListener;
import com.quadalio.core.ad.listener.IInterstitialAdListener;
import com.quadalio.core.ad.listener.IRewardVideoAdListener;
import com.quadalio.core.api.AggregateAD;
import com.quadalio.core.api.group.layer.BaseCacheLayer;
import com.quadalio.core.database.AggregateDBMemoryCache;
import com.quadalio.core.database.entitys.AdSpace;
import com.quadalio.core.database.entitys.GroupInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class GroupManager {

    public static final String TAG = "GroupManager";
    private static final int WHAT_PRINT = 0x2;
    private Activity activity;
    private Activity backupActivity;
    /**
     * Holds the space IDs whose caching is off. It is fed by initCacheBlockList and setEnable and
     * read through isEnable when update builds a new cache group.
     */
    private final Set<Integer> groupCacheBlockSet = new LinkedHashSet<>();

    /**
     * 用于存储组，该组是用于缓存
     */
    private final Map<Integer, CacheGroup> cacheGroupMap = new HashMap<>();

    /**
     * 用于实时拉起广告，该部分用于发生拉紧广告时初始化调用
     * One group per ad object, so two ads of one space each get their own.
     */
    private final Map<BaseAggregateAd, RealTimeGroup> realTimeGroupMap = new HashMap<>();


    /**
     * Debug print loop: after the constructor posts the first message, each run logs the cache
     * state and schedules itself again in 3000 ms. Nothing shown here stops it.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mMainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == WHAT_PRINT) {
                printRealTimeGroupInfo();
                sendEmptyMessageDelayed(WHAT_PRINT, 3000);
            }
        }
    };

    /**
     * Copies the entity's SDK, type, position, IDs and eCPM into an AdInfo. request passes a fresh
     * AdEntity, so those reports carry that entity's default values.
     */
    private AdInfo createAdInfo(AdEntity adEntity) {
        return new AdInfo(adEntity.adSdk, adEntity.adSdkName, adEntity.adType,
                adEntity.adTypeName, adEntity.adPosition, adEntity.adPositionName,
                adEntity.appId, adEntity.adId, adEntity.getEcpm());
    }

    /**
     * Holder class: INSTANCE is created when getInstance first touches it, and JVM class
     * initialization makes that happen only once, even across threads.
     */
    public static class AdManagerInstance {
        @SuppressLint("StaticFieldLeak")
        public static final GroupManager INSTANCE = new GroupManager();

        private AdManagerInstance() {}
    }

    public static GroupManager getInstance() {
        return AdManagerInstance.INSTANCE;
    }

    public void execute(int spaceId, BaseAggregateAd baseAd, Activity activity,
                        ViewGroup container, IAdListener adListener) {
        RealTimeGroup realTimeGroup = realTimeGroupMap.get(baseAd);

        // One real-time group per ad object, built with the activity, container and listener of
        // its first call. Its later calls reuse them until removeExecuteLoader.
        if (realTimeGroup == null) {
            List<GroupInfo> groupInfoList = AggregateDBMemoryCache.getGroupInfoBySpaceId(spaceId);
            realTimeGroup = new RealTimeGroup(activity, baseAd, spaceId, container, adListener, groupInfoList);
            realTimeGroupMap.put(baseAd, realTimeGroup);
        }
        // Loading starts on every call, including repeat calls for the same ad.
        realTimeGroup.startLoadLayer();
    }

    public List<IAdGoods> getAdGoods(int spaceId, int requestCount) {
        CacheGroup baseGroup = cacheGroupMap.get(spaceId);
        // Null when the space has no cache group.
        return baseGroup != null ? baseGroup.getAdGoods(requestCount) : null;
    }

    public Activity getBackupActivity() {
        return backupActivity;
    }

    public void initCacheBlockList() {
        if (AggregateAD.getConfig() != null) {
            int[] closeGroupCache = AggregateAD.getConfig().getCloseGroupCache();
            if (closeGroupCache != null) {
                //需要过滤的样式id
                for (int closeId : closeGroupCache) {
                    // Only adds IDs. Groups that already exist keep their state, while groups
                    // built later by update start disabled through isEnable.
                    groupCacheBlockSet.add(closeId);
                }
            }
        }
    }

    public boolean isContain(int spaceId) {
        return cacheGroupMap.containsKey(spaceId);
    }

    public boolean isEnable(int spaceId) {
        return !groupCacheBlockSet.contains(spaceId);
    }

    public void printRealTimeGroupInfo() {
        for (CacheGroup baseGroup : cacheGroupMap.values()) {
            StringBuilder sb = new StringBuilder();
            sb.append("--------");
            int i = 1;
            for (BaseCacheLayer layer : baseGroup.layerList) {
                sb.append("\n第").append(i).append("组: 已缓存数: ").append(layer.size())
                        .append(", 期望缓存数: ").append(layer.getGroupInfo().cacheNum)
                        .append(", destroy: ").append(layer.isAggregateDestroy())
                        .append(", 是否启用缓存：").append(layer.isEnable())
                        .append(", 存活时长：").append(layer.getGroupInfo().cacheDuration);
                for (IAdGoods goods : layer.getGoodsQueue()) {
                    // Assumes every queued goods is a BaseAdGoods. The log tag includes the space
                    // ID, so each group logs under its own tag.
                    AdEntity entity = ((BaseAdGoods) goods).getEntity();
                    sb.append("\n").append("\t").append("SDK: ").append(entity.adSdk)
                            .append("\t广告位ID: ").append(entity.adId)
                            .append("\tecpm: ").append(goods.getPrice());
                }
                i++;
            }
            sb.append("\n---------------");
            LogUtils.i("groupRealTime" + baseGroup.spaceId, sb.toString());
        }
    }

    public void rebinding(Activity activity) {
        if (activity == null) {
            //传入 null 时保留上一个 activity
            return;
        }
        // Passing the same activity does nothing. A new activity is stored for groups created
        // later and pushed to every existing cache group; real-time groups keep their own.
        if (activity == this.activity) {
            return;
        }
        this.activity = activity;
        for (CacheGroup buildGroup : cacheGroupMap.values()) {
            buildGroup.rebinding(activity);
        }
    }

    public void removeExecuteLoader(BaseAggregateAd baseAd) {
        RealTimeGroup remove = realTimeGroupMap.get(baseAd);
        if (remove != null) {
            // The group leaves the map before it is destroyed, so the next execute for this ad
            // builds a fresh group with the new activity, container and listener.
            realTimeGroupMap.remove(baseAd);
            remove.destroy();
        }
    }

    public void request(int spaceId, BaseAggregateAd baseAd, Activity activity, ViewGroup container, int requestCount,
                        IAdListener adListener, IThirdAdListener thirdAdListener) {
        // A count of zero or less reports error code 2000 and loads nothing.
        if (requestCount <= 0) {
            if (adListener != null) {
                adListener.onError(createAdInfo(new AdEntity()),
                        new AdError("2000", "count == 0"));
            }
            return;
        }

        // 从缓存中获取广告
        List<IAdGoods> goodsList = getAdGoods(spaceId, requestCount);
        // A null or empty cache result falls back to a live load. requestCount and thirdAdListener
        // are not passed on to that load.
        if (goodsList == null || goodsList.isEmpty()) {
            // 无缓存真实加载
            execute(spaceId, baseAd, activity,
                    container, adListener);
        } else {
            // 有缓存，使用缓存渲染
            for (IAdGoods adGoods : goodsList) {
                // Cached goods take the caller's third-party listener before they are handed out.
                adGoods.setAdListener(thirdAdListener);
            }
            AdEntity adEntity = new AdEntity();
            // The checks run in this order, so a listener implementing several interfaces is
            // treated as feeds. Feeds get the whole list, for example 2 goods when 3 were asked
            // for and the first layer had 2. The other kinds get only the first item, and any
            // other listener type throws.
            if (adListener instanceof IFeedsAdListener) {
                ((IFeedsAdListener) adListener).onReceived(createAdInfo(adEntity), goodsList);
            } else if (adListener instanceof IFullScreenVideoAdListener) {
                ((IFullScreenVideoAdListener) adListener).onReceived(createAdInfo(adEntity), goodsList.get(0));
            } else if (adListener instanceof IRewardVideoAdListener) {
                ((IRewardVideoAdListener) adListener).onReceived(createAdInfo(adEntity), goodsList.get(0));
            } else if (adListener instanceof IInterstitialAdListener) {
                ((IInterstitialAdListener) adListener).onReceived(createAdInfo(adEntity), goodsList.get(0));
            } else {
                throw new RuntimeException("unknown listener");
            }
        }
    }

    public void setBackupActivity(Activity backupActivity) {
        this.backupActivity = backupActivity;
    }

    public void setEnable(int spaceId, boolean enable) {
        CacheGroup cacheGroup = cacheGroupMap.get(spaceId);

        // The block set changes even when no group exists yet, so a group that update builds later
        // starts in this state.
        if (enable) {
            groupCacheBlockSet.remove(spaceId);
        } else {
            groupCacheBlockSet.add(spaceId);
        }

        if (cacheGroup != null) {
            cacheGroup.setEnable(enable);
        }
    }

    public void update() {
        // Posted to the main looper, so cacheGroupMap changes and CacheGroup construction happen
        // on the main thread, where the groups' handlers also run.
        mMainHandler.post(() -> {
            List<AdSpace> allAdSpace = AggregateDBMemoryCache.getAllAdSpace();
            Map<Integer, AdSpace> adSpaceMap = new HashMap<>();
            for (AdSpace adSpace : allAdSpace) {
                // These are the same types CacheGroup.createLayer turns into layers. A space of
                // any other type gets no group and loses any group it had.
                if (adSpace.typeId == 2 ||
                        adSpace.typeId == 9 ||
                        adSpace.typeId == 12 ||
                        adSpace.typeId == 5 ||
                        adSpace.typeId == 4 ||
                        adSpace.typeId == 11) {
                    // 过滤掉不用的类型
                    adSpaceMap.put(adSpace.spaceId, adSpace);
                }
            }
            // 为所有支持的广告位创建组
            for (AdSpace adSpace : adSpaceMap.values()) {
                CacheGroup cacheGroup = cacheGroupMap.get(adSpace.spaceId);
                if (cacheGroup == null) {
                    // 为支持的广告创建组对象
                    List<GroupInfo> groupInfoList = AggregateDBMemoryCache.getGroupInfoBySpaceId(adSpace.spaceId);
                    // A space with no group info gets no cache group.
                    if (groupInfoList != null && !groupInfoList.isEmpty()) {
                        cacheGroup = new CacheGroup(adSpace.spaceId, adSpace.typeId, groupInfoList);
                        // The new group takes its state from the block set and the current
                        // activity, because its constructor leaves the layers unbound.
                        cacheGroup.setEnable(isEnable(adSpace.spaceId));
                        if (activity != null) {
                            cacheGroup.rebinding(activity);
                        }
                        cacheGroupMap.put(adSpace.spaceId, cacheGroup);
                        LogUtils.i(TAG, String.format(Locale.getDefault(), "Create a cache group for AD space %d", adSpace.spaceId));
                    }
                }
            }
            // 遍历所有组，若发现广告位已被屏蔽，直接销毁该广告位的广告对象
            // 将组删除！
            Iterator<Map.Entry<Integer, CacheGroup>> iterator = cacheGroupMap.entrySet().iterator();
            // Removal goes through the iterator so the map can shrink during the loop. Groups just
            // created in the first pass are also updated here and re-read their group info.
            while (iterator.hasNext()) {
                Map.Entry<Integer, CacheGroup> entry = iterator.next();
                int spaceId = entry.getKey();
                CacheGroup cacheGroup = entry.getValue();
                AdSpace adSpace = adSpaceMap.get(spaceId);
                if (adSpace == null) {
                    iterator.remove();
                    cacheGroup.destroy();
                } else {
                    // 修改组的参数
                    cacheGroup.update();
                }
            }
        });
    }

    private GroupManager() {
        // The print loop starts only if the config exists and is in debug mode when the singleton
        // is first created. Changing the flag later has no effect here.
        if (AggregateAD.getConfig() != null && AggregateAD.getConfig().isDebug()) {
            mMainHandler.sendEmptyMessageDelayed(WHAT_PRINT, 0);
        }
    }
}
