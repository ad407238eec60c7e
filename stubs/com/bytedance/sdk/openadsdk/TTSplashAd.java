// Stand-in for the ByteDance ad SDK (not served): a splash holding the plain ad for five seconds; its "×" skips.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import adstandin.PlainAd;

public class TTSplashAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private final View view;
    private AdInteractionListener listener;
    private ISplashClickEyeListener clickEyeListener;
    private boolean over;

    TTSplashAd(Context context) {
        view = PlainAd.view(context, () -> {
            if (listener != null) listener.onAdShow(getSplashView(), 0);
            PlainAd.postDelayed(() -> end(false), 5000);
        }, () -> {
            if (listener != null) listener.onAdClicked(getSplashView(), 0);
        }, () -> end(true));
    }

    private void end(boolean skipped) {
        if (over || listener == null) return;
        over = true;
        if (skipped) listener.onAdSkip();
        else listener.onAdTimeOver();
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setSplashClickEyeListener(ISplashClickEyeListener listener) {
        clickEyeListener = listener;
        listener.isSupportSplashClickEye(false);
    }

    public void splashClickEyeAnimationFinish() {
        if (clickEyeListener != null) clickEyeListener.onSplashClickEyeAnimationFinish();
    }
}
