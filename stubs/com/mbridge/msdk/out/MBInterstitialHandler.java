// Stand-in for the Mintegral ad SDK (not served): an interstitial showing the plain ad in a dialog over the activity it was made with.
package com.mbridge.msdk.out;

import android.app.Activity;
import android.app.Dialog;

import com.mbridge.msdk.MBridgeConstans;

import java.util.Map;

import adstandin.PlainAd;

public class MBInterstitialHandler {
    private final Activity activity;
    private final MBridgeIds ids;
    private InterstitialListener listener;
    private boolean ready;

    public MBInterstitialHandler(Activity activity, Map<String, Object> properties) {
        this.activity = activity;
        ids = new MBridgeIds(String.valueOf(properties.get(MBridgeConstans.PLACEMENT_ID)), (String) properties.get("unit_id"));
    }

    public void setInterstitialListener(InterstitialListener listener) {
        this.listener = listener;
    }

    public void preload() {
        PlainAd.post(() -> {
            ready = PlainAd.canServe(ids.unitId);
            if (ready) listener.onInterstitialLoadSuccess(ids);
            else listener.onInterstitialLoadFail(ids, "no fill");
        });
    }

    public void show() {
        if (!ready) {
            listener.onInterstitialShowFail(ids, "not loaded");
            return;
        }
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(PlainAd.view(activity, () -> listener.onInterstitialShowSuccess(ids),
                () -> listener.onInterstitialAdClick(ids), dialog::dismiss));
        dialog.setOnDismissListener(d -> listener.onInterstitialClosed(ids));
        dialog.show();
    }
}
