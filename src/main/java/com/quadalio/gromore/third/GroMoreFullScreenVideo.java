/*
 * Loads a GroMore full-screen video in portrait and posts it as goods. onLoadGM reads the
 * skip-prompt and download-type flags, creates a new GMFullVideoAd and requests it with this
 * object as callback. onFullVideoAdLoad records the ecpm, wraps the ad with the stored skip-prompt
 * flag and posts it. onFullVideoCached posts a separate cached notice, and a load failure posts
 * error 2004 with the app and ad ids.
 */
package com.quadalio.gromore.third;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.quadalio.common.data.AdEntity;
import com.quadalio.common.data.ThirdAdError;
import com.quadalio.common.listener.IThirdAdListener;
import com.quadalio.gromore.CommonUtils;
import com.quadalio.gromore.VideoOptionUtil;
import com.quadalio.gromore.goods.BaseGroMoreFullGoods;
import com.quadalio.gromore.goods.GroMoreFullScreenVideoGoods;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;

public class GroMoreFullScreenVideo extends BaseGroMoreAd implements GMFullVideoAdLoadCallback {

    /**
     * Read in onLoadGM and copied onto the goods when the ad loads, since the load callback gets
     * no bundle.
     */
    private boolean localTTFullAdSkipPrompt;

    private GMFullVideoAd mTTFullVideoAd;

    public GroMoreFullScreenVideo(Activity activity, ViewGroup container, AdEntity entity, IThirdAdListener adListener) {
        super(activity, container, entity, adListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onFullVideoAdLoad() {
        // Uses the ad created by the latest onLoadGM, because the field is replaced on every
        // request.
        entity.setEcpm(CommonUtils.parseEcpm(mTTFullVideoAd.getPreEcpm()));
        BaseGroMoreFullGoods<GMFullVideoAd> goods = new GroMoreFullScreenVideoGoods(entity, adListener, mTTFullVideoAd);
        goods.setLocalTTFullAdSkipPrompt(localTTFullAdSkipPrompt);
        postReceived(goods);
    }

    /**
     * 当全屏广告资源加载完毕时触发，通知视频已缓存
     */
    @Override
    public void onFullVideoCached() {
        postVideoCached();
    }

    @Override
    public void onFullVideoLoadFail(AdError adError) {
        String log = "appid=" + entity.appId + ", adid" + entity.adId + ", ";
        if (adError != null) log += adError.toString();
        postError(new ThirdAdError("2004", log));
    }

    @Override
    public void onLoadGM(Bundle bundle) {
        // Both flags default to false when their keys are absent.
        localTTFullAdSkipPrompt = bundle.getBoolean("tt_full_ad_skip_prompt", false);
        boolean gromoreDownloadType = bundle.getBoolean("download_type", false);

        //创建全屏视频广告对象
        mTTFullVideoAd = new GMFullVideoAd(activity, entity.adId);

        //创建广告请求参数AdSlot,具体参数含义参考文档
        int downloadType;
        if (gromoreDownloadType) {
            downloadType = 1;
        } else {
            downloadType = 0;
        }
        // The same download-type mapping as the other loaders: true gives 1, false gives 0.
        GMAdSlotFullVideo adSlot = new GMAdSlotFullVideo.Builder()
                .setGMAdSlotGDTOption(VideoOptionUtil.getGMAdSlotGDTOption())
                .setUserID("user123")//用户id
                .setOrientation(1)//期望视频的播放方向：1为垂直
                .setDownloadType(downloadType)
                .build();
        mTTFullVideoAd.loadAd(adSlot, GroMoreFullScreenVideo.this);
    }
}
