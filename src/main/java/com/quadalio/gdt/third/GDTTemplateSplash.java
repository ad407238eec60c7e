/*
 * Fetches and shows a splash ad in the host container and decides when to post finish. A normal
 * dismissal posts finish at once. After a click, the dismissal is ignored and finish is posted
 * when the host activity resumes. To see that resume, this object registers for application-wide
 * activity lifecycle callbacks in the constructor and unregisters in onDestroy. isFinish keeps
 * finish from being posted twice.
 */
package com.quadalio.gdt.third;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.ViewGroup;

import com.quadalio.common.data.AdEntity;
import com.quadalio.common.data.ThirdAdError;
import com.quadalio.common.listener.IThirdAdListener;
import com.quadalio.common.utils.ActivityUtils;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

/**
 * @Describe 模板开屏广告
 */

public class GDTTemplateSplash
        extends BaseGDTThirdAd
        implements SplashADListener, Application.ActivityLifecycleCallbacks
{

    private final SplashAD splashAD;
    private boolean isFinish;
    private boolean isClick;

    @SuppressLint("InflateParams")
    public GDTTemplateSplash(Activity activity, ViewGroup container, AdEntity adEntity, IThirdAdListener adListener) {
        super(activity, container, adEntity, adListener);
        // Registering at construction, before onLoad, means resumes of the host are seen from the
        // start.
        activity.getApplication().registerActivityLifecycleCallbacks(this);
        splashAD = new SplashAD(activity, adEntity.adId, this, (int) adEntity.loadTimeOut);
    }


    @Override
    public void onADDismissed() {
        // After a click, finishing is left to onActivityResumed, which posts it once the user
        // returns to the host.
        if (isClick) return;
        postFinish();
        isFinish = true;
    }

    @Override
    public void onNoAD(AdError adError) {
        handleNoAD(adError);
    }

    @Override
    public void onADPresent() {

    }

    @Override
    public void onADClicked() {
        postClickEnter();
        // isClick only switches which path later posts finish.
        isClick = true;
    }

    @Override
    public void onADTick(long l) {

    }

    @Override
    public void onADExposure() {
        postExposure();
    }

    @Override
    public void onADLoaded(long l) {
        postReceived();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Only the host activity counts. Setting isFinish stops later resumes from posting finish
        // again.
        if (activity.equals(this.activity) && isClick && !isFinish) {
            isFinish = true;
            // 点击跳转后回到页面时结束广告
            postFinish();
        }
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

    @Override
    public void onLoad(Bundle keyParms) {
        // Both checks report code 2000 and return before anything is fetched.
        if (container == null){
            postError(new ThirdAdError("2000", "容器为空"));
            return;
        }
        if (ActivityUtils.assertActivityDestroyed(activity)){
            postError(new ThirdAdError("2000", "activity已经被销毁"));
            return;
        }
        // One SDK call both fetches the ad and shows it in the container, and onADLoaded then
        // posts received.
        splashAD.fetchAndShowIn(container);
    }

    @Override
    public void onDestroy() {
        activity.getApplication().unregisterActivityLifecycleCallbacks(this);
    }

}
