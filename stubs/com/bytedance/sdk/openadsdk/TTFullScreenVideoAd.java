// Stand-in for the ByteDance ad SDK (not served): a full-screen "video" (see TTVideoAds).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd extends TTVideoAds {
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd() {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        FullScreenVideoAdInteractionListener l = listener;
        play(activity, new Events() {
            public void onAdShow() { l.onAdShow(); }
            public void onAdVideoBarClick() { l.onAdVideoBarClick(); }
            public void onAdClose() { l.onAdClose(); }
            public void onVideoComplete() { l.onVideoComplete(); }
            public void onSkippedVideo() { l.onSkippedVideo(); }
        }, () -> { });
    }
}
