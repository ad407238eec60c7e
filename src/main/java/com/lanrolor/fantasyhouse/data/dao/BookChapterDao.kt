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

    @Query("SELECT * FROM chapters WHERE bookUrl = :bookUrl ORDER BY `index`")
    fun getChapterList(bookUrl: String): List<BookChapter>

    @Query("SELECT * FROM chapters WHERE bookUrl = :bookUrl AND `index` = :index")
    fun getChapter(bookUrl: String, index: Int): BookChapter?

    @Query("SELECT * FROM chapters WHERE bookUrl = :bookUrl AND `index` BETWEEN :start AND :end ORDER BY `index`")
    fun getChapterList(bookUrl: String, start: Int, end: Int): List<BookChapter>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg bookChapter: BookChapter)
}
