/*
 * Loads a GroMore splash ad, shows it in the given container, and turns SDK callbacks into finish,
 * click, exposure and error posts. The constructor registers the object for the application's
 * activity lifecycle callbacks, and onLoadGM starts the load. On success the ad is shown before
 * its ecpm is stored and postReceived runs. The isClick, isStop and isFinish flags coordinate the
 * two paths that can end the ad: once a click has taken the user away from the host activity,
 * onAdDismiss leaves the finish to onActivityResumed on return. onDestroy removes the registration
 * and destroys the SDK ad.
 */
package com.quadalio.gromore.third;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.ViewGroup;

import com.quadalio.common.data.AdEntity;
import com.quadalio.common.data.ThirdAdError;
import com.quadalio.common.listener.IThirdAdListener;
import com.quadalio.common.utils.ActivityUtils;
import com.quadalio.gromore.CommonUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

/**
 * GroMore 开屏
 */
public class GroMoreSplash extends BaseGroMoreAd implements GMSplashAdLoadCallback, GMSplashAdListener, Application.ActivityLifecycleCallbacks {

    //标识跳转
    private boolean isClick;
    //后台返回事件
    private boolean isStop;
    //标识广告已结束
    private boolean isFinish;
    private GMSplashAd mTTSplashAd;
    private boolean downloadType;


    public GroMoreSplash(Activity activity, ViewGroup container, AdEntity entity, IThirdAdListener adListener) {
        super(activity, container, entity, adListener);
        // This registration lets onActivityStopped and onActivityResumed watch the host activity,
        // and it lasts until onDestroy unregisters it.
        activity.getApplication().registerActivityLifecycleCallbacks(this);
    }

    @Override
    public boolean isNotLoadGmConfig() {
        return true;
    }

    @Override
    public void onLoadGM(Bundle bundle) {
        downloadType = bundle.getBoolean("download_type", false);
        mTTSplashAd = new GMSplashAd(activity, entity.adId);
        GMAdSlotSplash adSlot = new GMAdSlotSplash.Builder()
                .setImageAdSize(1080, 1920)
                .setMuted(true)
                .setVolume(0)
                .setSplashPreLoad(true)
                .setSplashButtonType(1)
                .setDownloadType(downloadType ? 1 : 0)
                .build();
        // The show listener is attached before loadAd, so display, click, dismiss and skip
        // callbacks reach this object.
        mTTSplashAd.setAdSplashListener(this);
        mTTSplashAd.loadAd(adSlot, this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        //如果是点击,后台回来以后,直接跳转掉,不执行强制跳转
        if (activity == this.activity && isStop && isClick && !isFinish) {
            // The flags are cleared before finishing, and isFinish set after it, so neither a
            // later resume nor the dismiss finishes again.
            // isFinish stops this path once a dismiss or skip has already finished.
            isStop = false;
            isClick = false;
            postFinish();
            isFinish = true;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (activity == this.activity) {
            // This is set on any stop of the host activity, not only after a click; onAdDismiss
            // defers only when isClick is also true.
            isStop = true;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onAdClicked() {
        isClick = true;
        postClickEnter();
    }

    @Override
    public void onAdDismiss() {
        //如果在广告界面跳转掉,后台返回再做结束处理
        if ((isStop && isClick) || isFinish) return;
        postFinish();
        isFinish = true;
    }

    @Override
    public void onAdLoadTimeout() {
        postError(new ThirdAdError("1000", "加载超时"));
    }

    @Override
    public void onAdShow() {
        postExposure();
    }

    @Override
    public void onAdShowFail(AdError adError) {
        postError(new ThirdAdError("2004", adError.message == null ? "" : adError.message));
    }

    @Override
    public void onAdSkip() {
        // The close is posted before the finish, and setting isFinish afterwards makes a later
        // dismiss or resume return without finishing.
        postClickClose();
        postFinish();
        isFinish = true;
    }

    /**
     * 摧毁资源
     */
    @Override
    public void onDestroy() {
        activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        // mTTSplashAd is created only in onLoadGM, so it is still null if destroy runs before any
        // load.
        if (mTTSplashAd != null) mTTSplashAd.destroy();
    }

    /**
     * 加载成功后在容器中展示开屏广告
     */
    @Override
    public void onSplashAdLoadSuccess() {
        // Either check posts an error and returns before showAd, so nothing is shown and
        // postReceived is not reached.
        if (this.container == null) {
            postError(new ThirdAdError("2000", "容器为空"));
            return;
        }
        if (ActivityUtils.assertActivityDestroyed(activity)) {
            postError(new ThirdAdError("2000", "activity不可用"));
            return;
        }
        mTTSplashAd.showAd(this.container);
        entity.setEcpm(CommonUtils.parseEcpm(mTTSplashAd.getPreEcpm()));
        postReceived();
    }

    @Override
    public void onSplashAdLoadFail(AdError adError) {
        postError(new ThirdAdError("2004", adError.message == null ? "" : adError.message));
    }
}
