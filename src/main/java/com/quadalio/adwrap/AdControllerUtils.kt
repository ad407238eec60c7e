/*
 * Maps a consecutive failure count to a retry delay in milliseconds, growing from 10 seconds to 10
 * minutes.
 */
package com.quadalio.adwrap

object AdControllerUtils {

    /** 默认重试时间 10秒 */
    const val DEFAULT_LOOP_TIME = 10_000L

    /**
     * 获取下次重试时间
     */
    fun getNextLoopTime(count: Int): Long {
        return when {
            count > 8 -> 600_000
            count > 5 -> 300_000
            count > 2 -> 30_000
            else -> DEFAULT_LOOP_TIME
        }
    }
}
