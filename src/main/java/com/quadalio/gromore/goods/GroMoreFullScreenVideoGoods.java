/*
 * Shows a GroMore full-screen video and relays its playback callbacks to the goods' reporting
 * methods. show first lets the base register the skip-prompt callback, then checks the ad and the
 * activity, attaches itself as listener and shows. Ad close maps to a close plus finish report;
 * video errors and show failures map to error code 4002.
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
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;

/**
 * @ClassName: GroMoreFullScreenVideoGoods
 * @Description: GroMoreFullScreenVideoGoods
 */
public class GroMoreFullScreenVideoGoods extends BaseGroMoreFullGoods<GMFullVideoAd> implements GMFullVideoAdListener {


    public GroMoreFullScreenVideoGoods(AdEntity entity, IThirdAdListener listener, GMFullVideoAd material) {
        super(material, entity, listener);
    }


    @Override
    public void show(Activity activity) {
        // This runs before the null and activity checks, so the skip-prompt callback may be
        // registered even when show then fails with an error.
        super.show(activity);
        if (material == null) {
            postError(new ThirdAdError("5002", "广告为空"));
            return;
        }
        if (ActivityUtils.assertActivityDestroyed(activity)) {
            postError(new ThirdAdError("2000", "activity无效"));
            return;
        }
        try {
            // The listener is attached before showFullAd so the show, click and close callbacks
            // reach this object.
            material.setFullVideoAdListener(this);
            material.showFullAd(activity);
            // The price is recorded only after a show that did not throw; any Throwable here
            // becomes error 3000 carrying the exception message.
            entity.setEcpm(CommonUtils.parseEcpm(material.getPreEcpm()));
        } catch (Throwable e) {
            e.printStackTrace();
            postError(new ThirdAdError("3000", "展示异常: " + e.getMessage()));
        }

    }


    @Override
    public void onFullVideoAdShow() {
        postExposure();
    }

    @Override
    public void onFullVideoAdClick() {
        postClickEnter();
    }

    @Override
    public void onFullVideoAdClosed() {
        postClickClose();
        postFinish();
    }

    @Override
    public void onVideoComplete() {
        postVideoComplete();
    }

    @Override
    public void onVideoError() {
        postVideoError(new ThirdAdError("4002", "视频播放错误"));
    }

    @Override
    public void onSkippedVideo() {
    }

    @Override
    public void onFullVideoAdShowFail(AdError adError) {
        String err = "";
        if (adError != null) {
            err = adError.toString();
        }
        // A null error still posts 4002, with an empty detail after the prefix.
        postError(new ThirdAdError("4002", "展示失败: " + err));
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
    public void onRewardVerify(RewardItem rewardItem) {
    }
}
