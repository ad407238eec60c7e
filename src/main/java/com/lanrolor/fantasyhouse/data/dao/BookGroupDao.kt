/*
 * Reads and stores shelf groups. The custom-group queries filter on groupId > 0, which leaves out
 * the negative fixed groups.
 */
package com.lanrolor.fantasyhouse.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanrolor.fantasyhouse.data.entities.BookGroup

@Dao
interface BookGroupDao {

    @Query("SELECT * FROM book_groups WHERE groupId = :id")
    fun getByID(id: Long): BookGroup?

    @Query("SELECT * FROM book_groups WHERE groupId > 0 ORDER BY `order`")
    fun customGroup(): List<BookGroup>

    @Query("SELECT * FROM book_groups WHERE groupId > 0 ORDER BY `order`")
    fun liveDataCustomGroup(): LiveData<List<BookGroup>>

    /**
     * Example: custom ids 1, 2 and 8 sum to 11, so 4 is the lowest free bit. With no custom groups
     * the sum reads as 0.
     */
    @get:Query("SELECT SUM(groupId) FROM book_groups WHERE groupId > 0")
    val idsSum: Long

    @get:Query("SELECT MAX(`order`) FROM book_groups")
    val maxOrder: Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg bookGroup: BookGroup)
}
