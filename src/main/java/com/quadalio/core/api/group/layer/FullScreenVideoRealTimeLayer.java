/*
 * Real-time layer for full-screen video ads. The constructor hands the activity, container and
 * caller's IAdListener to BaseRealTimeLayer. CreateAggregateAd builds an
 * AggregateFullScreenVideoAd that reports back to this layer. Every callback, including the three
 * video events, goes unchanged to the inherited post method of the same name. Like
 * FullScreenVideoCacheLayer, this class adds no handling of its own.
 */
package com.quadalio.core.api.group.layer;

import android.app.Activity;
import android.view.ViewGroup;

import com.quadalio.common.base.IAdGoods;
import com.quadalio.core.ad.AggregateFullScreenVideoAd;
import com.quadalio.core.ad.BaseAggregateAd;
import com.quadalio.core.ad.data.AdError;
import com.quadalio.core.ad.data.AdInfo;
import com.quadalio.core.ad.listener.IAdListener;
import com.quadalio.core.ad.listener.IFullScreenVideoAdListener;
import com.quadalio.core.database.entitys.GroupInfo;

public class FullScreenVideoRealTimeLayer extends BaseRealTimeLayer implements IFullScreenVideoAdListener{

    public FullScreenVideoRealTimeLayer(Activity activity, int spaceId, ViewGroup container, IAdListener listener, GroupInfo info) {
        // The base keeps the container, but this layer does not pass it to the aggregate; only the
        // splash layer does that.
        super(activity, spaceId, container, listener, info);
    }

    @Override
    public BaseAggregateAd CreateAggregateAd() {
        return new AggregateFullScreenVideoAd(activity,spaceId,this);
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
