/*
 * Loads a template banner. The constructor creates the banner view with this object as its
 * listener, and onLoad puts that view into the host container as its only child and starts
 * loading. The SDK's banner callbacks are forwarded to the matching post methods, and onDestroy
 * releases the banner view.
 */
package com.quadalio.gdt.third;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.quadalio.common.data.AdEntity;
import com.quadalio.common.data.ThirdAdError;
import com.quadalio.common.listener.IThirdAdListener;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

public class GDTTemplateBanner extends BaseGDTThirdAd implements UnifiedBannerADListener {

    private final UnifiedBannerView bannerView;


    public GDTTemplateBanner(Activity activity, ViewGroup container, AdEntity adEntity, IThirdAdListener adListener) {
        super(activity, container, adEntity, adListener);
        bannerView = new UnifiedBannerView(activity, adEntity.adId, this);
    }

    @Override
    public void onADReceive() {
        postReceived();
    }

    @Override
    public void onADExposure() {
        postExposure();
    }

    @Override
    public void onADClosed() {
        postClickClose();
        postFinish();
    }

    @Override
    public void onADClicked() {
        postClickEnter();
    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onNoAD(AdError adError) {
        handleNoAD(adError);
    }

    @Override
    public void onLoad(Bundle keyParms) {
        // Without a container the banner has nowhere to go, so loading stops with an error.
        if (container == null){
            postError(new ThirdAdError("2000", "容器为空"));
            return;
        }
        // Clearing first leaves the banner as the only child and detaches it from a previous load,
        // since adding a view that still has a parent would throw.
        container.removeAllViews();
        container.addView(bannerView);
        // 设置广告自动刷新间隔，0表示不自动刷新
        int refreshInterval = keyParms.getInt("banner_auto_refresh_interval", 0);
        // The interval is read from the bundle on each load, defaulting to 0 when absent.
        bannerView.setRefresh(refreshInterval);
        bannerView.loadAD();
    }

    @Override
    public void onDestroy() {
        if (bannerView != null){
            bannerView.destroy();
        }
    }



}
