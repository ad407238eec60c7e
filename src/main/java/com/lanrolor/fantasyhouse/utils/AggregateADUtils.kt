/*
 * Wrappers that pass an ad id to AggregateAD to read its shielding flag, display duration, wake
 * interval and page interval.
 */
package com.lanrolor.fantasyhouse.utils

import com.quadalio.core.api.AggregateAD

object AggregateADUtils {

    /**
     * 聚合广告配置：获取广告
     * 指定广告广告是否需要屏蔽
     */
    fun isShieldingAdvertising(adId: Int): Boolean {
        return AggregateAD.isShieldingAdvertising(adId)
    }

    /**
     * 聚合广告配置：单个广告展示时间
     */
    fun getDisplayDuration(adId: Int): Long {
        return AggregateAD.getDisplayDuration(adId)
    }

    /**
     * 聚合广告配置：单个广告唤醒时间间隔
     */
    fun getRouseTimeInterval(adId: Int): Long {
        return AggregateAD.getRouseTimeInterval(adId)
    }

    /**
     * 聚合广告配置：获取某个广告,每隔几页显示
     * 指定广告显示页数间隔
     */
    fun getPageInternal(adId: Int): Int {
        return AggregateAD.getPageInternal(adId)
    }

    /**
     * 聚合广告配置：获取某个广告,每隔几页显示
     * 间隔不大于0时返回3
     */
    fun getPageInternalSafeMin(adId: Int): Int {
        // A value of zero or below falls back to 3, so the result is always at least 1; for
        // example, 0 or -2 returns 3, while 5 is returned unchanged.
        val pageInternal = AggregateAD.getPageInternal(adId)
        return if (pageInternal <= 0) {
            3
        } else {
            pageInternal
        }
    }
}
