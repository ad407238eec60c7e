/*
 * Gives every ISplashAdListener callback an empty body, so a subclass overrides only what it
 * needs; no method is left abstract.
 */
package com.quadalio.core.ad.listener;

import com.quadalio.core.ad.data.AdError;
import com.quadalio.core.ad.data.AdInfo;

/**
 * <pre>
 *     desc  : 开屏广告-基类
 * </pre>
 */
public abstract class BaseSplashAdListener implements ISplashAdListener{

    /**
     * Carries only AdInfo, because the transfer station drops any goods when it reports a receive
     * event to a splash listener.
     */
    @Override
    public void onReceived(AdInfo adInfo) {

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
    public void onFinish(AdInfo adInfo) {

    }

    @Override
    public void onClickClose(AdInfo adInfo) {

    }

    @Override
    public void onClickEnter(AdInfo adInfo) {

    }
}
