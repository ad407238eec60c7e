/*
 * Keeps one process-wide manager, with the screen size read once at creation. The splash code sets
 * the margins, side and duration, and the splash via setSplashInfo, then calls one of the start
 * methods. That method detaches the splash view, wraps it in a new window inside animationLayout,
 * and animates it to 30% size at the chosen bottom corner. clearSplashStaticData drops the kept
 * splash afterwards.
 */
package com.quadalio.tt.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * The splash "click eye": when a splash ends, its view shrinks into a small window in a corner of
 * the screen (on the splash's own activity, or on the next one). Holds the splash between the two.
 */
public class SplashClickEyeManager {
    private static SplashClickEyeManager instance;
    private final int screenWidth;
    private final int screenHeight;
    /**
     * Duration of the shrink in milliseconds, passed both to the animator and to animationStart.
     */
    private int animationTime = 300;
    /**
     * Gaps in pixels from the side edge and the bottom edge of the screen; both default to 0.
     */
    private int margin;
    private int marginBottom;
    private int pos;
    private boolean supportSplashClickEye;
    private TTSplashAd splashAd;
    private View splashView;

    public interface AnimationCallBack {
        void animationStart(int animationTime);

        void animationEnd();
    }

    private SplashClickEyeManager(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    public static synchronized SplashClickEyeManager getInstance(Context context) {
        if (instance == null) {
            // The application context is used only to read the display metrics.
            instance = new SplashClickEyeManager(context.getApplicationContext());
        }
        return instance;
    }

    public void setClickEyeViewAnimationTime(int animationTime) {
        this.animationTime = animationTime;
    }

    public void setClickEyeViewMargin(int margin) {
        this.margin = margin;
    }

    public void setClickEyeViewMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }

    /**
     * 0 puts the window at the right edge, any other value at the left.
     */
    public void setClickEyeViewPos(int pos) {
        this.pos = pos;
    }

    public boolean isSupportSplashClickEye() {
        return supportSplashClickEye;
    }

    public void setSupportSplashClickEye(boolean supportSplashClickEye) {
        this.supportSplashClickEye = supportSplashClickEye;
    }

    public void setSplashInfo(TTSplashAd splashAd, View splashView, View decorView) {
        this.splashAd = splashAd;
        this.splashView = splashView;
    }

    public TTSplashAd getSplashAd() {
        return splashAd;
    }

    /**
     * Moves the splash view into animationLayout and shrinks it into the corner window; returns
     * the window, or null without a view or layout.
     */
    public View startSplashClickEyeAnimation(View splash, ViewGroup animationLayout, ViewGroup animatedContainer, AnimationCallBack callBack) {
        if (splash == null || animationLayout == null) {
            return null;
        }
        // A view that is not yet laid out reports 0, so the full screen size is used instead.
        int width = splash.getWidth() > 0 ? splash.getWidth() : screenWidth;
        int height = splash.getHeight() > 0 ? splash.getHeight() : screenHeight;
        // A view can have only one parent, so it must leave its old parent before addView.
        UIUtils.removeFromParent(splash);
        FrameLayout window = new FrameLayout(animationLayout.getContext());
        window.addView(splash, new FrameLayout.LayoutParams(width, height));
        animationLayout.addView(window, new ViewGroup.LayoutParams(width, height));
        float scale = 0.3f;
        // With a 1080x1920 screen, a full-screen splash, margin 30 and marginBottom 100: x = 1080
        // - 30 - 324 = 726 and y = 1920 - 100 - 576 = 1244.
        float x = pos == 0 ? screenWidth - margin - width * scale : margin;
        float y = screenHeight - marginBottom - height * scale;
        // Scaling around the top-left corner keeps that corner at x, y, so the small window ends
        // margin pixels from the edge.
        window.setPivotX(0);
        window.setPivotY(0);
        window.animate().scaleX(scale).scaleY(scale).x(x).y(y).setDuration(animationTime)
                .withStartAction(() -> callBack.animationStart(animationTime))
                .withEndAction(callBack::animationEnd).start();
        return window;
    }

    /**
     * The same on the next activity, with the splash view kept by setSplashInfo.
     */
    public View startSplashClickEyeAnimationInTwoActivity(ViewGroup animationLayout, ViewGroup animatedContainer, AnimationCallBack callBack) {
        // Returns null when no splash view is kept.
        return startSplashClickEyeAnimation(splashView, animationLayout, animatedContainer, callBack);
    }

    public void clearSplashStaticData() {
        // Drops the references so the splash ad and its view are not kept once shown.
        splashAd = null;
        splashView = null;
    }
}
