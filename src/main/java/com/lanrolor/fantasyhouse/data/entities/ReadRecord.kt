/*
 * One row per androidId and bookUrl pair, with readTime starting at 0.
 */
package com.lanrolor.fantasyhouse.data.entities

import androidx.room.Entity

@Entity(tableName = "readRecord", primaryKeys = ["androidId", "bookUrl"])
data class ReadRecord(
    var androidId: String = "",
    var bookUrl: String = "",
    var readTime: Long = 0L
)
