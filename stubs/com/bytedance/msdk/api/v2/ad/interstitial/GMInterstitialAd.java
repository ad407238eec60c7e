// Stand-in for the GroMore mediation SDK (not served): an interstitial showing the plain ad in a dialog.
package com.bytedance.msdk.api.v2.ad.interstitial;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.base.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

import adstandin.PlainAd;

public class GMInterstitialAd extends GMBaseAd {
    private GMInterstitialAdListener listener;

    public GMInterstitialAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdInterstitialListener(GMInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotInterstitial slot, GMInterstitialAdLoadCallback callback) {
        PlainAd.post(() -> {
            if (!canServe()) {
                callback.onInterstitialLoadFail(AdError.noFill());
                return;
            }
            ready = true;
            callback.onInterstitialLoad();
        });
    }

    public void showAd(Activity activity) {
        showDialog(activity, listener::onInterstitialShow, listener::onInterstitialAdClick, listener::onInterstitialClosed);
        listener.onAdOpened();
    }
}
