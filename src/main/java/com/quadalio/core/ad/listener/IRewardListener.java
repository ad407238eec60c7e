package com.quadalio.core.ad.listener;

import com.quadalio.core.ad.data.AdInfo;

/**
 * <pre>
 *     desc  : rewardVideo广告回调
 *     revise: 激励视频
 * </pre>
 */
public interface IRewardListener {

    /**
     * 广告奖励的回调
     */
    void onReward(AdInfo adInfo);

}
