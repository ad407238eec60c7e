/*
 * tryCreateBook and saveBook run in that order: the first fetches the book's info and leaves it in
 * validBook, and the second stores it. opening marks a fetch in progress. After saving,
 * inBookshelf tells the caller whether the book was already on the shelf. Results go through
 * callBack; when it is null, they are dropped.
 */
package com.lanrolor.fantasyhouse.ui.browser

import android.app.Application
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.base.BaseViewModel
import com.lanrolor.fantasyhouse.data.entities.Book
import com.lanrolor.fantasyhouse.data.entities.BookSource
import com.lanrolor.fantasyhouse.model.webBook.WebBook

/**
 * Turns the page the browser shows into a book of the source that matched its URL ("purify
 * reading"), and stores it as the reader expects.
 */
class SourceBrowserViewModel(application: Application) : BaseViewModel(application) {

    var callBack: Callback? = null
    var opening = false
    var validBook: Book? = null
    var inBookshelf = false

    /** Loads the book's info from the page's URL with the source; a book without a name fails. */
    fun tryCreateBook(url: String, bookSource: BookSource) {
        // validBook is cleared first, so a failed try leaves no book from an earlier page.
        opening = true
        validBook = null
        val book = Book(bookUrl = url, origin = bookSource.bookSourceUrl)
        WebBook(bookSource).getBookInfo(book, this).onSuccess {
            opening = false
            // A page the source cannot read still succeeds but gives no name, and that counts as a
            // failure.
            if (it.name.isBlank()) {
                callBack?.createBookFailed()
            } else {
                validBook = it
                callBack?.createBookSuccess()
            }
        }.onError {
            opening = false
            callBack?.createBookFailed()
        }
    }

    /** A book already stored keeps its row; a new one is stored hidden, off the shelf. */
    fun saveBook(book: Book, success: () -> Unit) {
        execute {
            val stored = App.db.bookDao.getBook(book.bookUrl)
            // True only for a stored, visible row; a hidden row or no row gives false.
            inBookshelf = stored?.hide == false
            // A stored row, hidden or not, is left as it is; the passed book is not written over
            // it.
            if (stored == null) {
                book.hide = true
                App.db.bookDao.insert(book)
            }
        }.onSuccess {
            success()
        }
    }

    interface Callback {
        fun createBookSuccess()
        fun createBookFailed()
    }
}
