package com.quadalio.core.ad.listener;

import com.quadalio.common.base.IAdGoods;
import com.quadalio.core.ad.data.AdError;
import com.quadalio.core.ad.data.AdInfo;

/**
 * 聚合插屏广告监听器类（供参考使用）
 */
public abstract class BaseInterstitialAdListener implements IInterstitialAdListener {
    /**
     * 广告请求接收回调——接入层通过回调通知开发者
     *
     * @param adInfo  广告信息对象
     * @param adGoods 广告组件
     */
    @Override
    public void onReceived(AdInfo adInfo, IAdGoods adGoods) {

    }

    /**
     * 广告曝光回调——接入层通过回调通知开发者
     *
     * @param adInfo 广告信息对象
     */
    @Override
    public void onExposure(AdInfo adInfo) {

    }

    /**
     * 广告进入回调——接入层通过回调通知开发者
     *
     * @param adInfo 广告信息对象
     */
    @Override
    public void onClickEnter(AdInfo adInfo) {

    }

    /**
     * 广告关闭回调——接入层通过回调通知开发者
     *
     * @param adInfo 广告信息对象
     */
    @Override
    public void onClickClose(AdInfo adInfo) {

    }

    /**
     * 广告完成回调——接入层通过回调通知开发者
     *
     * @param adInfo 广告信息对象
     */
    @Override
    public void onFinish(AdInfo adInfo) {

    }

    /**
     * 广告渲染错误回调——接入层通过回调通知开发者
     *
     * @param adInfo  广告信息对象
     * @param adError 广告错误对象
     */
    @Override
    public void onRenderError(AdInfo adInfo, AdError adError) {

    }

    /**
     * 广告错误回调——接入层通过回调通知开发者
     *
     * @param adInfo  广告信息对象
     * @param adError 广告错误对象
     */
    @Override
    public void onError(AdInfo adInfo, AdError adError) {

    }
}
