/*
 * Initialises the TTAdSdk and drives the splash click-eye animation across activities. init checks
 * its inputs, registers this object for application lifecycle callbacks and starts the
 * asynchronous SDK init, whose callback updates the inited flag. Each activity resume reads
 * click-eye settings from the inherited bundle into the SplashClickEyeManager singleton. When the
 * manager reports support, the resume starts the animation, attaches a SplashClickEyeListener to
 * the stored splash ad and clears the support flag. getManifest points to TTManifest for the
 * ad-type codes.
 */
package com.quadalio.tt;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.quadalio.common.base.BaseADInitializer;
import com.quadalio.common.utils.LogUtils;
import com.quadalio.tt.utils.SplashClickEyeManager;
import com.quadalio.tt.utils.UIUtils;
import com.bytedance.sdk.openadsdk.ISplashClickEyeListener;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import java.lang.ref.SoftReference;

/**
 * 穿山甲
 *
 */
public class TTInitializer extends BaseADInitializer implements Application.ActivityLifecycleCallbacks {

    /**
     * Public and static so other classes can read it; init sets it from the bundle key
     * tt_full_ad_skip_prompt, and it stays true if init returns early or the key is absent.
     */
    public static boolean displaySkip = true;

    @Override
    public String getName() {
        return "头条";
    }

    @Override
    public String getDesc() {
        return "穿山甲广告平台";
    }

    @Override
    public Class<?> getManifest() {
        return TTManifest.class;
    }

    @Override
    public String getVersion() {
        return TTAdSdk.getAdManager().getSDKVersion();
    }

    @Override
    public void init(Context context, String appId, boolean debug) {
        if (context == null) {
            LogUtils.e("AggregateAD", "上下文为空，tt广告初始化失败");
            return;
        }
        if (appId == null || "".equals(appId)) {
            LogUtils.e("AggregateAD", "appId为空，tt广告初始化失败");
            return;
        }
        ((Application) context).registerActivityLifecycleCallbacks(this);
        TTAdSdk.init(context, new TTAdConfig.Builder()
                //应用ID
                .appId(appId)
                //不使用 TextureView 代替 SurfaceView
                .useTextureView(false)
                .allowShowNotify(true)
                //允许直接下载的网络状态集合
                .directDownloadNetworkType(4, 5, 3)
                .allowShowPageWhenScreenLock(false)
                //开启debug模式
                .debug(debug)
                //是否需要支持多进程
                .supportMultiProcess(false)
                .asyncInit(true)
                .build(), new TTAdSdk.InitCallback() {
            // Runs when the asynchronous init completes; fail sets the flag back to false even
            // though the line after init has already set it to true.
            @Override
            public void success() {
                setInited(true);
                LogUtils.i("AggregateAD", "头条广告初始化成功");
            }

            @Override
            public void fail(int i, String msg) {
                setInited(false);
                LogUtils.i("AggregateAD", "头条广告初始化失败：" + i + " - " + msg);
            }
        });
        // Runs as soon as TTAdSdk.init returns, before the callback, so the inited flag reads true
        // during the asynchronous init until a fail callback clears it.
        setInited(true);
        displaySkip = bundle.getBoolean("tt_full_ad_skip_prompt", true);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Runs on every activity resume, so these values are read from the bundle again each time;
        // getInt returns the given default only when the key is absent.
        SplashClickEyeManager mSplashClickEyeManager = SplashClickEyeManager.getInstance(activity);
        //开屏广告倒计时后开始眼睛的动画的时长 默认300 ms
        mSplashClickEyeManager.setClickEyeViewAnimationTime(bundle.getInt("tt_splash_click_eye_anim_dur", 300));
        //开屏广告点击眼睛距离界面顶部的值 默认 16dp
        mSplashClickEyeManager.setClickEyeViewMargin(bundle.getInt("tt_splash_click_eye_margin", UIUtils.dp2px(activity, 16f)));
        //开屏广告点击眼睛距离界面底部的值 默认300dp
        mSplashClickEyeManager.setClickEyeViewMarginBottom(bundle.getInt("tt_splash_click_eye_margin_bottom", UIUtils.dp2px(activity, 300f)));
        //开屏广告点击眼睛摆放在哪个位置
        mSplashClickEyeManager.setClickEyeViewPos(bundle.getInt("tt_splash_click_eye_pos", 0));
        initSplashClickEyeView(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * The flow runs only while the manager's support flag is set and ends by clearing it, so one
     * setting of that flag yields one pass, on the first resume that sees it.
     */
    private void initSplashClickEyeView(Activity activity) {
        SplashClickEyeManager mSplashClickEyeManager = SplashClickEyeManager.getInstance(activity);
        //如果并不支持开屏点睛功能,就直接返回
        if (!mSplashClickEyeManager.isSupportSplashClickEye()) {
            return;
        }
        View view = addSplashClickEyeView(activity);
        if (view != null) {
            //防止动画开始时候的闪烁
            activity.overridePendingTransition(0, 0);
        }
        // The listener is built even when getSplashAd returns null, but it is attached only to a
        // non-null ad; view may also be null at this point.
        final TTSplashAd mSplashAd = mSplashClickEyeManager.getSplashAd();
        SplashClickEyeListener animationListener = new SplashClickEyeListener(activity, view, mSplashAd);
        if (mSplashAd != null) {
            mSplashAd.setSplashClickEyeListener(animationListener);
        }
        //外层代码手动控制,是否支持点睛动画
        mSplashClickEyeManager.setSupportSplashClickEye(false);
    }

    /**
     * Returns the view the manager adds under the content root; when the animation ends, the
     * callback tells the captured splash ad that its click-eye animation has finished.
     */
    private View addSplashClickEyeView(Activity activity) {
        //开屏广告点击眼睛开始动画的控制器
        SplashClickEyeManager mSplashClickEyeManager = SplashClickEyeManager.getInstance(activity);
        TTSplashAd mSplashAd = mSplashClickEyeManager.getSplashAd();
        return mSplashClickEyeManager.startSplashClickEyeAnimationInTwoActivity(
                (ViewGroup) activity.findViewById(android.R.id.content),//animationLayout表示点睛的view要添加到哪个根节点下
                (ViewGroup) activity.findViewById(android.R.id.content),//animatedContainer表示广告SDK 内部有个view要以动画的形式展示
                new SplashClickEyeManager.AnimationCallBack() {

                    @Override
                    public void animationStart(int animationTime) {

                    }

                    @Override
                    public void animationEnd() {
                        //通知SDK该开屏广告唤醒动画结束
                        mSplashAd.splashClickEyeAnimationFinish();
                    }
                });
    }

    /**
     * Holds the activity, the click-eye view and the splash ad through SoftReferences, so this
     * listener does not keep them strongly reachable after it is handed to the SDK ad.
     */
    public static class SplashClickEyeListener implements ISplashClickEyeListener {

        private final SoftReference<Activity> activityRef;
        //开屏的唤醒的view
        private SoftReference<View> splashViewRef;
        //监听开屏广告的唤醒
        private SoftReference<TTSplashAd> splashAdRef;


        public SplashClickEyeListener(Activity activity, View splashView, TTSplashAd splashAd) {
            activityRef = new SoftReference<>(activity);
            this.splashViewRef = new SoftReference<>(splashView);
            this.splashAdRef = new SoftReference<>(splashAd);
        }

        @Override
        public boolean isSupportSplashClickEye(boolean isSupport) {
            return false;
        }

        @Override
        public void onSplashClickEyeAnimationStart() {
        }


        @Override
        public void onSplashClickEyeAnimationFinish() {
            // Clearing both references after removing the view makes a repeated finish call skip
            // this block, while the static data is still cleared whenever the activity is
            // reachable.
            if (splashViewRef != null && splashViewRef.get() != null) {
                splashViewRef.get().setVisibility(View.GONE);
                UIUtils.removeFromParent(splashViewRef.get());
                splashViewRef = null;
                splashAdRef = null;
            }
            if (activityRef.get() != null) {
                SplashClickEyeManager.getInstance(activityRef.get()).clearSplashStaticData();
            }
        }

    }
}
