/*
 * Loads one interstitial express ad and passes it to the listener as TTInterstitialAdGoods without
 * attaching any view. The slot size comes from the container width, default ratios of 1 and 1.5,
 * and the entity's ratios. A single ad is requested through loadInteractionExpressAd. The result
 * arrives in onNativeExpressAdLoad, and failures use the inherited onError.
 */
package com.quadalio.tt.third;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.quadalio.common.data.AdEntity;
import com.quadalio.common.data.ThirdAdError;
import com.quadalio.common.help.Measurer;
import com.quadalio.common.listener.IThirdAdListener;
import com.quadalio.common.utils.Util;
import com.quadalio.tt.goods.TTInterstitialAdGoods;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class TTTemplateInterstitial extends BaseTTNativeExpressAd implements TTAdNative.NativeExpressAdListener {

    public TTTemplateInterstitial(Activity activity, ViewGroup container, AdEntity entity, IThirdAdListener adListener) {
        super(activity, container, entity, adListener);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onLoad(Bundle bundle) {
        boolean isDownload = bundle.getBoolean("download_type", false);
        Measurer measurer = new Measurer.Builder()
                .width(Util.pxToDip(activity, entity.containerWidth))
                .defaultWidthRatio(1f)
                .defaultHeightRatio(1.5f)
                .expectWidthRatio(entity.ratioW)
                .expectHeightRatio(entity.ratioH)
                .build();
        // Container width in px is converted to dp before Measurer derives the width and height.
        Measurer.Size size = measurer.size();
        //创建广告位置对象
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(entity.adId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(size.getWidth(), size.getHeight())
                .setDownloadType(isDownload ? 1 : 0)
                .build();
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        // A null ad native reports "2002" instead of loading.
        if(ttAdNative == null){
            ThirdAdError error = new ThirdAdError("2002", "广告创建失败");
            postError(error);
        }else{
            ttAdNative.loadInteractionExpressAd(slot, this);
        }
    }


    @Override
    public void onNativeExpressAdLoad(final List<TTNativeExpressAd> list) {
        if(list == null || list.isEmpty()){
            ThirdAdError error = new ThirdAdError("5002", "接收到的广告列表为空");
            postError(error);
            return;
        }
        // Only the first entry is used because one ad was requested; a null first entry gets the
        // same error as an empty list.
        TTNativeExpressAd express = list.get(0);
        if(express != null){
            postReceived(new TTInterstitialAdGoods(adListener, entity, express));
        }else{
            ThirdAdError error = new ThirdAdError("5002", "接收到的广告列表为空");
            postError(error);
        }
    }
}
