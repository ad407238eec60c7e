/*
 * Keeps a preloaded queue of ad goods for one group and tops it up in the background. Once
 * enabled, a main-thread handler polls; checkLoad counts the goods held by this and all earlier
 * layers and, below the cap, records the shortfall and pushes the layer onto the shared request
 * queue. The queue later calls startLoadLayer, which rebinds to a live activity if needed and
 * loads the shortfall, and results enter the cache through postReceived. Consumers drain goods
 * with getAdGoods, which falls through to the next layer.
 */
package com.quadalio.core.api.group.layer;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.quadalio.common.base.IAdGoods;
import com.quadalio.common.utils.ActivityUtils;
import com.quadalio.core.ad.data.AdError;
import com.quadalio.core.ad.data.AdInfo;
import com.quadalio.core.api.AggregateAD;
import com.quadalio.core.api.group.GroupManager;
import com.quadalio.core.api.group.IRequestQueue;
import com.quadalio.core.database.entitys.GroupInfo;

import java.util.LinkedList;
import java.util.List;

public abstract class BaseCacheLayer extends BaseLayer {

    private final static int MIN_CACHE_INTERVAL = 5000; // 缓存间隔

    private final static int MAX_CACHE_NUM = 3; // 缓存条数上限

    private static final int WHAT_NEXT_LOAD = 1;

    private IRequestQueue requestQueue;

    /**
     * Oldest goods first; goods are handed out from the front.
     */
    private final List<IAdGoods> goodsQueue = new LinkedList<>();

    public BaseCacheLayer(int spaceId, GroupInfo groupInfo) {
        super(spaceId, groupInfo);
        checkLoad();
    }

    private int loadCount;

    private boolean isLoading = false;

    /**
     * True while the layer waits in the request queue, so polling does not push it twice.
     */
    private boolean isQueue = false;

    private boolean enable = false;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Messages arriving after setEnable(false) end the polling loop here; otherwise it
            // reschedules after at least 5000 ms, e.g. a cacheInterval of 2000 still waits 5000.
            if (msg.what != WHAT_NEXT_LOAD || !enable) {
                return;
            }
            checkLoad();
            // 循环检查加载
            sendEmptyMessageDelayed(WHAT_NEXT_LOAD, Math.max(MIN_CACHE_INTERVAL, getGroupInfo().cacheInterval));
        }
    };

    private void checkLoad() {
        if (requestQueue == null || isQueue || isLoading) {
            return;
        }
        // Counts this layer plus every earlier one. For example, a cacheNum of 5 is capped to 3,
        // and with 1 good cached the load count becomes 2.
        int total = lastTotal();
        int cacheNum = Math.min(MAX_CACHE_NUM, getGroupInfo().cacheNum);
        if (total < cacheNum) {
            setLoadCount(cacheNum - total);
            requestQueue.push(this);
            isQueue = true;
        } else {
            setLoadCount(0);
        }
    }

    public final void addCache(IAdGoods adGoods) {
        if (adGoods != null) {
            // Negative durations become 0. Outside debug, a positive value is raised to at least
            // one hour, e.g. 600000 ms becomes 3600000, while 0 stays 0.
            long cacheDuration = Math.max(0, getGroupInfo().cacheDuration);
            boolean isDebug = AggregateAD.getConfig() == null || AggregateAD.getConfig().isDebug();
            if (cacheDuration > 0 && !isDebug) { // 非调试环境下缓存有效期至少一小时
                cacheDuration = Math.max(1000 * 60 * 60, cacheDuration);
            }
            adGoods.setEffectiveTime(cacheDuration);
            goodsQueue.add(adGoods);
        }
    }

    public final void addCache(@NonNull List<IAdGoods> adGoodsList) {
        for (IAdGoods adGoods : adGoodsList) {
            addCache(adGoods);
        }
    }

    public void clearExpired() {
        if (goodsQueue.isEmpty()) {
            return;
        }
        // The index advances only when an entry is kept, because remove shifts later entries down.
        for(int i = 0; i < goodsQueue.size();) {
            IAdGoods goods = goodsQueue.get(i);
            if (goods == null || goods.isExpires()) {
                if (goods != null) {
                    goods.destroy();
                }
                goodsQueue.remove(i);
            } else {
                i = i + 1;
            }
        }
    }

    /**
     * Unlike BaseLayer, an error here only ends the loading state and never starts the next layer.
     */
    @Override
    public void errorTerminate() {
        isLoading = false;
    }

    /**
     * Takes up to matchNum goods, oldest first, and asks the next layer for the rest. For example,
     * matchNum 3 with one cached good takes it and requests 2 from next, which must also be a
     * BaseCacheLayer.
     */
    public void getAdGoods(int matchNum, List<IAdGoods> adGoodsList) {
        if (matchNum == 0) {
            return;
        }
        clearExpired();
        while (matchNum > 0 && !goodsQueue.isEmpty()) {
            IAdGoods adGoods = goodsQueue.remove(0);
            if (adGoods != null) {
                adGoodsList.add(adGoods);
                matchNum = matchNum - 1;
            }
        }
        if (matchNum > 0 && next != null) {
            ((BaseCacheLayer) next).getAdGoods(matchNum, adGoodsList);
        }
    }

    public List<IAdGoods> getGoodsQueue() {
        return goodsQueue;
    }

    public int getLoadCount() {
        return loadCount;
    }

    public boolean isEnable() {
        return enable;
    }

    /**
     * Recurses through the last links, so the result covers every unexpired good from this layer
     * back to the first.
     */
    public int lastTotal() {
        if (last != null) {
            return size() + ((BaseCacheLayer) last).lastTotal();
        }
        return size();
    }

    @Override
    public void onDestroy() {
        // Removing pending messages stops the polling loop.
        mMainHandler.removeCallbacksAndMessages(null);
        for(IAdGoods goods: goodsQueue) {
            if (goods != null) goods.destroy();
        }
        goodsQueue.clear();
    }

    @Override
    public void postError(AdInfo adInfo, AdError error) {
        super.postError(adInfo, error);
        errorTerminate();
    }

    /**
     * Goods are cached instead of being forwarded to the listener.
     */
    @Override
    public void postReceived(AdInfo adInfo, List<IAdGoods> adGoodsList) {
        addCache(adGoodsList);
        receivedTerminate();
    }

    @Override
    public void postReceived(AdInfo adInfo, IAdGoods adGoods) {
        addCache(adGoods);
        receivedTerminate();
    }

    @Override
    public void postReceived(AdInfo adInfo) {
        receivedTerminate();
    }

    /**
     * The activity must be set before CreateAggregateAd, which builds the new ad from it.
     */
    public void rebinding(Activity activity) {
        this.activity = activity;
        unBind();
        aggregateAd = CreateAggregateAd();
    }

    public void receivedTerminate() {
        isLoading = false;
    }

    public void setEnable(boolean enable) {
        // Ignores repeated enabling so that only one polling loop runs.
        if (this.enable && enable) return;
        this.enable = enable;
        if (enable) {
            mMainHandler.sendEmptyMessage(WHAT_NEXT_LOAD);
        }
    }

    public void setLoadCount(int loadCount) {
        this.loadCount = loadCount;
    }

    public void setRequestQueue(IRequestQueue requestQueue) {
        this.requestQueue = requestQueue;
    }

    public int size() {
        clearExpired();
        return goodsQueue.size();
    }

    public boolean startLoadLayer() {
        // Cleared first so that checkLoad may queue this layer again.
        isQueue = false;
        if (!enable) {
            return false;
        }
        // With a destroyed activity or no live ad, the layer moves to the backup activity when one
        // exists and differs from the current one.
        if (ActivityUtils.assertActivityDestroyed(activity) || aggregateAd == null || aggregateAd.isDestroy()) {
            Activity backupActivity = GroupManager.getInstance().getBackupActivity();
            if (backupActivity != null && backupActivity != activity) {
                rebinding(backupActivity);
            }
        }
        if (aggregateAd == null || aggregateAd.isDestroy()) {
            return false;
        }
        isLoading = true;
        // Recomputed because goods may have expired or been taken while the layer waited in the
        // queue.
        int total = lastTotal();
        int cacheNum = Math.min(MAX_CACHE_NUM, getGroupInfo().cacheNum);
        if (total < cacheNum) {
            setLoadCount(cacheNum - total);
            startLoad();
            return true;
        } else {
            isLoading = false;
            return false;
        }
    }

    public void unBind() {
        if (aggregateAd != null && !aggregateAd.isDestroy()) {
            aggregateAd.destroy();
        }
        aggregateAd = null;
    }
}
