package com.quadalio.core.ad.listener;

import com.quadalio.common.base.IAdGoods;
import com.quadalio.core.ad.data.AdInfo;

import java.util.List;

/**
 * <pre>
 *     desc  : feeds广告回调
 * </pre>
 */
public interface IFeedsAdListener extends IAdListener, IInteractionAdListener {

    /**
     * 广告加载成功
     * @param adInfo                            广告信息
     * @param goodsList                         广告商品列表
     */
    void onReceived(AdInfo adInfo, List<IAdGoods> goodsList);

}
