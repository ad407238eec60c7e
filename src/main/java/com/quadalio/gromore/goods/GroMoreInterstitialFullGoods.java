/*
 * Shows a GroMore full-screen interstitial and forwards its callbacks as exposure, click,
 * close-and-finish, video and error reports. show lets the base set up the skip prompt, then fails
 * with a distinct code when the ad is missing (5002), not ready (4004) or the activity is
 * destroyed (2000). Only then does it attach itself as listener and show. Teardown runs the base
 * cleanup and then destroys the SDK ad.
 */
package com.quadalio.gromore.goods;

import android.app.Activity;

import com.quadalio.common.data.AdEntity;
import com.quadalio.common.data.ThirdAdError;
import com.quadalio.common.listener.IThirdAdListener;
import com.quadalio.common.utils.ActivityUtils;
import com.quadalio.gromore.CommonUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;

/**
 * @ClassName: GroMoreInterstitialFullGoods
 * @Description: GroMoreInterstitialFullGoods
 */
public class GroMoreInterstitialFullGoods extends BaseGroMoreFullGoods<GMInterstitialFullAd>
        implements GMInterstitialFullAdListener {

    /**
     * Takes the material before the listener, unlike the sibling full-screen video goods.
     */
    public GroMoreInterstitialFullGoods(AdEntity entity, GMInterstitialFullAd material, IThirdAdListener listener) {
        super(material, entity, listener);
    }


    @Override
    public void show(Activity activity) {
        super.show(activity);
        if (material == null) {
            postError(new ThirdAdError("5002", "广告为空"));
            return;
        }
        // Readiness is checked before the activity, so an ad that is not ready reports 4004 even
        // when the activity is also destroyed.
        if (!material.isReady()) {
            postError(new ThirdAdError("4004", "插屏还没有准备好"));
            return;
        }
        if (ActivityUtils.assertActivityDestroyed(activity)) {
            postError(new ThirdAdError("2000", "activity已经被销毁"));
            return;
        }
        try {
            material.setAdInterstitialFullListener(this);
            material.showAd(activity);
            entity.setEcpm(CommonUtils.parseEcpm(material.getPreEcpm()));
        } catch (Exception e) {
            e.printStackTrace();
            postError(new ThirdAdError("3000", "show发生异常"));
        }
    }


    @Override
    public double getPrice() {
        double price = 0;
        if (material != null) {
            price = CommonUtils.parseEcpm(material.getPreEcpm());
        }
        return price;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (material != null) {
            material.destroy();
        }
    }

    @Override
    public void onInterstitialFullShow() {
        postExposure();
    }

    @Override
    public void onInterstitialFullShowFail(AdError adError) {
        String code = "";
        String message = "";
        // Without an error object, both code and message stay empty. With one, String.valueOf
        // turns a null message into the text "null".
        if (adError != null) {
            code = String.valueOf(adError.code);
            message = String.valueOf(adError.message);
        }
        postError(new ThirdAdError(code, message));
    }

    @Override
    public void onInterstitialFullClick() {
        postClickEnter();
    }

    @Override
    public void onInterstitialFullClosed() {
        postClickClose();
        postFinish();
    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdLeftApplication() {

    }

    @Override
    public void onVideoComplete() {
        postVideoComplete();
    }

    @Override
    public void onVideoError() {
        postVideoError(new ThirdAdError("4002", "视频播放错误"));
    }

    /**
     * Skips and reward verification are ignored; only video completion and video errors are
     * reported.
     */
    @Override
    public void onSkippedVideo() {
    }

    @Override
    public void onRewardVerify(RewardItem rewardItem) {

    }
}
