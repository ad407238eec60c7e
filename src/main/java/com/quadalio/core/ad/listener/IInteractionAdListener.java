package com.quadalio.core.ad.listener;

import com.quadalio.core.ad.data.AdInfo;

/**
 * <pre>
 *     desc  : 监听器父类
 *     revise: 点击等事件
 * </pre>
 */
public interface IInteractionAdListener {

    /**
     * 点击广告
     * @param adInfo                        广告信息
     */
    void onClickEnter(AdInfo adInfo);

    /**
     * 关闭广告
     */
    void onClickClose(AdInfo adInfo);


}
