// Stand-in for the GDT ad SDK (not served): a feed ad view; render puts the plain ad in it, whose "×" closes it.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import adstandin.PlainAd;

public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
    }

    public void render() {
        PlainAd.post(() -> {
            PlainAd.showIn(this, PlainAd.view(getContext(), () -> listener.onADExposure(this),
                    () -> listener.onADClicked(this), () -> listener.onADClosed(this)));
            listener.onRenderSuccess(this);
        });
    }

    /**
     * Does nothing, unlike the real SDK, which preloads the video of a video ad.
     */
    public void preloadVideo() {
    }

    public void destroy() {
        removeAllViews();
    }
}
