/*
 * Full-screen video variant of the aggregate ad; it has no container, so it passes null to the
 * base class, and it takes a listener typed for full-screen video callbacks.
 */
package com.quadalio.core.ad;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.quadalio.core.ad.listener.IFullScreenVideoAdListener;

/**
 * 聚合广告类——全屏播放视频广告（全屏播放激励视频广告）
 */
public class AggregateFullScreenVideoAd extends BaseAggregateAd {
    public AggregateFullScreenVideoAd(@NonNull Activity activity, int adSpaceId, IFullScreenVideoAdListener fullScreenVideoAdListener) {
        super(activity, adSpaceId, null, fullScreenVideoAdListener);
    }
}
