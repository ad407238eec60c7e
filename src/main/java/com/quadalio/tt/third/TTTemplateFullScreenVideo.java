/*
 * Loads one full-screen video ad and passes it to the listener wrapped in
 * TTFullScreenVideoAdGoods. onLoad stores the bundle flags first, because getAdSlot reads
 * downloadType and the load callback reads the skip-prompt flag. The SDK reports the ad in
 * onFullScreenVideoAdLoad, video caching in onFullScreenVideoCached(ad), and failures in onError.
 */
package com.quadalio.tt.third;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.quadalio.common.data.AdEntity;
import com.quadalio.common.data.ThirdAdError;
import com.quadalio.common.listener.IThirdAdListener;
import com.quadalio.tt.goods.TTFullScreenVideoAdGoods;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class TTTemplateFullScreenVideo extends BaseTTThirdAd implements TTAdNative.FullScreenVideoAdListener {

    /**
     * Skip-prompt setting from the bundle, defaulting to false and copied into the goods when the
     * ad arrives.
     */
    private boolean localTTFullAdSkipPrompt;
    private boolean downloadType;

    public TTTemplateFullScreenVideo(Activity activity, ViewGroup container, AdEntity entity, IThirdAdListener adListener) {
        super(activity, container, entity, adListener);
    }

    /**
     * Reads downloadType, so it must run after onLoad has set it.
     */
    public AdSlot getAdSlot(){
        return new AdSlot.Builder()
                .setCodeId(entity.adId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(500, 500)//期望模版广告view的size,单位dp
                .setOrientation(1)//期望视频的播放方向：竖屏
                .setDownloadType(downloadType ? 1 : 0)
                .build();
    }

    @Override
    public void onError(int code, String message) {
        ThirdAdError error = new ThirdAdError(String.valueOf(code), message);
        postError(error);
    }

    @Override
    public void onLoad(Bundle bundle) {
        //是否跳过提示弹框， true 跳过，false 不跳过
        localTTFullAdSkipPrompt = bundle.getBoolean("tt_full_ad_skip_prompt", false);
        downloadType = bundle.getBoolean("download_type", false);
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        AdSlot slot = getAdSlot();
        // A null ad native reports error "2002" and no request is made.
        if(adNative == null){
            ThirdAdError error = new ThirdAdError("2002", "广告创建失败");
            postError(error);
        }else{
            adNative.loadFullScreenVideoAd(slot, this);
        }
    }

    @Override
    @Deprecated
    public void onFullScreenVideoCached() {

    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        if(ad == null){
            ThirdAdError error = new ThirdAdError("5001", "接受到的广告列表为空");
            postError(error);
            return;
        }
        TTFullScreenVideoAdGoods goods = new TTFullScreenVideoAdGoods(adListener, entity, ad);
        // The flag from the latest onLoad is carried into the goods before it is posted.
        goods.setLocalTTFullAdSkipPrompt(localTTFullAdSkipPrompt);
        postReceived(goods);
    }

    //全屏视频广告视频资源缓存完成
    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        // Cache completion is reported through postVideoCached, separately from the load notice in
        // onFullScreenVideoAdLoad.
        postVideoCached();
    }

    @Override
    public void onDestroy() {

    }
}
