/*
 * Splash variant of the aggregate ad: it forwards the activity, ad space, required container and
 * listener unchanged to the base class.
 */
package com.quadalio.core.ad;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.quadalio.core.ad.listener.IAdListener;

/**
 * 聚合广告类——SplashActivity闪屏广告
 */
public class AggregateSplashAd extends BaseAggregateAd {
    public AggregateSplashAd(@NonNull Activity activity, int adSpaceId, @NonNull ViewGroup container,
                             IAdListener adListener) {
        super(activity, adSpaceId, container, adListener);
    }
}
