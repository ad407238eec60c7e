/*
 * Stores book sources keyed by bookSourceUrl. The list queries sort by weight descending, which is
 * the order AutoSourceManager tries sources in.
 */
package com.lanrolor.fantasyhouse.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.lanrolor.fantasyhouse.data.entities.BookSource

@Dao
interface BookSourceDao {

    /**
     * Includes disabled sources as well.
     */
    @get:Query("SELECT * FROM book_sources ORDER BY weight DESC")
    val all: List<BookSource>

    @get:Query("SELECT * FROM book_sources WHERE enabled = 1 ORDER BY weight DESC")
    val allEnabled: List<BookSource>

    /** The sources whose name, group or URL holds the key; all of them for an empty key. */
    @Query("""SELECT * FROM book_sources WHERE bookSourceName LIKE '%' || :key || '%'
        OR bookSourceGroup LIKE '%' || :key || '%' OR bookSourceUrl LIKE '%' || :key || '%'
        ORDER BY weight DESC""")
    /**
     * SQLite's LIKE ignores ASCII case, and a % or _ in the key acts as a wildcard. A null group
     * fails its own test, but the other two columns can still match.
     */
    fun observeSearch(key: String): LiveData<List<BookSource>>

    @Query("SELECT * FROM book_sources WHERE bookSourceUrl = :bookSourceUrl")
    fun getBookSource(bookSourceUrl: String): BookSource?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg bookSource: BookSource)

    @Update
    fun update(vararg bookSource: BookSource)

    @Delete
    fun delete(vararg bookSource: BookSource)

    @Query("DELETE FROM book_sources")
    fun deleteAll()

    /**
     * Replaces every stored source with the given ones in one transaction.
     */
    @Transaction
    fun reset(bookSources: List<BookSource>) {
        // If the insert fails, the transaction rolls back and the old sources stay.
        deleteAll()
        insert(*bookSources.toTypedArray())
    }
}
