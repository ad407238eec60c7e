/*
 * Real-time layer for splash ads. The constructor accepts only an ISplashAdListener, and
 * CreateAggregateAd builds an AggregateSplashAd that reports to this layer. Each of its seven
 * callbacks goes unchanged to the inherited post method for that event.
 */
package com.quadalio.core.api.group.layer;

import android.app.Activity;
import android.view.ViewGroup;

import com.quadalio.core.ad.AggregateSplashAd;
import com.quadalio.core.ad.BaseAggregateAd;
import com.quadalio.core.ad.data.AdError;
import com.quadalio.core.ad.data.AdInfo;
import com.quadalio.core.ad.listener.ISplashAdListener;
import com.quadalio.core.database.entitys.GroupInfo;

public class SplashRealTimeLayer extends BaseRealTimeLayer implements ISplashAdListener {

    public SplashRealTimeLayer(Activity activity, int spaceId, ViewGroup container, ISplashAdListener listener, GroupInfo info) {
        // The listener type is narrowed to ISplashAdListener, but it is passed to the same base
        // constructor as the other real-time layers.
        super(activity, spaceId, container, listener, info);
    }

    @Override
    public BaseAggregateAd CreateAggregateAd() {
        // This is the only layer here that hands the container to its aggregate.
        return new AggregateSplashAd(activity,spaceId,container,this);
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
    public void onReceived(AdInfo info) {
        postReceived(info);
    }

    @Override
    public void onRenderError(AdInfo info, AdError err) {
        postRenderError(info,err);
    }
}
