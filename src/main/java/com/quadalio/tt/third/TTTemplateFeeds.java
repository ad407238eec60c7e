/*
 * Requests one to three feed express ads and hands them to the listener as an array of
 * TTTemplateFeedsAdGoods, leaving their placement to the caller. onLoad clamps the requested
 * count, sizes the slot from the container width and entity ratios, and calls loadNativeExpressAd.
 * Results come back in onNativeExpressAdLoad and failures in the inherited onError. No state is
 * kept between calls.
 */
package com.quadalio.tt.third;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.quadalio.common.base.BaseAdGoods;
import com.quadalio.common.base.IAdGoods;
import com.quadalio.common.data.AdEntity;
import com.quadalio.common.data.ThirdAdError;
import com.quadalio.common.help.Measurer;
import com.quadalio.common.listener.IThirdAdListener;
import com.quadalio.common.utils.Util;
import com.quadalio.tt.goods.TTTemplateFeedsAdGoods;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

public class TTTemplateFeeds extends BaseTTNativeExpressAd {

    public static final String TAG = "TTTemplateFeeds";

    public TTTemplateFeeds(Activity activity, ViewGroup container, AdEntity entity, IThirdAdListener adListener) {
        super(activity, container, entity, adListener);
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onLoad(Bundle bundle) {
        // Defaults to 1 when the bundle lacks "load_count".
        int loadCount = bundle.getInt("load_count", 1);
        boolean isDownload = bundle.getBoolean("download_type", false);
        {
            StringBuilder builder = new StringBuilder();
            builder.append("downloadType=").append(isDownload);
        }
        // Clamps the count to the range 1 to 3: 0 becomes 1, 5 becomes 3, and 2 stays 2.
        loadCount = Math.min(3, Math.max(1, loadCount));
        //创建广告位置对象
        Measurer measurer = new Measurer.Builder()
                .width(Util.pxToDip(activity, entity.containerWidth))
                .defaultWidthRatio(1f)
                .defaultHeightRatio(0f)
                .expectWidthRatio(entity.ratioW)
                .expectHeightRatio(entity.ratioH)
                .build();
        // Default ratios of 1 and 0 are given with the entity's ratios and the container width
        // converted to dp; Measurer decides the final width and height.
        Measurer.Size size = measurer.size();
        AdSlot.Builder builder = new AdSlot.Builder();
        builder.setCodeId(entity.adId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(size.getWidth(), size.getHeight())
                .setAdCount(loadCount)
                .setDownloadType(isDownload ? 1 : 0);
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        ttAdNative.loadNativeExpressAd(builder.build(), this);
    }

    @Override
    public void onNativeExpressAdLoad(final List<TTNativeExpressAd> list) {
        if (list == null || list.isEmpty()) {
            ThirdAdError error = new ThirdAdError("5002", "接收到的广告列表为空");
            postError(error);
            return;
        }
        List<TTTemplateFeedsAdGoods> mList = new ArrayList<>();
        int size = list.size();
        // Null entries are skipped, so the array can be shorter than the list, and empty if every
        // entry is null.
        for (int i = 0; i < size; i++) {
            final TTNativeExpressAd express = list.get(i);
            if (express != null) {
                TTTemplateFeedsAdGoods goods = new TTTemplateFeedsAdGoods(adListener, entity, express);
                mList.add(goods);
            }
        }
        // toArray into a BaseAdGoods array needs each goods to be a BaseAdGoods, or it throws
        // ArrayStoreException. The result is then used as IAdGoods[].
        IAdGoods[] goodsList = mList.toArray(new BaseAdGoods[]{});
        postReceived(goodsList);
    }

}
