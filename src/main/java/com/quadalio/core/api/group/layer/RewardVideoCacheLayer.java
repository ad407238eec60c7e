/*
 * Cache layer for reward video ads, built from a space id and group info. CreateAggregateAd makes
 * an AggregateRewardVideoAd with this layer as its listener. The layer relays the common
 * callbacks, the three video events and onReward to the inherited post methods of the same names,
 * with the same arguments.
 */
package com.quadalio.core.api.group.layer;

import com.quadalio.common.base.IAdGoods;
import com.quadalio.core.ad.AggregateRewardVideoAd;
import com.quadalio.core.ad.BaseAggregateAd;
import com.quadalio.core.ad.data.AdError;
import com.quadalio.core.ad.data.AdInfo;
import com.quadalio.core.ad.listener.IRewardVideoAdListener;
import com.quadalio.core.database.entitys.GroupInfo;

public class RewardVideoCacheLayer extends BaseCacheLayer implements IRewardVideoAdListener {
    public RewardVideoCacheLayer(int spaceId, GroupInfo info) {
        super(spaceId,info);
    }

    @Override
    public BaseAggregateAd CreateAggregateAd() {
        // activity is the inherited field, because this constructor supplies none.
        return new AggregateRewardVideoAd(activity,spaceId,this);
    }

    @Override
    public void onClickClose(AdInfo info) {
        postClickClose(info);
    }

    @Override
    public void onClickEnter(AdInfo info) {
        postClickEnter(info);
    }

    @Override
    public void onError(AdInfo info, AdError err) {
        postError(info,err);
    }

    @Override
    public void onExposure(AdInfo info) {
        postExposure(info);
    }

    @Override
    public void onFinish(AdInfo info) {
        postFinish(info);
    }

    @Override
    public void onReceived(AdInfo info, IAdGoods goods) {
        postReceived(info,goods);
    }

    @Override
    public void onRenderError(AdInfo info, AdError err) {
        postRenderError(info,err);
    }

    @Override
    public void onReward(AdInfo info) {
        postReward(info);
    }

    @Override
    public void onVideoCached(AdInfo adInfo) {
        postVideoCached(adInfo);
    }

    @Override
    public void onVideoComplete(AdInfo adInfo) {
        postVideoComplete(adInfo);
    }

    @Override
    public void onVideoError(AdInfo adInfo, AdError adError) {
        postVideoError(adInfo,adError);
    }
}
