// Stand-in for the GroMore mediation SDK (not served): a "video" ad: the plain ad in a dialog for five seconds, then complete (and rewarded where there is a
// reward); its "×" before that skips.
package com.bytedance.msdk.api.v2.ad.base;

import android.app.Activity;
import android.app.Dialog;

import adstandin.PlainAd;

public abstract class GMVideoAd extends GMBaseAd {
    protected GMVideoAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    protected void play(Activity activity, Runnable onShow, Runnable onClick, Runnable onSkipped, Runnable onComplete, Runnable onClosed) {
        boolean[] complete = {false};
        Dialog dialog = showDialog(activity, onShow, onClick, () -> {
            if (!complete[0]) onSkipped.run();
            onClosed.run();
        });
        PlainAd.postDelayed(() -> {
            if (!dialog.isShowing()) return;
            complete[0] = true;
            onComplete.run();
        }, 5000);
    }
}
