// Stand-in for the GDT ad SDK (not served): a reward "video" that shows the plain ad in a dialog for five
// seconds; the reward comes when they have passed, and its "×" closes it.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.Collections;
import java.util.UUID;

import adstandin.PlainAd;

public class RewardVideoAD {
    private final String posId;
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        PlainAd.post(() -> {
            if (!PlainAd.canServe(posId)) {
                listener.onError(AdError.noFill());
                return;
            }
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showAD(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(PlainAd.view(activity, listener::onADExpose, listener::onADClick, dialog::dismiss));
        dialog.setOnDismissListener(d -> listener.onADClose());
        dialog.show();
        listener.onADShow();
        PlainAd.postDelayed(() -> {
            if (!dialog.isShowing()) return;
            listener.onVideoComplete();
            listener.onReward(Collections.singletonMap("transId", UUID.randomUUID().toString()));
        }, 5000);
    }
}
