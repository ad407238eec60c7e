/*
 * Keeps cached ads for one ad space, with one cache layer per group whose cacheState is 1, chained
 * to its neighbours through last and next. Layers ask to load by pushing themselves into a queue,
 * and a main-thread Handler takes one entry at a time. When nothing starts it retries after 500
 * ms; otherwise it waits the longer of 5 s and the group's timeout. Callers read ads from the
 * first layer, and update re-pairs the layers with fresh group data from AggregateDBMemoryCache.
 */
package com.quadalio.core.api.group;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.quadalio.common.base.IAdGoods;
import com.quadalio.common.utils.LogUtils;
import com.quadalio.core.ad.listener.IAdListener;
import com.quadalio.core.api.group.layer.BaseCacheLayer;
import com.quadalio.core.api.group.layer.FeedCacheLayer;
import com.quadalio.core.api.group.layer.FullScreenVideoCacheLayer;
import com.quadalio.core.api.group.layer.InterstitialCacheLayer;
import com.quadalio.core.api.group.layer.RewardVideoCacheLayer;
import com.quadalio.core.database.AggregateDBMemoryCache;
import com.quadalio.core.database.entitys.GroupInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

class CacheGroup extends BaseGroup<BaseCacheLayer> implements IRequestQueue {

    // 当前管理的广告类型
    private final int cacheType;

    private static final int MSG_LOAD_NEXT = 1;

    // 请求队列，认为 poll 和 offer 之间的执行不会发生多线程的问题
    private final Queue<BaseCacheLayer> layerQueue = new LinkedBlockingQueue<>();

    // 做消息收发
    public final Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_LOAD_NEXT) {
                // 每隔一段时间取一个请求执行
                BaseCacheLayer poll = layerQueue.poll();
                // An empty or failed poll retries in 500 ms. A started layer holds off the next
                // poll for max(5000, timeoutDuration), so a timeoutDuration of 3000 gives a 5000
                // ms wait and 8000 gives 8000 ms. The loop reschedules itself until onDestroy
                // removes its messages.
                if (poll == null || !poll.startLoadLayer()) {
                    sendEmptyMessageDelayed(MSG_LOAD_NEXT, 500);
                } else {
                    sendEmptyMessageDelayed(MSG_LOAD_NEXT, Math.max(5000L, poll.getGroupInfo().timeoutDuration));
                }
            }
        }
    };

    /**
     * 构造函数
     *
     * @param spaceId       广告位 ID
     * @param type          广告类型
     * @param groupInfoList 广告组数据
     */
    public CacheGroup(int spaceId, int type, List<GroupInfo> groupInfoList) {
        super(spaceId, groupInfoList);
        this.cacheType = type;
        // activity is still null inside the constructor, so layers are bound only when rebinding
        // is called afterwards.
        for (GroupInfo info : groupInfoList) {
            BaseCacheLayer layer = createLayer(info);
            if (layer != null) {
                layerList.add(layer);
            }
        }
        linkLayers();

        // Starts the poll loop at once. Because the Handler uses the main looper, polling always
        // runs on the main thread.
        mainHandler.sendEmptyMessage(MSG_LOAD_NEXT);
    }

    // 关联上下层
    private void linkLayers() {
        // The first layer gets a null last and the final layer a null next. This must run again
        // after any change to layerList, or the chain keeps pointing at old neighbours.
        for (int i = 0; i < layerList.size(); i++) {
            BaseCacheLayer baseLayer = layerList.get(i);
            BaseCacheLayer next = i + 1 < layerList.size() ? layerList.get(i + 1) : null;
            BaseCacheLayer last = i - 1 >= 0 ? layerList.get(i - 1) : null;
            baseLayer.last = last;
            baseLayer.next = next;
        }
    }

    // 创建 BaseLayer
    private BaseCacheLayer createLayer(GroupInfo groupInfo) {
        // 只有开启缓存的组才创建层
        if (groupInfo.cacheState != 1) {
            return null;
        }
        BaseCacheLayer baseLayer;
        // Types 2 and 11 give feed layers, 4 and 12 give interstitial layers, 5 gives reward video
        // and 9 gives full-screen video. Any other type is logged and produces no layer.
        switch (cacheType) {
            case 2:
            case 11:
                baseLayer = new FeedCacheLayer(spaceId, groupInfo);
                break;
            case 4:
            case 12:
                baseLayer = new InterstitialCacheLayer(spaceId, groupInfo);
                break;
            case 5:
                baseLayer = new RewardVideoCacheLayer(spaceId, groupInfo);
                break;
            case 9:
                baseLayer = new FullScreenVideoCacheLayer(spaceId, groupInfo);
                break;
            default:
                LogUtils.e("GroupManager", "unknown type");
                return null;
        }
        if (activity != null) {
            baseLayer.rebinding(activity);
        }
        // Lets the layer push itself into layerQueue when it wants to load.
        baseLayer.setRequestQueue(this);
        return baseLayer;
    }

    /**
     * 从组中获取指定数量广告，广告是从第一组中获取
     *
     * @param requestCount 获取的数量
     * @return 数量不准确
     */
    public List<IAdGoods> getAdGoods(int requestCount) {
        // Returns null rather than an empty list when no layer exists. Otherwise the first layer
        // fills goodsList in place.
        if (layerList == null || layerList.isEmpty())
            return null;
        List<IAdGoods> goodsList = new ArrayList<>();
        layerList.get(0).getAdGoods(requestCount, goodsList);
        return goodsList;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs from BaseGroup.destroy before the layers are destroyed, so the poll loop stops and
        // pending requests are dropped first.
        mainHandler.removeCallbacksAndMessages(null);
        layerQueue.clear();
    }

    @Override
    public void push(BaseCacheLayer baseLayer) {
        // Null is ignored. The queue keeps duplicates, so a layer pushed twice is polled twice.
        if (baseLayer != null){
            layerQueue.offer(baseLayer);
        }
    }

    public void rebinding(Activity activity) {
        this.activity = activity;
        // Each layer is unbound from its old activity before it is bound to the new one.
        unBind();
        for (BaseCacheLayer layer : layerList) {
            layer.rebinding(activity);
        }
    }

    public void setAdListener(IAdListener adListener) {
        for (BaseCacheLayer layer : layerList) {
            layer.setAdListener(adListener);
        }
    }

    public void setEnable(boolean enable) {
        for (BaseCacheLayer layer : layerList) {
            layer.setEnable(enable);
        }
    }

    public void unBind() {
        for (BaseCacheLayer layer : layerList) {
            layer.unBind();
        }
    }

    public void update() {
        List<GroupInfo> groupInfoBySpaceId = AggregateDBMemoryCache.getGroupInfoBySpaceId(spaceId);
        // A null result leaves the layers unchanged.
        if (groupInfoBySpaceId != null) {
            // Only groups with cache enabled have a layer, so pair layers with those groups alone.
            List<GroupInfo> cachedGroupInfos = new ArrayList<>();
            for (GroupInfo info : groupInfoBySpaceId) {
                if (info.cacheState == 1) {
                    cachedGroupInfos.add(info);
                }
            }
            groupInfoBySpaceId = cachedGroupInfos;
            // Layers and cached groups are paired by index. With 3 cached groups and 2 layers,
            // both layers take new info and a third layer is created. With 1 group and 3 layers,
            // the last 2 layers are removed, taken out of the queue, disabled and unbound.
            for (int i = 0; i < groupInfoBySpaceId.size() && i < layerList.size(); i++) {
                layerList.get(i).setGroupInfo(groupInfoBySpaceId.get(i));
            }
            int diff = groupInfoBySpaceId.size() - layerList.size();
            if (diff > 0) {
                // 需要创建更多的Layer
                for (int i = layerList.size(); i < groupInfoBySpaceId.size(); i++) {
                    BaseCacheLayer layer = createLayer(groupInfoBySpaceId.get(i));
                    if (layer != null)
                        layerList.add(layer);
                }
            } else if (diff < 0) {
                for (int i = 0; i < Math.abs(diff) && !layerList.isEmpty(); i++) {
                    BaseCacheLayer removed = layerList.remove(layerList.size() - 1);
                    layerQueue.remove(removed);
                    removed.setEnable(false);
                    removed.unBind();
                }
            }
            // Relinking after additions or removals makes next and last match the new list.
            linkLayers();
        }
    }
}
