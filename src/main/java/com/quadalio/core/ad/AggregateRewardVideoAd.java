/*
 * Reward video variant of the aggregate ad with no container. It overrides the base click hook
 * with an empty body, so the clickAd call made in the transfer station does nothing for this type.
 */
package com.quadalio.core.ad;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.quadalio.core.ad.listener.IRewardVideoAdListener;

/**
 * 聚合广告类——激励视频广告
 */
public class AggregateRewardVideoAd extends BaseAggregateAd {

    public AggregateRewardVideoAd(@NonNull Activity activity, int adSpaceId, IRewardVideoAdListener rewardVideoAdListener) {
        super(activity, adSpaceId, null, rewardVideoAdListener);
    }

    /**
     * 暂未提供聚合点击行为；
     * 点击行为可通过全局广告监听器获取；
     */
    @Override
    public void clickAd() {
    }
}
