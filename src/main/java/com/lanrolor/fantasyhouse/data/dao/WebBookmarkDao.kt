/*
 * Room access to saved web bookmarks, observed as LiveData with the most recently updated first,
 * and looked up by exact URL.
 */
package com.lanrolor.fantasyhouse.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.lanrolor.fantasyhouse.data.entities.WebBookmark

@Dao
interface WebBookmarkDao {
    /**
     * With Room's default ABORT strategy, a conflicting insert throws.
     */
    @Insert
    fun insert(vararg bookmark: WebBookmark)

    @Delete
    fun delete(vararg bookmark: WebBookmark)

    @Query("SELECT * FROM webBookmark ORDER BY updateTime DESC")
    fun observeAll(): LiveData<List<WebBookmark>>

    /**
     * Returns every bookmark whose URL matches.
     */
    @Query("SELECT * FROM webBookmark WHERE url = :url")
    fun find(url: String): List<WebBookmark>
}
