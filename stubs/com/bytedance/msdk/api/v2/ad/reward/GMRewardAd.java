// Stand-in for the GroMore mediation SDK (not served): a reward "video" (see GMVideoAd); the reward is verified when it completes.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.base.GMVideoAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import adstandin.PlainAd;

public class GMRewardAd extends GMVideoAd {
    private GMRewardedAdListener listener;

    public GMRewardAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotRewardVideo slot, GMRewardedAdLoadCallback callback) {
        PlainAd.post(() -> {
            if (!canServe()) {
                callback.onRewardVideoLoadFail(AdError.noFill());
                return;
            }
            ready = true;
            callback.onRewardVideoAdLoad();
            callback.onRewardVideoCached();
        });
    }

    public void showRewardAd(Activity activity) {
        GMRewardedAdListener l = listener;
        play(activity, l::onRewardedAdShow, l::onRewardClick, l::onSkippedVideo, () -> {
            l.onVideoComplete();
            // Fixed reward of 1 named "reward" here; the real SDK reports the configured reward.
            l.onRewardVerify(new RewardItem(true, 1, "reward"));
        }, l::onRewardedAdClosed);
    }
}
