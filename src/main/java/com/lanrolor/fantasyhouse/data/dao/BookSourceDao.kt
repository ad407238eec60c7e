package com.lanrolor.fantasyhouse.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.lanrolor.fantasyhouse.data.entities.BookSource

@Dao
interface BookSourceDao {

    @get:Query("SELECT * FROM book_sources ORDER BY weight DESC")
    val all: List<BookSource>

    @Query("SELECT * FROM book_sources WHERE bookSourceUrl = :bookSourceUrl")
    fun getBookSource(bookSourceUrl: String): BookSource?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg bookSource: BookSource)

    @Query("DELETE FROM book_sources")
    fun deleteAll()

    /**
     * Replaces every stored source with the given ones in one transaction.
     */
    @Transaction
    fun reset(bookSources: List<BookSource>) {
        deleteAll()
        insert(*bookSources.toTypedArray())
    }
}
