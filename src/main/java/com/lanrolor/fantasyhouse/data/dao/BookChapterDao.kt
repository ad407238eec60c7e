package com.lanrolor.fantasyhouse.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanrolor.fantasyhouse.data.entities.BookChapter

@Dao
interface BookChapterDao {

    @Query("SELECT COUNT(*) FROM chapters WHERE bookUrl = :bookUrl")
    fun getChapterCount(bookUrl: String): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg bookChapter: BookChapter)
}
