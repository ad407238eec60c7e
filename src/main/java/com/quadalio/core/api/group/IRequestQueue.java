package com.quadalio.core.api.group;

import com.quadalio.core.api.group.layer.BaseCacheLayer;

/**
 * 请求队列
 * 在一次轮询中，取出队列中的一个组进行加载
 */
public interface IRequestQueue {

    // 向管理者申请加载该组广告
    void push(BaseCacheLayer baseLayer);
}
