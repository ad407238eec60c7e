/*
 * Room access to book_source_quality, which keeps quality figures for each source: request time,
 * search weight, and transfer success and failure counts. Rows are matched by bookSourceUrl. The
 * counters are bumped in place by SQL, and rows are ordered or pruned by updateTime.
 */
package com.lanrolor.fantasyhouse.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.lanrolor.fantasyhouse.data.entities.BookSourceQuality
import com.lanrolor.fantasyhouse.data.entities.BookSourceUrlQuality

@Dao
interface BookSourceQualityDao {

    /**
     * ABORT makes a conflicting insert throw rather than overwrite the existing row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(vararg quality: BookSourceQuality)

    /**
     * Writes only the columns that BookSourceUrlQuality carries into the same table.
     */
    @Insert(entity = BookSourceQuality::class, onConflict = OnConflictStrategy.ABORT)
    fun insert(vararg quality: BookSourceUrlQuality)

    @Query("select * from book_source_quality where bookSourceUrl ==:bookSourceUrl limit 1")
    fun select(bookSourceUrl: String): BookSourceUrlQuality?

    @Query("select * from book_source_quality where bookSourceUrl in (:bookSourceUrl) order by requestElapsedTime")
    fun select(vararg bookSourceUrl: String): List<BookSourceQuality>

    @Update
    fun updateAll(vararg quality: BookSourceQuality):Int


    @Update(entity = BookSourceQuality::class)
    fun update(vararg quality: BookSourceUrlQuality): Int

    @Delete
    fun delete(vararg quality: BookSourceQuality): Int

    /**
     * Rows updated longest ago come first, capped at limit.
     */
    @Query("select * from book_source_quality order by updateTime limit :limit")
    fun selectEarliestUpdated(limit: Long?): List<BookSourceQuality>

    /**
     * Matches the argument against either the URL or the host, so any nonzero count means a row is
     * present.
     */
    @Query("select count(1) from book_source_quality where bookSourceUrl=:urlOrHost or host=:urlOrHost")
    fun isExist(urlOrHost: String):Int

    @Query("update book_source_quality set searchWeight=searchWeight+1 where bookSourceUrl in(:bookSourceUrl)")
    fun addSearchWeight(vararg bookSourceUrl: String)

    @Query("update book_source_quality set transFailureCount=transFailureCount+1 where bookSourceUrl in(:bookSourceUrl)")
    fun addTransFailureCount(vararg bookSourceUrl: String)

    @Query("update book_source_quality set transSuccessCount=transSuccessCount+1 where bookSourceUrl in(:bookSourceUrl)")
    fun addTransSuccessCount(vararg bookSourceUrl: String)

    /**
     * Deletes rows whose updateTime is below the cutoff and returns how many went.
     */
    @Query("delete from book_source_quality where updateTime <:validityTime")
    fun deleteAncient(validityTime:Int):Int

}
