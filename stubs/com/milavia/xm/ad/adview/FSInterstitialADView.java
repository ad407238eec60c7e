// Stand-in for the Funshion ad SDK (not served): an interstitial showing the plain ad in a dialog; its "×" or back closes it.
package com.milavia.xm.ad.adview;

import android.app.Activity;
import android.app.Dialog;
import android.widget.FrameLayout;

import com.funshion.video.entity.FSADClickParams;
import com.milavia.xm.ad.fsadview.FSInterstitialADInterface;
import com.milavia.xm.ad.listener.FSInterstitialADListener;

import adstandin.PlainAd;

public class FSInterstitialADView extends FrameLayout {
    public interface LoadCallBack {
        void onInterstitialVideoAdLoad(FSInterstitialADInterface ad);

        void onADError(FSInterstitialADInterface ad, int code, String msg);
    }

    public interface ShowCallBack {
        void onADShow();

        void onADClick();

        void onADClose();

        void onADLoadedFail(int code, String msg);
    }

    private final Activity activity;
    private final FSInterstitialADListener listener;
    private Dialog dialog;

    public FSInterstitialADView(Activity activity, FSInterstitialADListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
    }

    public void showAD() {
        Dialog shown = dialog = new Dialog(activity);
        shown.setContentView(PlainAd.view(activity, listener::onADShow, () -> listener.onADClick(new FSADClickParams()), shown::dismiss));
        shown.setOnDismissListener(d -> listener.onADClose());
        shown.show();
    }

    public void destroy() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
