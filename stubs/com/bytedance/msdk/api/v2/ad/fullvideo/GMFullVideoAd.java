// Stand-in for the GroMore mediation SDK (not served): a full-screen "video" (see GMVideoAd).
package com.bytedance.msdk.api.v2.ad.fullvideo;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.base.GMVideoAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;

import adstandin.PlainAd;

public class GMFullVideoAd extends GMVideoAd {
    private GMFullVideoAdListener listener;

    public GMFullVideoAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setFullVideoAdListener(GMFullVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * The slot's settings go unused in this stub, unlike GroMore, which builds its full-screen
     * video request from them.
     */
    public void loadAd(GMAdSlotFullVideo slot, GMFullVideoAdLoadCallback callback) {
        PlainAd.post(() -> {
            if (!canServe()) {
                callback.onFullVideoLoadFail(AdError.noFill());
                return;
            }
            ready = true;
            callback.onFullVideoAdLoad();
            callback.onFullVideoCached();
        });
    }

    public void showFullAd(Activity activity) {
        GMFullVideoAdListener l = listener;
        play(activity, l::onFullVideoAdShow, l::onFullVideoAdClick, l::onSkippedVideo, l::onVideoComplete, l::onFullVideoAdClosed);
    }
}
