package com.quadalio.core.ad.listener;

import com.quadalio.core.ad.data.AdInfo;

/**
 * <pre>
 *     desc  : 聚合广告全局监听器
 * </pre>
 */
public interface IAggregateGlobalAdListener extends IAdListener, IRewardListener, IVideoAdListener, IInteractionAdListener {

    /**
     * 加载成功
     * @param adInfo                    广告商品信息
     */
    void onReceived(AdInfo adInfo);

}
