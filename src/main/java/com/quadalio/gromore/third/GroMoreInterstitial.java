/*
 * Loads a GroMore interstitial sized from the container and posts it as goods. onLoadGM computes a
 * size from the container width and the entity's ratio, with 400 and 600 as default ratios. It
 * converts that size from px to dp and requests a muted ad with this object as callback.
 * onInterstitialLoad records the ecpm and posts GroMoreInterstitialGoods, while a load failure
 * posts error 2004.
 */
package com.quadalio.gromore.third;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.quadalio.common.data.AdEntity;
import com.quadalio.common.data.ThirdAdError;
import com.quadalio.common.help.Measurer;
import com.quadalio.common.listener.IThirdAdListener;
import com.quadalio.common.utils.Util;
import com.quadalio.gromore.CommonUtils;
import com.quadalio.gromore.VideoOptionUtil;
import com.quadalio.gromore.goods.GroMoreInterstitialGoods;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

public class GroMoreInterstitial extends BaseGroMoreAd implements GMInterstitialAdLoadCallback {

    /**
     * Replaced on every onLoadGM. onInterstitialLoad reads whichever ad was created last.
     */
    private GMInterstitialAd mInterstitialAd;

    public GroMoreInterstitial(Activity activity, ViewGroup container, AdEntity entity, IThirdAdListener adListener) {
        super(activity, container, entity, adListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onInterstitialLoad() {
        // The ecpm is set on the entity before the goods are built from that entity.
        entity.setEcpm(CommonUtils.parseEcpm(mInterstitialAd.getPreEcpm()));
        postReceived(new GroMoreInterstitialGoods(entity, adListener, mInterstitialAd));
    }

    @Override
    public void onInterstitialLoadFail(AdError adError) {
        String log = "appid=" + entity.appId + ", adid" + entity.adId + ", ";
        if (adError != null) log += adError.toString();
        postError(new ThirdAdError("2004", log));
    }

    @Override
    public void onLoadGM(Bundle bundle) {
        boolean gromoreDownloadType = bundle.getBoolean("download_type", false);

        // Unlike the banner, the width stays in px here and only the computed size is converted to
        // dp.
        Measurer measurer = new Measurer.Builder()
                .width(entity.containerWidth)
                .defaultWidthRatio(400)
                .defaultHeightRatio(600)
                .expectWidthRatio(entity.ratioW)
                .expectHeightRatio(entity.ratioH)
                .build();
        Measurer.Size size = measurer.size();
        //请求模板广告试图时，必须设置合适的参数,用于适配模板广告样式：
        //期望模板广告view的size,单位dp
        int width = Util.pxToDip(activity, size.getWidth());
        int height = Util.pxToDip(activity, size.getHeight());

        int downloadType;
        if (gromoreDownloadType) {
            downloadType = 1;
        } else {
            downloadType = 0;
        }


        GMAdSlotInterstitial adSlot = new GMAdSlotInterstitial.Builder()
                .setGMAdSlotGDTOption(VideoOptionUtil.getGMAdSlotGDTOption())
                .setMuted(true) //是否静音
                .setVolume(0)
                .setImageAdSize(width, height)
                .setDownloadType(downloadType)
                .build();
        // A new ad object is created for each request and loaded right away.
        mInterstitialAd = new GMInterstitialAd(activity, entity.adId);
        mInterstitialAd.loadAd(adSlot, this);
    }
}
