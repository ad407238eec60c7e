/*
 * Wraps a GroMore reward video ad and turns its listener callbacks into the common ad events. show
 * checks the ad and the activity, registers this object as the listener and starts playback. From
 * then on, display posts an exposure, a click posts a click-enter, reward verification posts a
 * reward, and completion posts video-complete. Closing posts a close click followed by finish,
 * while skips and video errors post nothing.
 */
package com.quadalio.gromore.goods;

import android.app.Activity;

import com.quadalio.common.base.BaseAdGoods;
import com.quadalio.common.data.AdEntity;
import com.quadalio.common.data.ThirdAdError;
import com.quadalio.common.listener.IThirdAdListener;
import com.quadalio.common.utils.ActivityUtils;
import com.quadalio.gromore.CommonUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;

public class GroMoreRewardVideoGoods extends BaseAdGoods<GMRewardAd> implements GMRewardedAdListener {

    public GroMoreRewardVideoGoods(AdEntity entity, IThirdAdListener listener, GMRewardAd ad) {
        super(ad, entity, listener);
    }

    @Override
    public double getPrice() {
        if (material != null) {
            // The price is parsed from the SDK's pre-eCPM value by CommonUtils.parseEcpm; with no
            // material it is 0.
            return CommonUtils.parseEcpm(material.getPreEcpm());
        }
        return 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (material != null) {
            material.destroy();
        }
    }

    //视频广告关闭回调
    @Override
    public void onRewardedAdClosed() {
        postClickClose();
        postFinish();
    }

    //视频广告展示
    @Override
    public void onRewardedAdShow() {
        postExposure();
    }

    @Override
    public void onRewardedAdShowFail(AdError error) {
        postError(new ThirdAdError("4002", "展示失败"));
    }

    //视频广告点击回调
    @Override
    public void onRewardClick() {
        postClickEnter();
    }

    //视频广告点击跳过
    @Override
    public void onSkippedVideo() {
    }

    @Override
    public void onVideoError() {
    }

    //视频广告播放完成
    @Override
    public void onVideoComplete() {
        postVideoComplete();
    }

    @Override
    public void show(Activity activity) {
        super.show(activity);
        if (material == null) {
            postError(new ThirdAdError("5002", "广告为空"));
            return;
        }
        if (ActivityUtils.assertActivityDestroyed(activity)) {
            postError(new ThirdAdError("2000", "activity无效"));
            return;
        }
        // The listener is set just before showRewardAd so that callbacks raised during playback
        // reach this object.
        material.setRewardAdListener(this);
        material.showRewardAd(activity);
    }

    @Override
    public void onRewardVerify(RewardItem rewardItem) {
        postReward();
    }
}
