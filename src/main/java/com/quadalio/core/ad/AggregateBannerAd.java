/*
 * Banner variant of the aggregate ad: it passes the activity, ad space and container to the base
 * class and adds one option kept in the inherited bundle.
 */
package com.quadalio.core.ad;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.quadalio.core.ad.listener.IAdListener;

/**
 * 聚合广告类——Banner、App条幅广告
 */
public class AggregateBannerAd extends BaseAggregateAd {

    public AggregateBannerAd(@NonNull Activity activity, int adSpaceId, @NonNull ViewGroup container, IAdListener adListener) {
        super(activity, adSpaceId, container, adListener);
    }

    /**
     * 设置广告自动刷新间隔
     *
     * @param second Banner广告自动刷新间隔秒数，单位：秒；
     */
    @SuppressWarnings("unused")
    public void setAutoRefreshInterval(int second) {
        // Stored as given, with no check, so zero or negative seconds pass through unchanged.
        bundle.putInt("banner_auto_refresh_interval", second);
    }
}
