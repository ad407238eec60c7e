/*
 * Loads one rewarded video ad and passes it to the listener wrapped in TTRewardVideoAdGoods.
 * onLoad reads the download flag and builds a portrait slot with an express size of 1080 by 1920.
 * The SDK answers through onRewardVideoAdLoad, onRewardVideoCached(ad) or onError.
 */
package com.quadalio.tt.third;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.quadalio.common.data.AdEntity;
import com.quadalio.common.data.ThirdAdError;
import com.quadalio.common.listener.IThirdAdListener;
import com.quadalio.tt.goods.TTRewardVideoAdGoods;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class TTTemplateRewardVideo extends BaseTTThirdAd implements TTAdNative.RewardVideoAdListener {

    /**
     * Set from the bundle on each load and sent to the slot as 1 or 0.
     */
    private boolean downloadType;

    public TTTemplateRewardVideo(Activity activity, ViewGroup container, AdEntity entity, IThirdAdListener adListener) {
        super(activity, container, entity, adListener);
    }

    /**
     * 广告请求失败的回调
     */
    @Override
    public void onError(int i, String s) {
        // The int code becomes a string, so -1 is reported as "-1".
        ThirdAdError error = new ThirdAdError(String.valueOf(i), s);
        postError(error);
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onLoad(Bundle bundle) {
        downloadType = bundle.getBoolean("download_type", false);

        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(entity.adId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(1080, 1920)//期望模版广告view的size
                .setUserID("")//用户id
                .setOrientation(1)//期望视频的播放方向：竖屏
                .setDownloadType(downloadType ? 1 : 0)
                .build();
        // A null ad native reports "2002" and skips the request.
        if(adNative == null){
            ThirdAdError error = new ThirdAdError("2002", "广告创建失败");
            postError(error);
        }else{
            adNative.loadRewardVideoAd(slot, this);
        }
    }

    /**
     * 接收激励视频广告信息
     *
     * @param ad
     */
    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        // A null ad reports "5001" instead of posting wrapped goods.
        if(ad == null){
            ThirdAdError error = new ThirdAdError("5001", "广告为空");
            postError(error);
            return;
        }
        postReceived(new TTRewardVideoAdGoods(adListener, entity, ad));
    }

    /**
     * 激励视频广告缓存完成
     */
    @Override
    public void onRewardVideoCached(TTRewardVideoAd ad) {

        // Reported separately from postReceived when the video data is cached.
        postVideoCached();
    }

    @Override
    @Deprecated
    public void onRewardVideoCached() {
    }
}
