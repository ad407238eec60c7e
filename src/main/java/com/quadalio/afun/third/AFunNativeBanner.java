/*
 * Loads one SR feed ad for entity.adId and, on success, wraps it in an AFunNativeBannerAdGoods
 * that installs itself into the container. The wrapper is kept in a field so onDestroy can destroy
 * it. The class is the SDK callback: show maps to exposure, click to click-enter, and close to
 * click-close followed by finish.
 */
package com.quadalio.afun.third;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.quadalio.afun.goods.AFunNativeBannerAdGoods;
import com.quadalio.common.data.AdEntity;
import com.quadalio.common.listener.IThirdAdListener;
import com.milavia.xm.ad.FSThirdAd;
import com.milavia.xm.ad.adloader.FSSRFeedAdLoader;
import com.milavia.xm.ad.callback.FSFeedAdCallBack;
import com.milavia.xm.ad.fsadview.FSFeedAD;
import com.funshion.video.entity.FSADClickParams;

import java.util.List;

public class AFunNativeBanner extends BaseAfunAd implements FSFeedAdCallBack {

    /**
     * Set only in onADLoadSuccess and stays null after a failed load, which is why onDestroy
     * checks it.
     */
    private AFunNativeBannerAdGoods adGoods;
    private final FSSRFeedAdLoader loader;

    public AFunNativeBanner(Activity activity, ViewGroup container, AdEntity entity, IThirdAdListener adListener) {
        super(activity, container, entity, adListener);
        loader = new FSSRFeedAdLoader(activity);
    }

    @Override
    public void onDestroy() {
        if (adGoods != null) {
            adGoods.destroy();
        }
    }

    @Override
    public void onLoad(Bundle args) {
        loader.loadAD(entity.adId, this);
    }

    @Override
    public void onCreateThirdAD(List<FSThirdAd> adList) {

    }

    @Override
    public void onADClick(FSADClickParams fsadClickParams) {
        postClickEnter();
    }

    @Override
    public void onADLoadSuccess(FSFeedAD fsFeedAD) {
        // The ad object is checked before the container here, the reverse of AFunBanner, and the
        // shared helper errors are used in place of explicit codes.
        if (fsFeedAD == null) {
            postErrorForAdNull();
            return;
        }

        if (container == null) {
            postErrorForContainerIsNull();
            return;
        }

        adGoods = new AFunNativeBannerAdGoods(fsFeedAD, entity, adListener);
        adGoods.installTo(container);
        postReceived();
    }

    @Override
    public void onADLoadedFail(int i, String s) {
        postError("2004", "code=" + i + ", msg=" + s);
    }

    @Override
    public void onADShow() {
        postExposure();
    }

    @Override
    public void onADClose() {
        // Close is reported first and finish second, so listeners see the close before the ad
        // counts as finished.
        postClickClose();
        postFinish();
    }
}
