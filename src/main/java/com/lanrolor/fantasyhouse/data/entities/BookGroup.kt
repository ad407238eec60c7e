package com.lanrolor.fantasyhouse.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Custom groups have single-bit positive ids, so their sum is a mask of the ids in use.
 */
@Entity(tableName = "book_groups")
data class BookGroup(
    @PrimaryKey
    var groupId: Long = 1,
    var groupName: String = "",
    var order: Int = 0
)
