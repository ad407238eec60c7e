/*
 * Cache layer for full-screen video ads, built from just a space id and group info.
 * CreateAggregateAd makes an AggregateFullScreenVideoAd that reports to this layer. Each callback
 * is relayed, arguments unchanged, to the inherited post method of the same name. That includes
 * the three video events for cached, complete and error.
 */
package com.quadalio.core.api.group.layer;

import com.quadalio.common.base.IAdGoods;
import com.quadalio.core.ad.AggregateFullScreenVideoAd;
import com.quadalio.core.ad.BaseAggregateAd;
import com.quadalio.core.ad.data.AdError;
import com.quadalio.core.ad.data.AdInfo;
import com.quadalio.core.ad.listener.IFullScreenVideoAdListener;
import com.quadalio.core.database.entitys.GroupInfo;

public class FullScreenVideoCacheLayer extends BaseCacheLayer implements IFullScreenVideoAdListener{
    public FullScreenVideoCacheLayer(int spaceId, GroupInfo info) {
        super(spaceId,info);
    }

    @Override
    public BaseAggregateAd CreateAggregateAd() {
        // activity is the inherited field, because this constructor takes no activity. The
        // aggregate uses whatever value the base holds when this method runs.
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
