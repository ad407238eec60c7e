/*
 * Real-time layer for reward video ads. The activity, container and caller's IAdListener go to
 * BaseRealTimeLayer, and CreateAggregateAd creates an AggregateRewardVideoAd that reports to this
 * layer. Every callback is passed unchanged to the inherited post method for that event: the
 * common seven, the three video events and onReward. It adds no state.
 */
package com.quadalio.core.api.group.layer;

import android.app.Activity;
import android.view.ViewGroup;

import com.quadalio.common.base.IAdGoods;
import com.quadalio.core.ad.AggregateRewardVideoAd;
import com.quadalio.core.ad.BaseAggregateAd;
import com.quadalio.core.ad.data.AdError;
import com.quadalio.core.ad.data.AdInfo;
import com.quadalio.core.ad.listener.IAdListener;
import com.quadalio.core.ad.listener.IRewardVideoAdListener;
import com.quadalio.core.database.entitys.GroupInfo;

public class RewardVideoRealTimeLayer extends BaseRealTimeLayer implements IRewardVideoAdListener {

    public RewardVideoRealTimeLayer(Activity activity, int spaceId, ViewGroup container, IAdListener listener, GroupInfo info) {
        // The caller's listener is stored by the base, and the aggregate below is given this layer
        // as its listener.
        super(activity, spaceId, container, listener, info);
    }

    @Override
    public BaseAggregateAd CreateAggregateAd() {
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
