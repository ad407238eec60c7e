/*
 * Real-time layer for banner ads. It creates an AggregateBannerAd that reports back to this layer
 * and forwards each banner callback to the matching post method. That method stamps the display
 * duration and passes the callback to the caller's listener, or passes errors down the waterfall.
 */
package com.quadalio.core.api.group.layer;

import android.app.Activity;
import android.view.ViewGroup;

import com.quadalio.core.ad.AggregateBannerAd;
import com.quadalio.core.ad.BaseAggregateAd;
import com.quadalio.core.ad.data.AdError;
import com.quadalio.core.ad.data.AdInfo;
import com.quadalio.core.ad.listener.IBannerAdListener;
import com.quadalio.core.database.entitys.GroupInfo;

public class BannerRealTimeLayer extends BaseRealTimeLayer implements IBannerAdListener {

    public BannerRealTimeLayer(
            Activity activity, int spaceId, ViewGroup container, IBannerAdListener adListener, GroupInfo groupInfo
    ) {
        super(activity, spaceId, container, adListener, groupInfo);
    }

    @Override
    public BaseAggregateAd CreateAggregateAd() {
        // Called from the BaseRealTimeLayer constructor after activity and container are assigned,
        // so both are already set here.
        return new AggregateBannerAd(activity, spaceId, container, this);
    }

    @Override
    public void onClickClose(AdInfo adInfo) {
        postClickClose(adInfo);
    }

    @Override
    public void onClickEnter(AdInfo adInfo) {
        postClickEnter(adInfo);
    }

    @Override
    public void onError(AdInfo adInfo, AdError error) {
        // While a next layer exists, BaseRealTimeLayer.postError hands the load to it instead of
        // reporting the error.
        postError(adInfo, error);
    }

    @Override
    public void onExposure(AdInfo adInfo) {
        postExposure(adInfo);
    }

    @Override
    public void onFinish(AdInfo adInfo) {
        postFinish(adInfo);
    }

    @Override
    public void onReceived(AdInfo adInfo) {
        postReceived(adInfo);
    }

    @Override
    public void onRenderError(AdInfo adInfo, AdError error) {
        postRenderError(adInfo, error);
    }
}
