package com.lanrolor.fantasyhouse.data.entities

/**
 * 书源按 bookSourceUrl 维度的质量数据。
 */
data class BookSourceUrlQuality(
    var bookSourceUrl: String,
    var host: String = "",
    var requestState: Int? = null,
    var requestElapsedTime: Int = 0,
    var elapsedTimeWeight: Int = 0,
    var updateTime: Long = 0
)
