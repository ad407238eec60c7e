/*
 * Real-time layer for interstitial ads. The activity, container and caller's listener go to
 * BaseRealTimeLayer, and CreateAggregateAd creates an AggregateInterstitialAd that reports to this
 * layer. Each of the seven common callbacks is relayed unchanged to the matching inherited post
 * method. There are no video or reward events.
 */
package com.quadalio.core.api.group.layer;

import android.app.Activity;
import android.view.ViewGroup;

import com.quadalio.common.base.IAdGoods;
import com.quadalio.core.ad.AggregateInterstitialAd;
import com.quadalio.core.ad.BaseAggregateAd;
import com.quadalio.core.ad.data.AdError;
import com.quadalio.core.ad.data.AdInfo;
import com.quadalio.core.ad.listener.IAdListener;
import com.quadalio.core.ad.listener.IInterstitialAdListener;
import com.quadalio.core.database.entitys.GroupInfo;

public class InterstitialRealTimeLayer extends BaseRealTimeLayer implements IInterstitialAdListener {

    public InterstitialRealTimeLayer(Activity activity, int spaceId, ViewGroup container, IAdListener listener, GroupInfo info) {
        // The caller's listener goes to the base, while the aggregate created below gets this
        // layer as its listener.
        super(activity, spaceId, container, listener, info);
    }

    @Override
    public BaseAggregateAd CreateAggregateAd() {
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
