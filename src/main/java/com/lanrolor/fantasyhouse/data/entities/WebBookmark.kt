/*
 * Room entity for webBookmark rows keyed by url; updateTime defaults to construction time in
 * milliseconds.
 */
package com.lanrolor.fantasyhouse.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "webBookmark")
data class WebBookmark(
    @PrimaryKey
    var url: String = "",
    var title: String = "",
    var updateTime: Long = System.currentTimeMillis()
)
