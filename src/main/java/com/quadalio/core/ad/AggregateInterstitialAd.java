/*
 * Interstitial variant of the aggregate ad: it passes no container to the base class and takes a
 * listener typed for interstitial callbacks.
 */
package com.quadalio.core.ad;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.quadalio.core.ad.listener.IInterstitialAdListener;

/**
 * 聚合广告类——插屏广告
 */
public class AggregateInterstitialAd extends BaseAggregateAd {
    public AggregateInterstitialAd(@NonNull Activity activity, int adSpaceId, IInterstitialAdListener interstitialAdListener) {
        super(activity, adSpaceId, null, interstitialAdListener);
    }
}
