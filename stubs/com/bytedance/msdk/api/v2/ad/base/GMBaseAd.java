// Stand-in for the GroMore mediation SDK (not served): what every ad has: its unit id, a price of "0" and a load state.
package com.bytedance.msdk.api.v2.ad.base;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import adstandin.PlainAd;

public abstract class GMBaseAd {
    protected final Activity activity;
    protected final String adUnitId;
    protected boolean ready;

    protected GMBaseAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    protected boolean canServe() {
        return PlainAd.canServe(adUnitId);
    }

    public String getPreEcpm() {
        return "0";
    }

    public boolean isReady() {
        return ready;
    }

    public void destroy() {
        ready = false;
    }

    /** Shows the plain ad in a dialog; its "×" or back closes it. */
    protected static Dialog showDialog(Activity activity, Runnable onExposure, Runnable onClick, Runnable onClosed) {
        Dialog dialog = new Dialog(activity);
        View ad = PlainAd.view(activity, onExposure, onClick, dialog::dismiss);
        dialog.setContentView(ad);
        dialog.setOnDismissListener(d -> onClosed.run());
        dialog.show();
        return dialog;
    }
}
