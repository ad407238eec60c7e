// Stand-in for the ByteDance ad SDK (not served): loads each kind of ad, answering on the main thread, with
// no fill for a slot without a code id.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import adstandin.PlainAd;

public class TTAdNative {
    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    private static final int NO_FILL = 20001;
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * The timeout is ignored here and onTimeout is never called, unlike the real loader, which
     * calls onTimeout when no splash arrives in time.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        PlainAd.post(() -> {
            if (!PlainAd.canServe(slot.codeId)) listener.onError(NO_FILL, "no fill");
            else listener.onSplashAdLoad(new TTSplashAd(context));
        });
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        PlainAd.post(() -> {
            if (!PlainAd.canServe(slot.codeId)) {
                listener.onError(NO_FILL, "no fill");
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(slot.adCount, 1); i++) ads.add(new TTNativeExpressAd(context, slot));
            listener.onNativeExpressAdLoad(ads);
        });
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        PlainAd.post(() -> {
            if (!PlainAd.canServe(slot.codeId)) {
                listener.onError(NO_FILL, "no fill");
                return;
            }
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
            listener.onFullScreenVideoAdLoad(ad);
            // Both cached callbacks follow the load at once here, while the real SDK sends them
            // only after the video has been downloaded.
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        PlainAd.post(() -> {
            if (!PlainAd.canServe(slot.codeId)) {
                listener.onError(NO_FILL, "no fill");
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd();
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }
}
