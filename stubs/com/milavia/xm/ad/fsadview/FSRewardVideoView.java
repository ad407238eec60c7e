// Stand-in for the Funshion ad SDK (not served): a reward "video": the plain ad in a dialog for five seconds, then complete and rewarded; its "×" closes it.
package com.milavia.xm.ad.fsadview;

import android.app.Activity;
import android.app.Dialog;
import android.widget.FrameLayout;

import com.funshion.video.entity.FSADClickParams;
import com.milavia.xm.ad.listener.FSRewardVideoADListener;

import adstandin.PlainAd;

public class FSRewardVideoView extends FrameLayout {
    private final Activity activity;
    private final FSRewardVideoADListener listener;
    private Dialog dialog;

    public FSRewardVideoView(Activity activity, FSRewardVideoADListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
    }

    public void showAD() {
        Dialog shown = dialog = new Dialog(activity);
        shown.setContentView(PlainAd.view(activity, listener::onADShow, () -> listener.onADClick(new FSADClickParams()), shown::dismiss));
        shown.setOnDismissListener(d -> listener.onADClose());
        shown.show();
        PlainAd.postDelayed(() -> {
            if (!shown.isShowing()) return;
            listener.onADVideoPlayComplete();
            listener.onADReward();
        }, 5000);
    }

    public void destroy() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
