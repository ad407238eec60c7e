package com.quadalio.core.ad.listener;

import com.quadalio.common.base.IAdGoods;
import com.quadalio.core.ad.data.AdInfo;

/**
 * <pre>
 *     desc  : 激励视频广告回调
 * </pre>
 */
public interface IRewardVideoAdListener extends IAdListener, IInteractionAdListener,
        IVideoAdListener, IRewardListener {

    /**
     * 获取广告商品成功
     * @param adInfo                            广告信息
     * @param adGoods                           广告商品
     */
    void onReceived(AdInfo adInfo, IAdGoods adGoods);

}
