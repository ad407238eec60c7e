// Stand-in for the GDT ad SDK (not served): a splash that shows the plain ad in the container for five
// seconds, ticking each second; its "×" skips it.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

import adstandin.PlainAd;

public class SplashAD {
    private final Activity activity;
    private final String posId;
    private final SplashADListener listener;
    private boolean dismissed;

    /**
     * fetchDelay is ignored in this stub, while in the GDT SDK it is the fetch timeout in
     * milliseconds.
     */
    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        PlainAd.post(() -> {
            if (!PlainAd.canServe(posId)) {
                listener.onNoAD(AdError.noFill());
                return;
            }
            listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000);
            PlainAd.showIn(container, PlainAd.view(activity, listener::onADExposure, listener::onADClicked, this::dismiss));
            listener.onADPresent();
            tick(5);
        });
    }

    private void tick(int secondsLeft) {
        if (dismissed) return;
        listener.onADTick(secondsLeft * 1000L);
        if (secondsLeft == 0) dismiss();
        else PlainAd.postDelayed(() -> tick(secondsLeft - 1), 1000);
    }

    private void dismiss() {
        if (dismissed) return;
        dismissed = true;
        listener.onADDismissed();
    }
}
