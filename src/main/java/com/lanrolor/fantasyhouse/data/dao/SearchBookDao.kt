/*
 * Stores search results keyed by bookUrl. The change-source lookup matches name and author
 * exactly, unlike AutoSourceManager's blank-author rule.
 */
package com.lanrolor.fantasyhouse.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanrolor.fantasyhouse.data.entities.SearchBook

@Dao
interface SearchBookDao {

    @Query("SELECT * FROM searchBooks WHERE bookUrl = :bookUrl")
    fun getSearchBook(bookUrl: String): SearchBook?

    /**
     * Every stored result for the same book from any source.
     */
    @Query("SELECT * FROM searchBooks WHERE name = :name AND author = :author")
    fun getChangeSourceSearch(name: String, author: String): List<SearchBook>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg searchBook: SearchBook)

    /**
     * Only strictly older rows go: clearExpired(1000) drops a row with time 999 and keeps one with
     * time 1000.
     */
    @Query("DELETE FROM searchBooks WHERE time < :time")
    fun clearExpired(time: Long)
}
