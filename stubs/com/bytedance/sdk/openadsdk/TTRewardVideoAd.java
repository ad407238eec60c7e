// Stand-in for the ByteDance ad SDK (not served): a reward "video" (see TTVideoAds); the reward is verified
// when it completes.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd extends TTVideoAds {
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg);

        void onSkippedVideo();
    }

    private RewardAdInteractionListener listener;

    TTRewardVideoAd() {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        RewardAdInteractionListener l = listener;
        // Completion always verifies a reward of 1 named "reward" here, while the real SDK reports
        // the reward set up for the slot.
        play(activity, new Events() {
            public void onAdShow() { l.onAdShow(); }
            public void onAdVideoBarClick() { l.onAdVideoBarClick(); }
            public void onAdClose() { l.onAdClose(); }
            public void onVideoComplete() { l.onVideoComplete(); }
            public void onSkippedVideo() { l.onSkippedVideo(); }
        }, () -> l.onRewardVerify(true, 1, "reward", 0, ""));
    }
}
