/*
 * Loads a GroMore interstitial full-screen ad and posts it as goods. onLoadGM reads the
 * skip-prompt flag, creates a new GMInterstitialFullAd and requests it at volume 0 with this
 * object as callback. onInterstitialFullAdLoad records the ecpm, builds goods carrying the flag
 * and posts them, and onInterstitialFullCached posts a cached notice. Unlike the other loaders, no
 * download type is read from the bundle.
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
import com.quadalio.gromore.goods.GroMoreInterstitialFullGoods;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

public class GroMoreInterstitialFullAd extends BaseGroMoreAd implements GMInterstitialFullAdLoadCallback {

    /**
     * Replaced on every onLoadGM. The load callback reads whichever ad was created last.
     */
    private GMInterstitialFullAd interstitialFullAd;

    /**
     * Stored because the load callback has no access to the bundle. Defaults to false when the key
     * is absent.
     */
    private boolean localTTFullAdSkipPrompt;

    public GroMoreInterstitialFullAd(Activity activity, ViewGroup container, AdEntity entity, IThirdAdListener adListener) {
        super(activity, container, entity, adListener);
    }

    @Override
    public void onInterstitialFullAdLoad() {
        entity.setEcpm(CommonUtils.parseEcpm(interstitialFullAd.getPreEcpm()));
        // This goods constructor takes the ad before the listener, the reverse order of the
        // full-screen video goods.
        BaseGroMoreFullGoods<GMInterstitialFullAd> goods = new GroMoreInterstitialFullGoods(entity, interstitialFullAd, adListener);
        goods.setLocalTTFullAdSkipPrompt(localTTFullAdSkipPrompt);
        postReceived(goods);
    }

    @Override
    public void onInterstitialFullCached() {
        postVideoCached();
    }

    @Override
    public void onInterstitialFullLoadFail(AdError adError) {
        String log = "appid=" + entity.appId + ", adid" + entity.adId + ", ";
        if (adError != null) log += adError.toString();
        // Uses error code 2004, like the other GroMore load failures.
        postError(new ThirdAdError("2004", log));
    }

    @Override
    public void onLoadGM(Bundle bundle) {
        localTTFullAdSkipPrompt = bundle.getBoolean("tt_full_ad_skip_prompt", false);
        //创建插全屏广告对象
        interstitialFullAd = new GMInterstitialFullAd(activity, entity.adId);

        //创建广告请求参数AdSlot,具体参数含义参考文档
        GMAdSlotInterstitialFull adSlot = new GMAdSlotInterstitialFull.Builder()
                .setGMAdSlotGDTOption(VideoOptionUtil.getGMAdSlotGDTOption())
                .setVolume(0)
                .build();
        interstitialFullAd.loadAd(adSlot, this);
    }
}
