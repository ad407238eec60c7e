package com.quadalio.core.ad.listener;

import com.quadalio.common.base.IAdGoods;
import com.quadalio.core.ad.data.AdError;
import com.quadalio.core.ad.data.AdInfo;

import java.util.List;

/**
 * 聚合信息流广告监听器抽象类——仅供参考使用，建议直接实现IFeedsAdListener监听器接口
 */
public abstract class BaseFeedsAdListener implements IFeedsAdListener {
    /**
     * 广告关闭，通知到开发者
     *
     * @param adInfo 广告信息对象
     */
    @Override
    public void onClickClose(AdInfo adInfo) {

    }

    /***
     * 广告进入，通知到开发者
     *
     * @param adInfo 广告信息对象
     */
    @Override
    public void onClickEnter(AdInfo adInfo) {

    }

    /**
     * 广告错误，通知到开发者
     *
     * @param adInfo   广告信息对象
     * @param adError 广告错误对象
     */
    @Override
    public void onError(AdInfo adInfo, AdError adError) {

    }

    /**
     * 广告展示，通知到开发者
     *
     * @param adInfo 广告信息对象
     */
    @Override
    public void onExposure(AdInfo adInfo) {

    }

    /**
     * 广告结束，通知到开发者
     *
     * @param adInfo 广告信息对象
     */
    @Override
    public void onFinish(AdInfo adInfo) {

    }

    /**
     * 广告接收，请求到广告，通知到开发者
     *
     * @param adInfo 广告信息对象
     */
    @Override
    public void onReceived(AdInfo adInfo, List<IAdGoods> adGoods) {

    }

    /**
     * 渲染广告出现错误，通知到开发者
     *
     * @param adInfo   广告信息对象
     * @param adError 广告错误对象
     */
    @Override
    public void onRenderError(AdInfo adInfo, AdError adError) {

    }
}
