/*
 * Queries the books table: lookups by URL or by name and author, shelf listings by group, and
 * LiveData streams that Room refreshes when the table changes. Local books are told apart by
 * origin 'loc_book', the same marker Book uses.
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

@Dao
interface BookDao {

    @Query("SELECT * FROM books WHERE bookUrl = :bookUrl")
    fun getBook(bookUrl: String): Book?

    @Query("SELECT * FROM books WHERE name = :name AND author = :author")
    fun getBook(name: String, author: String): Book?

    @Query("SELECT COUNT(*) FROM books")
    fun getAllBookCount(): Int

    @get:Query("SELECT * FROM books WHERE origin = 'loc_book' ORDER BY `order`")
    val booksLocal: List<Book>

    @get:Query("SELECT * FROM books WHERE origin <> 'loc_book'")
    val webBooks: List<Book>

    /**
     * On an empty table MAX yields NULL, which reads back as 0.
     */
    @get:Query("SELECT MAX(`order`) FROM books")
    val maxOrder: Int

    /**
     * `group` is backticked because GROUP is an SQL keyword; this variant leaves the row order
     * unspecified.
     */
    @Query("SELECT * FROM books WHERE `group` = :groupId")
    fun getBooksByGroup(groupId: Long): List<Book>

    @Query("SELECT * FROM books WHERE `group` = :groupId ORDER BY `order`")
    fun getBooksByGroupOrder(groupId: Long): List<Book>

    @Query("SELECT * FROM books WHERE `group` = :groupId ORDER BY `order`")
    fun observeByGroupOrder(groupId: Long): LiveData<List<Book>>

    /**
     * The shelf's own books: in no group, not local and not hidden.
     */
    @Query("SELECT * FROM books WHERE `group` = 0 AND origin <> 'loc_book' AND hide = 0 ORDER BY `order`")
    fun observeNoGroup(): LiveData<List<Book>>

    /**
     * REPLACE overwrites a book with the same bookUrl, and update and delete also match rows by
     * bookUrl.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg book: Book)

    @Update
    fun update(vararg book: Book)

    @Delete
    fun delete(vararg book: Book)
}
