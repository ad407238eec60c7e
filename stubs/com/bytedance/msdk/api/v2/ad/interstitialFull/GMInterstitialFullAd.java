// Stand-in for the GroMore mediation SDK (not served): a full-screen interstitial "video" (see GMVideoAd).
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.base.GMVideoAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

import adstandin.PlainAd;

public class GMInterstitialFullAd extends GMVideoAd {
    private GMInterstitialFullAdListener listener;

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        this.listener = listener;
    }

    /**
     * The slot's settings go unused in this stub, unlike GroMore, which builds its full-screen
     * interstitial request from them.
     */
    public void loadAd(GMAdSlotInterstitialFull slot, GMInterstitialFullAdLoadCallback callback) {
        PlainAd.post(() -> {
            if (!canServe()) {
                callback.onInterstitialFullLoadFail(AdError.noFill());
                return;
            }
            ready = true;
            callback.onInterstitialFullAdLoad();
            callback.onInterstitialFullCached();
        });
    }

    public void showAd(Activity activity) {
        GMInterstitialFullAdListener l = listener;
        play(activity, l::onInterstitialFullShow, l::onInterstitialFullClick, l::onSkippedVideo, l::onVideoComplete, l::onInterstitialFullClosed);
        l.onAdOpened();
    }
}
