/*
 * Loads one banner ad for entity.adId and, on success, puts the returned banner view into the
 * container as its only child. The class is itself the SDK callback. Load success, failure, show
 * and click come back here and are passed on as received, error, exposure and click-enter events.
 */
package com.quadalio.afun.third;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.quadalio.common.data.AdEntity;
import com.quadalio.common.listener.IThirdAdListener;
import com.milavia.xm.ad.FSThirdAd;
import com.milavia.xm.ad.adloader.FSBannerAdLoader;
import com.milavia.xm.ad.callback.FSBannerAdCallBack;
import com.milavia.xm.ad.fsadview.FSBannerAD;
import com.funshion.video.entity.FSADClickParams;

import java.util.List;

public class AFunBanner extends BaseAfunAd implements FSBannerAdCallBack {

    private final FSBannerAdLoader loader;

    public AFunBanner(Activity activity, ViewGroup container, AdEntity entity, IThirdAdListener adListener) {
        super(activity, container, entity, adListener);
        loader = new FSBannerAdLoader(activity);
    }

    @Override
    public void onDestroy() {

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
    public void onADLoadSuccess(FSBannerAD fsBannerAD) {
        // The container is checked before the ad object, so when both are null the error reported
        // is "2000", not "5002".
        if (container == null) {
            postError("2000", "容器为空");
            return;
        }

        if (fsBannerAD == null) {
            postError("5002", "广告对象为空");
            return;
        }

        // Clearing first keeps a single banner in the container even if a load success arrives
        // more than once.
        container.removeAllViews();
        container.addView(fsBannerAD);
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
}
