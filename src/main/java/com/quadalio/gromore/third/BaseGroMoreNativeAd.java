/*
 * Loads GroMore native feed ads and turns each into a goods object. onLoadGM sizes the image from
 * the container width and the entity's ratio, destroys any earlier GMUnifiedNativeAd, and asks for
 * load_count ads with this object as callback. onAdLoaded wraps each non-null ad: express ads
 * become template goods, and other ads go through the subclass's createGoods. The resulting list
 * goes to onReceiver. An empty response, a list whose ads were all dropped, and a load failure
 * each post an error. Subclasses pick the ad style through getAdType.
 */
package com.quadalio.gromore.third;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.quadalio.common.base.BaseAdGoods;
import com.quadalio.common.data.AdEntity;
import com.quadalio.common.data.ThirdAdError;
import com.quadalio.common.help.Measurer;
import com.quadalio.common.listener.IThirdAdListener;
import com.quadalio.gromore.CommonUtils;
import com.quadalio.gromore.VideoOptionUtil;
import com.quadalio.gromore.goods.GroMoreNativeTemplateGoods;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseGroMoreNativeAd extends BaseGroMoreAd implements GMNativeAdLoadCallback {

    //原生信息流广告接口类
    private GMUnifiedNativeAd ttUnifiedNativeAd;

    public BaseGroMoreNativeAd(Activity activity, ViewGroup container, AdEntity entity, IThirdAdListener adListener) {
        super(activity, container, entity, adListener);
    }


    @Override
    public void onAdLoaded(List<GMNativeAd> list) {
        if (list == null || list.isEmpty()) {
            postError(new ThirdAdError("4001", "接受到的广告列表为空"));
            return;
        }
        List<BaseAdGoods<GMNativeAd>> nativeAdList = new ArrayList<>();
        for (GMNativeAd ad : list) {
            if (ad == null) continue;
            // The entity holds a single ecpm, so each ad overwrites it, and the value from the
            // last non-null ad remains.
            entity.setEcpm(CommonUtils.parseEcpm(ad.getPreEcpm()));
            BaseAdGoods<GMNativeAd> goods;
            if (ad.isExpressAd()) {
                goods = new GroMoreNativeTemplateGoods(entity, adListener, ad);
            } else {
                goods = createGoods(ad);
            }
            // createGoods may return null to drop an ad. If every ad is dropped, the result is the
            // same empty-list error as an empty response.
            if (goods == null) continue;
            nativeAdList.add(goods);
        }

        if (nativeAdList.isEmpty()) {
            postError(new ThirdAdError("4001", "接受到的广告列表为空"));
        } else {
            onReceiver(nativeAdList);
        }
    }

    @Override
    public void onAdLoadedFail(AdError adError) {
        String log = "appid=" + entity.appId + ", adid" + entity.adId + ", ";
        if (adError != null) log += adError.toString();
        postError(new ThirdAdError("2004", log));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (ttUnifiedNativeAd != null) {
            ttUnifiedNativeAd.destroy();
        }
    }


    @Override
    public void onLoadGM(Bundle bundle) {
        // The bundle is read directly, so it must not be null. Missing keys give download type 0
        // and one ad.
        boolean gromoreDownloadType = bundle.getBoolean("download_type", false);
        int adCount = bundle.getInt("load_count", 1);
        // The image size comes from the container width and the entity's expected ratio, with 1
        // and 0 passed to Measurer as default ratios.
        Measurer measurer = new Measurer.Builder()
                .width(entity.containerWidth)
                .defaultWidthRatio(1)
                .defaultHeightRatio(0)
                .expectWidthRatio(entity.ratioW)
                .expectHeightRatio(entity.ratioH)
                .build();
        Measurer.Size size = measurer.size();
        if (ttUnifiedNativeAd != null) {
            //销毁上一个广告
            ttUnifiedNativeAd.destroy();
        }
        //初始化穿山甲广告接口，参数1是Activity，2是代码位
        ttUnifiedNativeAd = new GMUnifiedNativeAd(activity, entity.adId);
        int downloadType;
        if (gromoreDownloadType) {
            downloadType = 1;
        } else {
            downloadType = 0;
        }
        GMAdSlotNative slot = new GMAdSlotNative.Builder()
                .setImageAdSize((int) size.getWidth(), (int) size.getHeight())
                .setGMAdSlotGDTOption(VideoOptionUtil.getGMAdSlotGDTOption())
                .setAdCount(adCount)
                .setVolume(0)
                .setMuted(true)
                .setAdStyleType(getAdType())
                .setDownloadType(downloadType)
                .build();
        // Results come back through onAdLoaded or onAdLoadedFail on this object.
        ttUnifiedNativeAd.loadAd(slot, this);
    }

    public abstract int getAdType();

    public abstract BaseAdGoods<GMNativeAd> createGoods(GMNativeAd ad);

    /**
     * By default all goods are posted together in one call. Subclasses can override this to use
     * the list differently.
     */
    public void onReceiver(List<BaseAdGoods<GMNativeAd>> nativeAdList) {
        postReceived(nativeAdList.toArray(new BaseAdGoods[0]));
    }
}
