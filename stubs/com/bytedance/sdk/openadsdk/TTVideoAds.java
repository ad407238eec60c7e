// Stand-in for the ByteDance ad SDK (not served): the part shared by full-screen and reward "videos": the
// plain ad in a dialog for five seconds, then complete; its "×" before that skips.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;

import adstandin.PlainAd;

abstract class TTVideoAds {
    interface Events {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    void play(Activity activity, Events events, Runnable onComplete) {
        boolean[] complete = {false};
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(PlainAd.view(activity, events::onAdShow, events::onAdVideoBarClick, () -> {
            if (!complete[0]) events.onSkippedVideo();
            dialog.dismiss();
        }));
        dialog.setOnDismissListener(d -> events.onAdClose());
        dialog.show();
        PlainAd.postDelayed(() -> {
            if (!dialog.isShowing()) return;
            complete[0] = true;
            events.onVideoComplete();
            onComplete.run();
        }, 5000);
    }
}
