/*
 * Reads and writes saved search keywords. Both LiveData lists put the highest usage first and
 * refresh when the table changes.
 */
package com.lanrolor.fantasyhouse.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanrolor.fantasyhouse.data.entities.SearchKeyword

@Dao
interface SearchKeywordDao {

    @Query("SELECT * FROM search_keywords ORDER BY usage DESC")
    fun liveDataByUsage(): LiveData<List<SearchKeyword>>

    /**
     * Substring match; an empty key lists every keyword.
     */
    @Query("SELECT * FROM search_keywords WHERE word LIKE '%' || :key || '%' ORDER BY usage DESC")
    fun liveDataSearch(key: String): LiveData<List<SearchKeyword>>

    @Query("DELETE FROM search_keywords")
    fun deleteAll()

    /**
     * Exact word match; null when the word was never stored.
     */
    @Query("SELECT * FROM search_keywords WHERE word = :word")
    fun get(word: String): SearchKeyword?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg keyword: SearchKeyword)
}
