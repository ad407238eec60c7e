// Stand-in for the Funshion ad SDK (not served): a loader answering on the main thread, with no fill for an empty ad id.
package com.milavia.xm.ad.loader;

import android.app.Activity;

import adstandin.PlainAd;

public abstract class FSCustomADLoader<T> {
    public static final int NO_FILL = 100;
    protected final Activity activity;

    protected FSCustomADLoader(Activity activity) {
        this.activity = activity;
    }

    public void loadAD(String adId, T listener) {
        PlainAd.post(() -> {
            if (PlainAd.canServe(adId)) deliver(listener);
            else noFill(listener);
        });
    }

    protected abstract void deliver(T listener);

    protected abstract void noFill(T listener);
}
