/*
 * Real-time layer that creates its aggregate ad at construction from the given activity and
 * container. Before each load it copies display settings from the group's proxy ad. It hides
 * errors from the listener while a next layer can still try.
 */
package com.quadalio.core.api.group.layer;

import android.app.Activity;
import android.view.ViewGroup;

import com.quadalio.core.ad.BaseAggregateAd;
import com.quadalio.core.ad.data.AdError;
import com.quadalio.core.ad.data.AdInfo;
import com.quadalio.core.ad.listener.IAdListener;
import com.quadalio.core.database.entitys.GroupInfo;

import java.lang.ref.SoftReference;

public abstract class BaseRealTimeLayer extends BaseLayer {

    public ViewGroup container;

    public BaseAggregateAd proxy;

    public BaseRealTimeLayer(
            Activity activity, int spaceId, ViewGroup container, IAdListener adListener, GroupInfo groupInfo
    ) {
        super(spaceId, groupInfo);
        // These fields must be set before CreateAggregateAd, which subclasses build from them.
        this.activity = activity;
        this.adListener = new SoftReference<>(adListener);
        this.container = container;
        aggregateAd = CreateAggregateAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        proxy = null;
    }

    @Override
    public void onStartLoadBefore() {
        super.onStartLoadBefore();
        // Copies width, night mode, ratio, download flag and picture size so that each layer's ad
        // matches the caller's ad.
        if (proxy != null) {
            aggregateAd.setContainerWidth(proxy.getContainerWidth());
            aggregateAd.setNightMode(proxy.isNightMode());
            aggregateAd.setRatio(proxy.getWidthRatio(), proxy.getHeightRatio());
            aggregateAd.setNotAutoDownload(proxy.isNotAutoDownload());
            aggregateAd.picWidth = proxy.picWidth;
            aggregateAd.picHeight = proxy.picHeight;
        }
    }

    @Override
    public void postError(AdInfo adInfo, AdError error) {
        // Only the last layer reports errors; earlier ones hand the load to next through
        // errorTerminate.
        if (next == null) {
            super.postError(adInfo, error);
        } else {
            errorTerminate();
        }
    }

    public void setProxy(BaseAggregateAd proxy) {
        this.proxy = proxy;
    }
}
