/*
 * Room access to a key-value cache in which a deadline of 0 means the entry never expires.
 */
package com.lanrolor.fantasyhouse.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanrolor.fantasyhouse.data.entities.Cache

@Dao
interface CacheDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg cache: Cache)

    /**
     * An expired entry reads as null even before clearDeadline removes it.
     */
    @Query("select value from caches where `key` = :key and (deadline = 0 or deadline > :now)")
    fun get(key: String, now: Long): String?

    @Query("delete from caches where `key` = :key")
    fun delete(key: String)

    /**
     * The deadline > 0 test spares entries that never expire.
     */
    @Query("delete from caches where deadline > 0 and deadline < :now")
    fun clearDeadline(now: Long)

}
