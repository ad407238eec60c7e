/*
 * Thin wrappers over AggregateAD's per-space configuration lookups, keyed by space id. The WithMin
 * variants replace any zero or negative configured value with a fixed default; the others return
 * the raw value.
 */
package com.quadalio.adwrap

import com.quadalio.core.api.AggregateAD

object AggregateADUtils {

    /**
     * 获取配置停留时长 单位：毫秒
     */
    fun getDisplayDuration(spaceId: Int): Long {
        return AggregateAD.getDisplayDuration(spaceId)
    }

    /**
     * 获取配置停留时长（有默认值,默认值30s） 单位：毫秒
     */
    fun getDisplayDurationWithMin(spaceId: Int): Long {
        val value = AggregateAD.getDisplayDuration(spaceId)
        // A configured 0 or -1 yields 30_000 ms, and any positive value passes through unchanged.
        return if (value > 0) value else 30_000L
    }

    /**
     * 获取配置刷新间隔
     */
    fun getPageInternal(spaceId: Int): Int {
        return AggregateAD.getPageInternal(spaceId)
    }

    /**
     * 获取配置刷新间隔（有默认值,默认值10）
     */
    fun getPageInternalWithMin(spaceId: Int): Int {
        val value = AggregateAD.getPageInternal(spaceId)
        // Non-positive values fall back to 10, in whatever unit the configuration uses.
        return if (value > 0) value else 10
    }

    /**
     * 获取广告请求间隔
     */
    fun getTimeInterval(spaceId: Int): Long {
        return AggregateAD.getRouseTimeInterval(spaceId)
    }

    /**
     * 是否屏蔽广告位
     */
    fun isShieldingAdvertising(spaceId: Int): Boolean {
        return AggregateAD.isShieldingAdvertising(spaceId)
    }
}
