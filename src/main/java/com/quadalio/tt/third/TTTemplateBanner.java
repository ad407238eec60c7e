/*
 * Loads one banner express ad sized from the container width and installs it into the container
 * through TTBannerAdGoods. onLoad needs a non-null container, reads the refresh interval and
 * download flag, and asks the SDK for a single ad. The SDK answers through onNativeExpressAdLoad
 * or the inherited onError. The goods object is kept so onDestroy can release it.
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
import com.quadalio.tt.goods.TTBannerAdGoods;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class TTTemplateBanner extends BaseTTNativeExpressAd {

    public static final String TAG = "TTTemplateBanner";
    /**
     * Carousel interval in seconds from the bundle, defaulting to 0, and multiplied by 1000 when
     * applied, so 30 becomes 30000 ms.
     */
    private int authRefreshInterval;
    /**
     * The banner installed by the latest successful load; null until then and replaced by each
     * later load.
     */
    private TTBannerAdGoods goods;

    public TTTemplateBanner(Activity activity, ViewGroup container, AdEntity entity, IThirdAdListener adListener) {
        super(activity, container, entity, adListener);
    }

    @Override
    public void onDestroy() {
        // Destruction failures are caught and printed, so teardown never throws from here.
        if(goods != null){
            try{
                goods.destroy();
            }catch (Throwable e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLoad(Bundle bundle) {
        // Checked first because installTo later needs a container; without one, no SDK request is
        // made.
        if (container == null) {
            ThirdAdError error = new ThirdAdError("2000", "容器为空");
            postError(error);
            return;
        }
        authRefreshInterval = bundle.getInt("banner_auto_refresh_interval", 0);
        boolean isDownload = bundle.getBoolean("download_type", false);
        {
            StringBuilder builder = new StringBuilder();
            builder.append("downloadType=").append(isDownload);
        }
        //创建广告位置对象
        Measurer measurer = new Measurer.Builder()
                .width(Util.pxToDip(activity, entity.containerWidth))
                .defaultWidthRatio(6.4f)
                .defaultHeightRatio(1f)
                .expectWidthRatio(entity.ratioW)
                .expectHeightRatio(entity.ratioH)
                .build();
        // Width is entity.containerWidth converted from px to dp. The default ratios 6.4 and 1 are
        // given alongside the entity's ratioW and ratioH, and Measurer picks the final size.
        Measurer.Size size = measurer.size();
        AdSlot.Builder builder = new AdSlot.Builder();
        builder.setCodeId(entity.adId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(size.getWidth(), size.getHeight())
                .setAdCount(1)
                .setDownloadType(isDownload ? 1 : 0);
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        ttAdNative.loadBannerExpressAd(builder.build(), this);
    }

    @Override
    public void onNativeExpressAdLoad(final List<TTNativeExpressAd> list) {
        if (list == null || list.isEmpty()) {
            ThirdAdError error = new ThirdAdError("5002", "接收到的广告列表为空");
            postError(error);
            return;
        }
        // Only the first ad is used, matching setAdCount(1); a null first entry reports the same
        // empty-list error.
        TTNativeExpressAd express = list.get(0);
        if (express != null) {
            //设置广告的指定轮播时间间隔ms
            express.setSlideIntervalTime(authRefreshInterval * 1000);

            goods = new TTBannerAdGoods(adListener, entity, express);
            // installTo adds the banner to the container before postReceived announces it.
            goods.installTo(container);

            postReceived();
        } else {
            ThirdAdError error = new ThirdAdError("5002", "接收到的广告列表为空");
            postError(error);
        }
    }
}
