/*
 * Loads a standard interstitial in the same build order as the full-screen loader: goods without
 * an ad, then the SDK ad with the goods as its listener, then setMaterial, then loadAD. It also
 * uses the same video settings as that loader.
 */
package com.quadalio.gdt.third;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.quadalio.common.data.AdEntity;
import com.quadalio.common.listener.IThirdAdListener;
import com.quadalio.gdt.goods.GDTTemplateInterstitialAdGoods;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/**
 * @Describe 插屏
 */

public class GDTTemplateInterstitial extends BaseGDTTemplateInterstitial {

    public GDTTemplateInterstitial(Activity activity, ViewGroup container, AdEntity adEntity, IThirdAdListener adListener) {
        super(activity, container, adEntity, adListener);
    }

    @Override
    public void onLoad(Bundle keyParms) {
        final GDTTemplateInterstitialAdGoods goods = new GDTTemplateInterstitialAdGoods(entity, adListener, null);
        final UnifiedInterstitialAD ad = new UnifiedInterstitialAD(activity, entity.adId, goods);
        ad.setVideoOption(new VideoOption.Builder()
                .setAutoPlayMuted(true)
                .setAutoPlayPolicy(1)
                .build());
        ad.setVideoPlayPolicy(1);
        // The ad must be set on the goods before loading, because the goods' show reports an error
        // while material is null.
        goods.setMaterial(ad);
        // 加载广告
        ad.loadAD();
    }
}
