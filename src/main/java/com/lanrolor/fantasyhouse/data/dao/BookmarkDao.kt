/*
 * Stores bookmarks and pages through a book's bookmarks in reading order, by chapter and then by
 * position.
 */
package com.lanrolor.fantasyhouse.data.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.lanrolor.fantasyhouse.data.entities.Bookmark

@Dao
interface BookmarkDao {

    @Query("SELECT * FROM bookmarks WHERE bookUrl = :bookUrl ORDER BY chapterIndex, chapterPos")
    fun observeByBook(bookUrl: String): DataSource.Factory<Int, Bookmark>

    /**
     * The key is the creation time, so two bookmarks from the same millisecond share a row and the
     * later insert wins.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg bookmark: Bookmark)

    @Update
    fun update(vararg bookmark: Bookmark)
}
