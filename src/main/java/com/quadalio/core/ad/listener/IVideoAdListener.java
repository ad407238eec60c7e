package com.quadalio.core.ad.listener;

import com.quadalio.core.ad.data.AdError;
import com.quadalio.core.ad.data.AdInfo;

/**
 * <pre>
 *     desc  : 视频广告接口
 * </pre>
 */
public interface IVideoAdListener {

    /**
     * 视频资源缓存成功
     */
    void onVideoCached(AdInfo adInfo);

    /**
     * 视频播放完毕
     */
    void onVideoComplete(AdInfo adInfo);

    /**
     * 广告加载失败
     */
    void onVideoError(AdInfo adInfo, AdError adError);


}
