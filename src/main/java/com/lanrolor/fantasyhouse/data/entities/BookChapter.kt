/*
 * One chapter row. The key pairs url with bookUrl, so the same URL may appear under several books.
 */
package com.lanrolor.fantasyhouse.data.entities

import androidx.room.Entity

@Entity(tableName = "chapters", primaryKeys = ["url", "bookUrl"])
data class BookChapter(
    var url: String = "",
    var title: String = "",
    var bookUrl: String = "",
    var index: Int = 0
)
