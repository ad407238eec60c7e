package com.lanrolor.fantasyhouse.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * deadline is an epoch-millisecond time; 0 never expires.
 */
@Entity(tableName = "caches")
data class Cache(
    @PrimaryKey
    val key: String = "",
    var value: String? = null,
    var deadline: Long = 0L
)
