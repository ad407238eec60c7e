// Stand-in for the GroMore mediation SDK (not served): a splash showing the plain ad for five seconds; its "×" skips.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.base.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

import adstandin.PlainAd;

public class GMSplashAd extends GMBaseAd {
    private GMSplashAdListener listener;
    private boolean over;

    public GMSplashAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    /**
     * The slot's settings go unused in this stub, unlike GroMore, which builds its splash request
     * from them.
     */
    public void loadAd(GMAdSlotSplash slot, GMSplashAdLoadCallback callback) {
        PlainAd.post(() -> {
            if (!canServe()) {
                callback.onSplashAdLoadFail(AdError.noFill());
                return;
            }
            ready = true;
            callback.onSplashAdLoadSuccess();
        });
    }

    public void showAd(ViewGroup container) {
        PlainAd.showIn(container, PlainAd.view(activity, () -> {
            listener.onAdShow();
            PlainAd.postDelayed(() -> end(false), 5000);
        }, listener::onAdClicked, () -> end(true)));
    }

    private void end(boolean skipped) {
        if (over) return;
        over = true;
        if (skipped) listener.onAdSkip();
        else listener.onAdDismiss();
    }
}
