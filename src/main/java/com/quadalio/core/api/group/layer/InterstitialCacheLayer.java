/*
 * Cache layer for interstitial ads, built from a space id and group info. CreateAggregateAd makes
 * an AggregateInterstitialAd with this layer as its listener. Each of the seven callbacks is
 * relayed, arguments unchanged, to the inherited post method for that event.
 */
package com.quadalio.core.api.group.layer;

import com.quadalio.common.base.IAdGoods;
import com.quadalio.core.ad.AggregateInterstitialAd;
import com.quadalio.core.ad.BaseAggregateAd;
import com.quadalio.core.ad.data.AdError;
import com.quadalio.core.ad.data.AdInfo;
import com.quadalio.core.ad.listener.IInterstitialAdListener;
import com.quadalio.core.database.entitys.GroupInfo;

public class InterstitialCacheLayer extends BaseCacheLayer implements IInterstitialAdListener{
    public InterstitialCacheLayer(int spaceId, GroupInfo info) {
        super(spaceId,info);
    }

    @Override
    public BaseAggregateAd CreateAggregateAd() {
        // activity comes from the inherited field, because this constructor receives no activity.
        return new AggregateInterstitialAd(activity,spaceId,this);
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
}
