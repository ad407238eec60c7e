/*
 * Room entity for search_keywords, keyed by the word itself; usage starts at 1 and lastUseTime at
 * construction time.
 */
package com.lanrolor.fantasyhouse.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "search_keywords")
data class SearchKeyword(
    @PrimaryKey
    var word: String = "",
    var usage: Int = 1,
    var lastUseTime: Long = System.currentTimeMillis()
)
