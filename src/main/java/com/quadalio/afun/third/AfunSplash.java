/*
 * Shows a splash ad in the container and decides when to report finish. The constructor registers
 * for lifecycle events of every activity in the application, and only onDestroy unregisters, so
 * each instance must be destroyed to stop receiving them. onLoad checks the container and
 * activity, then loadAD clears the container and starts the SDK load; the SDK hands over the view
 * in onCreate, where it is added and kept for destroy. Two flags keep postFinish to one call, made
 * on close or on returning to the activity after a click.
 */
package com.quadalio.afun.third;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.ViewGroup;

import com.quadalio.common.data.AdEntity;
import com.quadalio.common.data.ThirdAdError;
import com.quadalio.common.listener.IThirdAdListener;
import com.quadalio.common.utils.ActivityUtils;
import com.milavia.xm.ad.FSThirdAd;
import com.milavia.xm.ad.adloader.FSSplashAdLoader;
import com.milavia.xm.ad.callback.FSSplashAdCallBack;
import com.milavia.xm.ad.fsadview.FSSplashAD;
import com.funshion.video.entity.FSADClickParams;

import java.util.List;

public class AfunSplash extends BaseAfunAd implements Application.ActivityLifecycleCallbacks {
    private FSSplashAD mFSSplashAD;
    private FSSplashAdLoader mFSAdLoader;

    public AfunSplash(Activity activity, ViewGroup container, AdEntity entity, IThirdAdListener adListener) {
        super(activity, container, entity, adListener);

        // Registering on the Application means callbacks arrive for every activity, which is why
        // onActivityResumed compares against this.activity.
        activity.getApplication().registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onDestroy() {
        if (mFSSplashAD != null) {
            mFSSplashAD.destroy();
            mFSSplashAD = null;
        }

        if (mFSAdLoader != null) {
            mFSAdLoader = null;
        }

        // Without this the Application keeps a reference to this instance, and through it to the
        // activity, after destroy.
        activity.getApplication().unregisterActivityLifecycleCallbacks(this);
    }

    @Override
    public void onLoad(Bundle args) {

        // Both checks fail with code "2000" and return before any loader is made, so mFSAdLoader
        // stays null.
        if (container == null) {
            postError(new ThirdAdError("2000", "容器为空"));
            return;
        }

        if (ActivityUtils.assertActivityDestroyed(activity)) {
            postError(new ThirdAdError("2000", "activity已经被销毁"));
            return;
        }

        loadAD();
    }

    private void loadAD() {
        container.removeAllViews();
        mFSAdLoader = new FSSplashAdLoader(activity);
        mFSAdLoader.loadAD(entity.adId, new FSSplashAdCallBack() {
            @Override
            public void onADClick(FSADClickParams fsadClickParams) {
                postClickEnter();
                // Set after the click event is posted; it stays set until this instance's activity
                // is resumed.
                isClick = true;
            }

            @Override
            public void onADLoadSuccess() {

            }

            @Override
            public void onADLoadedFail(int i, String s) {
                postError(new ThirdAdError("2004", "code = " + i + " ; msg = " + s));
            }

            @Override
            public void onADClose() {
                // after a click, finishing is left to onActivityResumed
                if (isClick || isFinish) return;
                postFinish();
                isFinish = true;
            }

            @Override
            public void onADShow() {
                postExposure();
            }

            @Override
            public void onCreateThirdAD(List<FSThirdAd> list) {

            }

            @Override
            public void onCreate(FSSplashAD fsSplashAD) {
                container.addView(fsSplashAD);
                // The view is stored so onDestroy can call destroy on it and drop the reference.
                mFSSplashAD = fsSplashAD;
                postReceived();
            }

            @Override
            public void onZoomOut() {

            }

            @Override
            public void onAdsTimeUpdate(int i) {

            }
        });
    }

    /**
     * isClick marks a click not yet followed by a resume, and isFinish makes postFinish run at
     * most once per instance. For example, click then close then resume gives one finish from
     * onActivityResumed, while a close with no click gives one finish from onADClose.
     */
    private boolean isClick = false;
    private boolean isFinish = false;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Only a resume of this ad's own activity counts, and only after a click with no finish
        // reported yet.
        if (activity.equals(this.activity) && isClick && !isFinish) {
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

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

}
