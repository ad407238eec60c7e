// Stand-in for the GroMore mediation SDK (not served): a banner whose view is the plain ad; its "×" closes it.
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.base.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

import adstandin.PlainAd;

public class GMBannerAd extends GMBaseAd {
    private GMBannerAdListener listener;
    private View view;

    public GMBannerAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        this.listener = listener;
    }

    /**
     * The slot's settings go unused in this stub, unlike GroMore, which builds its banner request
     * from them.
     */
    public void loadAd(GMAdSlotBanner slot, GMBannerAdLoadCallback callback) {
        PlainAd.post(() -> {
            if (!canServe()) {
                callback.onAdFailedToLoad(AdError.noFill());
                return;
            }
            ready = true;
            callback.onAdLoaded();
        });
    }

    public View getBannerView() {
        if (view == null) view = PlainAd.view(activity, () -> {
            if (listener != null) listener.onAdShow();
        }, () -> {
            if (listener != null) listener.onAdClicked();
        }, () -> {
            if (listener != null) listener.onAdClosed();
        });
        return view;
    }
}
