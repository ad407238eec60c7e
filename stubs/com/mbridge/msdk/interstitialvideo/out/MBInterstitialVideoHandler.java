// Stand-in for the Mintegral ad SDK (not served): an interstitial "video": the plain ad in a dialog for five seconds, then complete; its "×" closes it.
package com.mbridge.msdk.interstitialvideo.out;

import android.app.Activity;
import android.app.Dialog;

import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

import adstandin.PlainAd;

public class MBInterstitialVideoHandler {
    private final Activity activity;
    private final MBridgeIds ids;
    private InterstitialVideoListener listener;
    private boolean ready;

    public MBInterstitialVideoHandler(Activity activity, String placementId, String unitId) {
        this.activity = activity;
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setInterstitialVideoListener(InterstitialVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        PlainAd.post(() -> {
            ready = PlainAd.canServe(ids.unitId);
            if (!ready) {
                listener.onVideoLoadFail(ids, "no fill");
                return;
            }
            listener.onLoadSuccess(ids);
            listener.onVideoLoadSuccess(ids);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (!ready) {
            listener.onShowFail(ids, "not loaded");
            return;
        }
        boolean[] complete = {false};
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(PlainAd.view(activity, () -> listener.onAdShow(ids), () -> listener.onVideoAdClicked(ids), dialog::dismiss));
        dialog.setOnDismissListener(d -> listener.onAdClose(ids, new RewardInfo(complete[0])));
        dialog.show();
        PlainAd.postDelayed(() -> {
            if (!dialog.isShowing()) return;
            complete[0] = true;
            listener.onVideoComplete(ids);
            listener.onEndcardShow(ids);
        }, 5000);
    }
}
