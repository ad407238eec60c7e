package com.quadalio.core.ad.listener;

import com.quadalio.common.base.IAdGoods;
import com.quadalio.core.ad.data.AdInfo;

/**
 * <pre>
 *     desc  : interstitial插屏广告回调
 * </pre>
 */
public interface IInterstitialAdListener extends IAdListener, IInteractionAdListener {

    /**
     * 广告加载成功
     * @param adInfo                            广告信息
     * @param adGoods                           广告商品
     */
    void onReceived(AdInfo adInfo, IAdGoods adGoods);

}
