package com.quadalio.core.ad.listener;

import com.quadalio.core.ad.data.AdError;
import com.quadalio.core.ad.data.AdInfo;

/**
 * <pre>
 *     desc  : 监听器父类
 *     revise: 错误，完成，曝光等错误信息
 * </pre>
 */
public interface IAdListener {

    /**
     * 加载失败
     * @param adInfo                    广告商品信息
     * @param adError                   广告商品错误信息
     */
    void onError(AdInfo adInfo, AdError adError);

    /**
     * 广告完成：关闭、跳过
     */
    void onFinish(AdInfo adInfo);

    /**
     * 广告曝光
     * @param adInfo                    广告商品信息
     */
    void onExposure(AdInfo adInfo);

    /**
     * 广告渲染错误
     * @param adInfo                    广告商品信息
     * @param adError                   广告商品错误信息
     */
    void onRenderError(AdInfo adInfo, AdError adError);


}
