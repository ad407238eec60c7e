/*
 * Room entity holding one quality record per book source URL: request state and elapsed time,
 * weights, last update time, search weight, and success and failure counters.
 */
package com.lanrolor.fantasyhouse.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

/**
 * bookSourceUrl alone is the primary key, so each URL has at most one row; the host index is
 * non-unique, so many sources can share one host.
 */
@Entity(
    tableName = "book_source_quality",
    primaryKeys = ["bookSourceUrl"],
    indices = [Index(value = ["host"], unique = false)]
)
data class BookSourceQuality(
    var bookSourceUrl: String = "",
    var host: String = "",
    var requestState: Int? = null,
    var requestElapsedTime: Int = 0,
    var elapsedTimeWeight: Int = 0,
    var updateTime: Long = 0,
    @ColumnInfo(name = "searchWeight", typeAffinity = ColumnInfo.INTEGER, defaultValue = "0")
    var searchWeight: Int = 0,
    @ColumnInfo(defaultValue = "0")
    var transSuccessCount: Long = 0,
    @ColumnInfo(defaultValue = "0")
    var transFailureCount: Long = 0,
)
