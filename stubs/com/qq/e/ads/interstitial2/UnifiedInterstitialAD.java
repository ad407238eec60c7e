// Stand-in for the GDT ad SDK (not served): an interstitial that shows the plain ad in a dialog; its "×" or
// back closes it.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import adstandin.PlainAd;

public class UnifiedInterstitialAD {
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private Dialog dialog;
    private VideoOption videoOption;
    private int videoPlayPolicy;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
        videoOption = option;
    }

    public void setVideoPlayPolicy(int policy) {
        videoPlayPolicy = policy;
    }

    public void loadAD() {
        PlainAd.post(() -> {
            if (!PlainAd.canServe(posId)) {
                listener.onNoAD(AdError.noFill());
                return;
            }
            listener.onADReceive();
            listener.onRenderSuccess();
            listener.onVideoCached();
        });
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    public void show(Activity activity) {
        destroy();
        Dialog shown = dialog = new Dialog(activity);
        shown.setContentView(PlainAd.view(activity, listener::onADExposure, listener::onADClicked, shown::dismiss));
        shown.setOnDismissListener(d -> listener.onADClosed());
        shown.show();
        listener.onADOpened();
    }

    public void showFullScreenAD(Activity activity) {
        show(activity);
    }

    public void destroy() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
