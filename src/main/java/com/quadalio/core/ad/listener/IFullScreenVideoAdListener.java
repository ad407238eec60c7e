package com.quadalio.core.ad.listener;

import com.quadalio.common.base.IAdGoods;
import com.quadalio.core.ad.data.AdInfo;

/**
 * <pre>
 *     desc  : 全屏视频广告
 * </pre>
 */
public interface IFullScreenVideoAdListener extends IAdListener, IInteractionAdListener,
        IVideoAdListener {

    /**
     * 获取广告商品成功
     * @param adInfo                            广告信息
     * @param adGoods                           广告商品
     */
    void onReceived(AdInfo adInfo, IAdGoods adGoods);

}
