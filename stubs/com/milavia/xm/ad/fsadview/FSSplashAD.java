// Stand-in for the Funshion ad SDK (not served): a splash holding the plain ad for five seconds, counting down; its "×" closes it.
package com.milavia.xm.ad.fsadview;

import android.content.Context;
import android.widget.FrameLayout;

import com.funshion.video.entity.FSADClickParams;
import com.milavia.xm.ad.callback.FSSplashAdCallBack;

import adstandin.PlainAd;

public class FSSplashAD extends FrameLayout {
    private final FSSplashAdCallBack callBack;
    private boolean closed;

    public FSSplashAD(Context context, FSSplashAdCallBack callBack) {
        super(context);
        this.callBack = callBack;
        PlainAd.showIn(this, PlainAd.view(context, () -> {
            callBack.onADShow();
            tick(5);
        }, () -> callBack.onADClick(new FSADClickParams()), this::close));
    }

    private void tick(int secondsLeft) {
        if (closed) return;
        callBack.onAdsTimeUpdate(secondsLeft);
        if (secondsLeft == 0) close();
        else PlainAd.postDelayed(() -> tick(secondsLeft - 1), 1000);
    }

    private void close() {
        if (closed) return;
        closed = true;
        callBack.onADClose();
    }

    public void destroy() {
        closed = true;
        removeAllViews();
    }
}
