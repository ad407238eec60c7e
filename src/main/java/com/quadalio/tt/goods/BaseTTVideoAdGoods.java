/*
 * One listener implementation serves both full-screen and reward video ads and turns SDK playback
 * callbacks into the shared posts: show becomes exposure, a bar click becomes click-enter, close
 * becomes click-close then finish, and completion and error go to their video posts.
 */
package com.quadalio.tt.goods;

import com.quadalio.common.data.AdEntity;
import com.quadalio.common.data.ThirdAdError;
import com.quadalio.common.listener.IThirdAdListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

abstract class BaseTTVideoAdGoods<AD>
        extends BaseTTAdGoods<AD>
        implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener,
        TTRewardVideoAd.RewardAdInteractionListener {

    public BaseTTVideoAdGoods(
            AdEntity entity,
            IThirdAdListener adListener,
            AD ttRewardVideoAd
    ) {
        super(entity, adListener, ttRewardVideoAd);
    }

    //<editor-fold desc="TTFullScreenVideoAd.FullScreenVideoAdInteractionListener TTRewardVideoAd.RewardAdInteractionListener">

    @Override
    public void onSkippedVideo() {

    }

    /**
     * Close is posted before finish, the same order as the express-ad dismiss.
     */
    @Override
    public void onAdClose() {
        postClickClose();
        postFinish();
    }

    @Override
    public void onAdShow() {
        postExposure();
    }

    @Override
    public void onAdVideoBarClick() {
        postClickEnter();
    }

    @Override
    public void onVideoComplete() {
        postVideoComplete();
    }

    @Override
    public void onVideoError() {
        postVideoError(new ThirdAdError("5002", "头条激励视频，播放错误"));
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
        // A reward is posted only when the SDK reports that verification passed; amount, name,
        // code and message are ignored.
        if (rewardVerify) {
            postReward();
        }
    }
    //</editor-fold>
}
