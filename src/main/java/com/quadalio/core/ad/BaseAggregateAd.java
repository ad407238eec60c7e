/*
 * Loads one ad space through a chain of third-party SDK attempts. An ungrouped space reads its
 * executable sequences for group 0 right away; a grouped one is handed to the group manager, which
 * reaches back through load(groupId). Each attempt builds an AdEntity from the current sequence
 * plus the size, ratio and night-mode values set on this object, creates the SDK's ad through
 * ThirdSdkManager and starts it with the shared bundle. Every SDK is given the same transfer
 * station, built once in the constructor. next(), lock() and the index they share are public so
 * the callback side can step through or settle the chain. After destroy() the load methods and
 * next() return at once.
 */
package com.quadalio.core.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.quadalio.common.base.BaseThirdAd;
import com.quadalio.common.constant.ADConst;
import com.quadalio.common.data.AdEntity;
import com.quadalio.common.data.InternalBehavior;
import com.quadalio.common.data.ThirdAdError;
import com.quadalio.common.proxy.IDataProxy;
import com.quadalio.core.ad.data.AdError;
import com.quadalio.core.ad.data.AdInfo;
import com.quadalio.core.ad.listener.AggregateListenerTransferStation;
import com.quadalio.core.ad.listener.IAdListener;
import com.quadalio.core.ad.listener.SimpleAggregateListenerTransferStation;
import com.quadalio.core.api.AggregateAD;
import com.quadalio.core.api.Config;
import com.quadalio.core.api.DataProxyImpl;
import com.quadalio.core.api.ThirdSdkManager;
import com.quadalio.core.api.group.GroupManager;
import com.quadalio.core.database.AggregateDBMemoryCache;
import com.quadalio.core.database.entitys.AdSequence;
import com.quadalio.core.database.entitys.AdSpace;
import com.quadalio.core.database.entitys.GroupInfo;

import java.util.List;

/**
 * An ad of one space. load() hands a space with groups to GroupManager, whose layers each load
 * one group through load(groupId); load(groupId) tries the group's executable sequences in sn
 * order, moving to the next one on an error until one is received (the lock).
 */
public abstract class BaseAggregateAd {
    /**
     * Static, so every ad of every space shares one data proxy for behaviours and hot zones, and
     * each transfer station gets this same instance.
     */
    private static final IDataProxy dataProxy = new DataProxyImpl();

    /**
     * Passed to every SDK load; load_count is also read here for the group request, and
     * download_type backs the auto-download flag.
     */
    public final Bundle bundle = new Bundle();
    public int picWidth;
    public int picHeight;
    protected final Activity activity;
    protected final int adSpaceId;
    protected final ViewGroup container;
    protected final IAdListener adListener;
    private final AggregateListenerTransferStation transferStation;
    private List<AdSequence> sequences;
    private int index;
    /**
     * -1 means no sequence has been received; lock() copies index here and each load(groupId)
     * resets it.
     */
    private int lockIndex = -1;
    /**
     * At most one SDK ad is held: every new attempt, each load(groupId) and destroy() release the
     * previous one first.
     */
    private BaseThirdAd thirdAd;
    private AdEntity currentEntity;
    private boolean destroy;
    /**
     * Set only when load() goes through the group manager, so destroy() unregisters only ads that
     * were registered.
     */
    private boolean grouped;
    private boolean supportFree;
    private int containerWidth;
    private boolean nightMode;
    private int widthRatio;
    /**
     * A ratio of 0 or less means none is set, and createEntity falls back on the sequence's own.
     */
    private int heightRatio;

    public BaseAggregateAd(Activity activity, int adSpaceId, ViewGroup container, IAdListener adListener) {
        this.activity = activity;
        this.adSpaceId = adSpaceId;
        this.container = container;
        this.adListener = adListener;
        // The station gets this ad as well as the listener.
        this.transferStation = new AggregateListenerTransferStation(this, dataProxy, adListener);
    }

    public void load() {
        if (destroy) {
            return;
        }
        // With supportFree on and the ad layer paused, the listener gets an error at once and no
        // SDK is created.
        if (supportFree && AggregateAD.isPause()) {
            adListener.onError(createAdInfo(), new AdError("1001", "免广告中"));
            return;
        }
        List<GroupInfo> groupInfos = AggregateDBMemoryCache.getGroupInfoBySpaceId(adSpaceId);
        // A space with no groups in the cache skips the group manager and loads group 0's
        // sequences.
        if (groupInfos == null || groupInfos.isEmpty()) {
            load(0);
            return;
        }
        grouped = true;
        // load_count defaults to 1 when the bundle holds none.
        GroupManager.getInstance().request(adSpaceId, this, activity, container, bundle.getInt("load_count", 1),
                adListener, new SimpleAggregateListenerTransferStation(adListener));
    }

    public void load(int groupId) {
        if (destroy) {
            return;
        }
        // Releasing the old ad and resetting the lock and index lets this run again for another
        // group, starting at that group's first sequence.
        releaseThirdAd();
        lockIndex = -1;
        index = 0;
        sequences = AggregateDBMemoryCache.executableSequence(adSpaceId, groupId);
        // A missing or empty list reports to the listener and leaves thirdAd null, so next() then
        // does nothing.
        if (sequences == null || sequences.isEmpty()) {
            adListener.onError(createAdInfo(), new AdError("3001", "没有可执行的广告配置"));
            return;
        }
        loadCurrent();
    }

    /**
     * Used before any sequence is chosen, so the SDK fields are empty; a space missing from the
     * cache gives type 0 and empty names.
     */
    private AdInfo createAdInfo() {
        AdSpace space = AggregateDBMemoryCache.getAdSpaceById(adSpaceId);
        return new AdInfo("", "", space == null ? 0 : space.typeId, space == null ? "" : space.typeName,
                adSpaceId, space == null ? "" : space.spaceName, "", "", 0);
    }

    private void loadCurrent() {
        releaseThirdAd();
        // A fresh entity per attempt, so setters called between attempts reach the next sequence.
        currentEntity = createEntity(sequences.get(index));
        thirdAd = ThirdSdkManager.createThirdAd(activity, container, currentEntity, transferStation);
        // A sequence whose SDK has no implementation is reported through the station like the
        // SDK's own failure.
        if (thirdAd == null) {
            transferStation.onThirdError(currentEntity, new ThirdAdError("3002", "没有可用的广告实现：" + currentEntity.adSdk));
        } else {
            thirdAd.load(bundle);
        }
    }

    private AdEntity createEntity(AdSequence sequence) {
        AdSpace space = AggregateDBMemoryCache.getAdSpaceById(adSpaceId);
        AdEntity entity = new AdEntity();
        entity.adSdk = sequence.sdkType;
        entity.adSdkName = sequence.sdkName;
        entity.adType = sequence.typeId;
        entity.renderType = sequence.renderType;
        entity.adPosition = adSpaceId;
        if (space != null) {
            entity.adTypeName = space.typeName;
            entity.adPositionName = space.spaceName;
            entity.closeTouchClickRate = space.closeTouchClickRate;
        }
        entity.appId = sequence.appId;
        entity.adId = sequence.adId;
        // Each side falls back on its own: setRatio(16, 9) over a 2:1 sequence gives 16:9, while
        // setRatio(0, 9) gives 2:9.
        entity.ratioW = widthRatio > 0 ? widthRatio : sequence.ratioW;
        entity.ratioH = heightRatio > 0 ? heightRatio : sequence.ratioH;
        entity.containerWidth = containerWidth;
        entity.picWidth = picWidth;
        entity.picHeight = picHeight;
        entity.isNightMode = nightMode;
        entity.loadTimeOut = ADConst.DEFAULT_LOAD_TIMEOUT;
        return entity;
    }

    /**
     * Loads the next sequence after an error.
     */
    public void next() {
        // Past the last sequence or after destroy nothing happens: with three sequences index
        // moves 0, 1, 2 and a fourth call is ignored.
        if (!destroy && !isLast()) {
            index++;
            loadCurrent();
        }
    }

    public boolean isLast() {
        // True with no list yet or when index is at the last position; with 3 sequences, index 2
        // is last.
        return sequences == null || index >= sequences.size() - 1;
    }

    public void lock() {
        lockIndex = index;
    }

    public boolean isLock() {
        return lockIndex >= 0;
    }

    /**
     * Whether the sequence that is loading now is the one that was received.
     */
    public boolean equalLockAd() {
        // Turns false once next() has moved index past the locked sequence, even though the lock
        // stays.
        return isLock() && lockIndex == index;
    }

    /**
     * A click on a hot zone of this space gives its behaviour's reward, as often as the behaviour
     * allows.
     */
    public void clickAd() {
        // With no sequence started there is no SDK to look up the behaviour by, so the click is
        // ignored.
        if (currentEntity == null) {
            return;
        }
        InternalBehavior behavior = dataProxy.queryBehavior(adSpaceId, currentEntity.adSdk);
        // Only an enabled hot zone is activated; the reward also needs a config that has an
        // extended action.
        if (dataProxy.enableHotZone(behavior)) {
            dataProxy.activeHotZone(adSpaceId, behavior.getBehaviorId());
            Config config = AggregateAD.getConfig();
            if (config != null && config.getExtendedAction() != null) {
                config.getExtendedAction().giveBehavioralRewards(behavior);
            }
        }
    }

    public InternalBehavior queryBehavior() {
        // Looks up by space alone, unlike clickAd, which also passes the current SDK.
        return dataProxy.queryBehavior(adSpaceId);
    }

    public Context getContext() {
        return activity;
    }

    public void destroy() {
        // Set first, so load, load(groupId) and next() called afterwards return early.
        destroy = true;
        releaseThirdAd();
        transferStation.destroy();
        if (grouped) {
            GroupManager.getInstance().removeExecuteLoader(this);
        }
    }

    private void releaseThirdAd() {
        if (thirdAd != null) {
            thirdAd.destroy();
            thirdAd = null;
        }
    }

    public boolean isDestroy() {
        return destroy;
    }

    public int getContainerWidth() {
        return containerWidth;
    }

    public void setContainerWidth(int containerWidth) {
        this.containerWidth = containerWidth;
    }

    public boolean isNightMode() {
        return nightMode;
    }

    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
    }

    public void setRatio(int widthRatio, int heightRatio) {
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
    }

    public int getWidthRatio() {
        return widthRatio;
    }

    public int getHeightRatio() {
        return heightRatio;
    }

    /**
     * When on, the ad loads nothing while the app is ad-free (AggregateAD paused).
     */
    public void setSupportFree(boolean supportFree) {
        this.supportFree = supportFree;
    }

    public boolean isNotAutoDownload() {
        return bundle.getBoolean("download_type", false);
    }

    /**
     * Kept in the bundle, so it reaches each SDK through load(bundle).
     */
    public void setNotAutoDownload(boolean notAutoDownload) {
        bundle.putBoolean("download_type", notAutoDownload);
    }
}
