/*
 * Gives every IRewardVideoAdListener callback except onReward an empty body, so a subclass
 * overrides only the events it cares about. onReward, inherited through IRewardListener, stays
 * abstract, so each concrete subclass must supply it.
 */
package com.quadalio.core.ad.listener;

import com.quadalio.common.base.IAdGoods;
import com.quadalio.core.ad.data.AdError;
import com.quadalio.core.ad.data.AdInfo;

/**
 * <pre>
 *     desc  : 激励视频广告-基类
 *     revise: 可以继承该类之后只复写自己感兴趣的部分接口
 * </pre>
 */
public abstract class BaseRewardVideoAdListener implements IRewardVideoAdListener{

    /**
     * The transfer station passes the first goods item it received here, or null when the
     * third-party callback delivered none.
     */
    @Override
    public void onReceived(AdInfo adInfo, IAdGoods adGoods) {

    }

    @Override
    public void onFinish(AdInfo adInfo) {

    }

    @Override
    public void onError(AdInfo adInfo, AdError adError) {

    }

    @Override
    public void onRenderError(AdInfo adInfo, AdError adError) {

    }

    @Override
    public void onExposure(AdInfo adInfo) {

    }

    @Override
    public void onVideoCached(AdInfo adInfo) {

    }

    @Override
    public void onVideoComplete(AdInfo adInfo) {

    }

    @Override
    public void onVideoError(AdInfo adInfo, AdError adError) {

    }

    @Override
    public void onClickClose(AdInfo adInfo) {

    }

    @Override
    public void onClickEnter(AdInfo adInfo) {

    }
}
