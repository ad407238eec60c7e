package com.quadalio.core.ad.listener;

import com.quadalio.core.ad.data.AdInfo;

/**
 * <pre>
 *     desc  : splash广告回调
 * </pre>
 */
public interface ISplashAdListener extends IAdListener, IInteractionAdListener {

    /**
     * 广告加载成功
     * @param adInfo                            广告信息
     */
    void onReceived(AdInfo adInfo);


}
