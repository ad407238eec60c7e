// Stand-in for the GDT ad SDK (not served): a banner view holding the plain ad; its "×" closes it.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

import adstandin.PlainAd;

public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;
    private int refreshSeconds;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Kept but never read, so the banner never rotates, unlike the real SDK, which loads a new ad
     * every that many seconds.
     */
    public void setRefresh(int seconds) {
        refreshSeconds = seconds;
    }

    public void loadAD() {
        PlainAd.post(() -> {
            if (!PlainAd.canServe(posId)) {
                listener.onNoAD(AdError.noFill());
                return;
            }
            PlainAd.showIn(this, PlainAd.view(getContext(), listener::onADExposure, listener::onADClicked, () -> {
                removeAllViews();
                listener.onADClosed();
            }));
            listener.onADReceive();
        });
    }

    public void destroy() {
        removeAllViews();
    }
}
