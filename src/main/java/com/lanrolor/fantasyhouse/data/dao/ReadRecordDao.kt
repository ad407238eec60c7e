/*
 * Room access to reading-time records keyed by device id and book URL. It sums the time per book
 * or in total, and joins the records with books to build a history list.
 */
package com.lanrolor.fantasyhouse.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.lanrolor.fantasyhouse.data.entities.Book
import com.lanrolor.fantasyhouse.data.entities.ReadRecord

@Dao
interface ReadRecordDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg readRecord: ReadRecord)

    @Update
    fun update(vararg record: ReadRecord)

    @Delete
    fun delete(vararg readRecord: ReadRecord)

    @Query("select * from readRecord")
    fun getAll(): List<ReadRecord>

    @Query("delete from readRecord")
    fun clear()

    /**
     * Gives the time for one device on one book, or null when no row matches.
     */
    @Query("select readTime from readRecord where androidId = :androidId and bookUrl = :bookUrl")
    fun getReadTime(androidId: String, bookUrl: String): Long?

    @Query("select sum(readTime) from readRecord where bookUrl = :bookUrl")
    fun getReadTime(bookUrl: String): Long?

    @Query("select sum(readTime) from readRecord")
    fun getAllTime(): Long

    /**
     * Despite its name, this removes every record for the given book URL.
     */
    @Query("delete from readRecord where bookUrl = :bookUrl")
    fun deleteByName(bookUrl: String)

    /**
     * Lists only books with a positive read time, most recently read chapter first. LiveData emits
     * again when either table changes.
     */
    @Query("select * from readRecord, books where readRecord.readTime > 0 and readRecord.bookUrl = books.bookUrl order by books.durChapterTime desc")
    fun getAllShow(): LiveData<List<Book>>
}
