/*
 * Loads one splash ad through the TT SDK, attaches its view to the host container and relays the
 * ad's lifecycle to the shared ad listener. onLoad builds the slot from the subclass's getAdSlot,
 * so subclasses choose only the code id and size settings. This class is both the load listener
 * and the interaction listener. A loaded ad reaches postReceived only after its view is in the
 * container, and every load failure, timeout or unusable ad goes to postError. A skip ends with a
 * close and then a finish, while natural expiry only finishes.
 */
package com.quadalio.tt.third;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.quadalio.common.data.AdEntity;
import com.quadalio.common.data.ThirdAdError;
import com.quadalio.common.listener.IThirdAdListener;
import com.quadalio.common.utils.ActivityUtils;
import com.quadalio.tt.utils.SplashClickEyeManager;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.ISplashClickEyeListener;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import java.lang.ref.SoftReference;

public abstract class BaseTTSplash extends BaseTTThirdAd implements TTAdNative.SplashAdListener, TTSplashAd.AdInteractionListener {

    /**
     * Passed as the timeout argument of loadSplashAd, in milliseconds, so the SDK waits up to five
     * seconds for a splash.
     */
    private static final int AD_TIME_OUT = 5000;
    /**
     * Read from the bundle on each load and sent to the slot as 1 for true or 0 for false.
     */
    private boolean downloadType;

    /**
     * Click-eye callback registered on each attached splash ad. It keeps the activity behind a
     * SoftReference so the listener does not hold it strongly.
     */
    public static class SplashClickEyeListener implements ISplashClickEyeListener {
        private final SoftReference<Activity> mActivity;
        private final TTSplashAd mSplashAd;
        private final View mSplashContainer;
        private final boolean mIsFromSplashClickEye;

        public SplashClickEyeListener(Activity activity, TTSplashAd splashAd, View splashContainer, boolean isFromSplashClickEye) {
            mActivity = new SoftReference<>(activity);
            mSplashAd = splashAd;
            mSplashContainer = splashContainer;
            mIsFromSplashClickEye = isFromSplashClickEye;
        }

        @Override
        public boolean isSupportSplashClickEye(boolean isSupport) {
            // Stores the SDK's support flag in SplashClickEyeManager for the current activity, and
            // answers false to the SDK.
            SplashClickEyeManager.getInstance(mActivity.get()).setSupportSplashClickEye(isSupport);
            return false;
        }

        @Override
        public void onSplashClickEyeAnimationStart() {
        }

        @Override
        public void onSplashClickEyeAnimationFinish() {
        }

        private void startSplashAnimationStart() {
            if (mActivity.get() == null || mSplashAd == null || mSplashContainer == null) return;
            SplashClickEyeManager manager = SplashClickEyeManager.getInstance(mActivity.get());
            ViewGroup contentView = (ViewGroup) mActivity.get().findViewById(android.R.id.content);
            manager.startSplashClickEyeAnimation(mSplashContainer, contentView, contentView, new SplashClickEyeManager.AnimationCallBack() {
                @Override
                public void animationStart(int animationTime) {
                }

                @Override
                public void animationEnd() {
                    if (mSplashAd != null) {
                        mSplashAd.splashClickEyeAnimationFinish();
                    }
                }
            });
        }
    }

    /**
     * Runs only for a non-null ad and view. It hooks a click-eye listener to the ad, using the
     * host container as its splash container, and hands the ad, its view and the window's decor
     * view to SplashClickEyeManager.
     */
    private void initSplashClickEyeData(TTSplashAd splashAd, View splashView) {
        if (splashAd != null && splashView != null) {
            splashAd.setSplashClickEyeListener(new SplashClickEyeListener(activity, splashAd, container, false));
            SplashClickEyeManager.getInstance(activity).setSplashInfo(splashAd, splashView, activity.getWindow().getDecorView());
        }
    }

    public BaseTTSplash(Activity activity, ViewGroup container, AdEntity entity, IThirdAdListener adListener) {
        super(activity, container, entity, adListener);
    }

    @Override
    public void onLoad(Bundle bundle) {
        // The flag defaults to false when the bundle lacks "download_type"; the bundle itself must
        // be non-null.
        downloadType = bundle.getBoolean("download_type", false);
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        // Subclasses return a fresh builder, and the download type is added here so every subclass
        // gets it the same way.
        AdSlot.Builder slot = getAdSlot();
        slot.setDownloadType(downloadType ? 1 : 0);
        ttAdNative.loadSplashAd(slot.build(), this, AD_TIME_OUT);
    }

    /**
     * Returns an unbuilt builder with the code id and size settings; onLoad adds the download type
     * and builds it.
     */
    public abstract AdSlot.Builder getAdSlot();

    @Override
    public void onAdClicked(View view, int type) {
        postClickEnter();
    }

    @Override
    public void onAdShow(View view, int type) {
        postExposure();
    }

    @Override
    public void onAdSkip() {
        // A skip reports a close first and then the finish, so listeners see both in that order.
        postClickClose();
        postFinish();
    }

    @Override
    public void onAdTimeOver() {
        postFinish();
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onError(int code, String message) {
        ThirdAdError error = new ThirdAdError(String.valueOf(code), message);
        postError(error);
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ttSplashAd) {
        if (ttSplashAd == null) {
            ThirdAdError error = new ThirdAdError("5002", "头条闪屏接收到的广告为空");
            postError(error);
            return;
        }
        View view = ttSplashAd.getSplashView();
        // The view is attached only if it exists, a container exists, the view has no parent yet
        // (addView would throw otherwise) and the activity is not destroyed. Any failed check
        // reports an error instead.
        if (view != null && container != null && view.getParent() == null && !ActivityUtils.assertActivityDestroyed(activity)) {
            // Registering this object routes onAdClicked, onAdShow, onAdSkip and onAdTimeOver to
            // the post methods above.
            ttSplashAd.setSplashInteractionListener(this);
            container.addView(view);
            initSplashClickEyeData(ttSplashAd, view);
            // postReceived comes last, after the view is in place and the click-eye data is set.
            postReceived();
        }else{
            ThirdAdError error = new ThirdAdError("5002", "头条闪屏接收到的广告安装失败");
            postError(error);
        }
    }

    @Override
    public void onTimeout() {
        ThirdAdError error = new ThirdAdError("1000", "头条闪屏广告超时");
        postError(error);
    }
}
