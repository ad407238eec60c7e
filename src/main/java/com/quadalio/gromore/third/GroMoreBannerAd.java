/*
 * Loads a GroMore banner and places its view in the container. Each onLoadGM creates a new
 * GMBannerAd and moves the previous one to mOldTTBannerViewAd, so the old banner stays on screen
 * until the new one loads. onAdLoaded attaches event listeners, destroys the old ad, replaces the
 * container's content with the new banner view, records the ecpm and posts the result. A load
 * failure, a null container or a missing banner view each post an error. onDestroy releases both
 * ads.
 */
package com.quadalio.gromore.third;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.quadalio.common.data.AdEntity;
import com.quadalio.common.data.ThirdAdError;
import com.quadalio.common.help.Measurer;
import com.quadalio.common.listener.IThirdAdListener;
import com.quadalio.common.utils.LogUtils;
import com.quadalio.common.utils.Util;
import com.quadalio.gromore.CommonUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

public class GroMoreBannerAd extends BaseGroMoreAd implements GMBannerAdLoadCallback {

    public static final String TAG = "GroMoreBannerAd";

    /**
     * The ad from the latest request. onAdLoaded reads this field, not a callback argument.
     */
    private GMBannerAd mTTBannerViewAd;
    /**
     * The ad shown before the latest request. It is destroyed once the new banner view is placed,
     * or in onDestroy.
     */
    private GMBannerAd mOldTTBannerViewAd;

    public GroMoreBannerAd(Activity activity, ViewGroup container, AdEntity entity, IThirdAdListener adListener) {
        super(activity, container, entity, adListener);
    }

    private void destroyOldTTBannerViewAd() {
        if (mOldTTBannerViewAd != null) {
            mOldTTBannerViewAd.destroy();
        }
    }

    @Override
    public void onAdFailedToLoad(AdError adError) {
        String log = "appid=" + entity.appId + ", adid" + entity.adId + ", ";
        if (adError != null) {
            LogUtils.e(TAG, "onAdFailedToLoad adError=" + adError.toString());
            log += adError.toString();
        }
        postError(new ThirdAdError("2004", log));
    }

    @Override
    public void onAdLoaded() {
        LogUtils.i(TAG, "onAdLoaded");
        // Banner events map onto the shared post methods. A close reports both a close click and
        // finish.
        mTTBannerViewAd.setAdBannerListener(new GMBannerAdListener() {
            @Override
            public void onAdClicked() {
                LogUtils.i(TAG, "onAdClicked");
                GroMoreBannerAd.this.postClickEnter();
            }

            @Override
            public void onAdShow() {
                LogUtils.i(TAG, "onAdShow");
                GroMoreBannerAd.this.postExposure();
            }

            @Override
            public void onAdShowFail(AdError adError) {
                LogUtils.e(TAG, "onAdShowFail adError=" + adError.toString());
                // A null error message is sent as an empty string.
                GroMoreBannerAd.this.postError(new ThirdAdError("4002", adError.message == null ? "" : adError.message));
            }

            @Override
            public void onAdClosed() {
                LogUtils.i(TAG, "onAdClosed");
                GroMoreBannerAd.this.postClickClose();
                GroMoreBannerAd.this.postFinish();
            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdOpened() {
                LogUtils.i(TAG, "onAdOpened");
            }
        });
        // These early returns leave the old banner in place without destroying it.
        if (container == null) {
            postError(new ThirdAdError("2000", "容器为空"));
            return;
        }

        View bannerView = mTTBannerViewAd.getBannerView();
        if (bannerView == null) {
            postError(new ThirdAdError("5002", "广告视图为空"));
            return;
        }

        //在banner中显示Banner广告
        destroyOldTTBannerViewAd();
        // The old ad is destroyed just above, only after the new view is known to exist. Clearing
        // the container is wrapped so that an exception there is printed and the new banner is
        // still added.
        try {
            container.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        container.addView(bannerView);
        // The ecpm is taken from the new ad before postReceived, so listeners see the price of the
        // banner now shown.
        entity.setEcpm(CommonUtils.parseEcpm(mTTBannerViewAd.getPreEcpm()));
        postReceived();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTTBannerViewAd != null) {
            mTTBannerViewAd.destroy();
        }
        destroyOldTTBannerViewAd();
    }

    @Override
    public void onLoadGM(Bundle bundle) {
        // A missing download_type key gives download type 0.
        boolean gromoreDownloadType = bundle.getBoolean("download_type", false);
        int downloadType;
        if (gromoreDownloadType) {
            downloadType = 1;
        } else {
            downloadType = 0;
        }

        // The width goes in as dp because setImageAdSize below takes dp. 6.4 and 1 are passed as
        // default ratios for a wide banner shape.
        Measurer measurer = new Measurer.Builder()
                .width(Util.pxToDip(activity, entity.containerWidth))
                .defaultWidthRatio(6.4f)
                .defaultHeightRatio(1)
                .expectWidthRatio(entity.ratioW)
                .expectHeightRatio(entity.ratioH)
                .build();
        Measurer.Size size = measurer.size();
        //创建广告请求参数AdSlot,具体参数含义参考文档
        GMAdSlotBanner adSlot = new GMAdSlotBanner.Builder()
                .setBannerSize(6)
                .setImageAdSize((int) size.getWidth(), (int) size.getHeight()) // 单位dp
                .setMuted(true)
                .setVolume(0)
                .setAllowShowCloseBtn(true)
                .setDownloadType(downloadType)
                .build();

        // The swap happens before loadAd, so onAdLoaded works on the new ad while the old one
        // stays displayed.
        GMBannerAd tempTTBannerViewAd = new GMBannerAd(activity, entity.adId);
        mOldTTBannerViewAd = mTTBannerViewAd;
        mTTBannerViewAd = tempTTBannerViewAd;

        //加载广告
        mTTBannerViewAd.loadAd(adSlot, GroMoreBannerAd.this);
    }
}
