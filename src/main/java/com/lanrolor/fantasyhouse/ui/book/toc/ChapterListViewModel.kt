/*
 * Holds the book and its URL for the TOC activity and its two fragments, which all get this same
 * instance.
 */
package com.lanrolor.fantasyhouse.ui.book.toc

import android.app.Application
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.base.BaseViewModel
import com.lanrolor.fantasyhouse.data.entities.Book

/** The book whose chapters and bookmarks the TOC screens list. */
class ChapterListViewModel(application: Application) : BaseViewModel(application) {
    var bookUrl: String = ""
    var book: Book? = null

    /** Finds the book on the shelf, or among the search results, then calls success on the main thread. */
    fun initBook(bookUrl: String, success: () -> Unit) {
        // bookUrl is set at once, before the lookup; book is set only when the execute block has
        // run.
        this.bookUrl = bookUrl
        execute {
            // A shelf row wins, and only when there is none is a search result converted. With
            // neither, book stays null, but success still runs.
            book = App.db.bookDao.getBook(bookUrl) ?: App.db.searchBookDao.getSearchBook(bookUrl)?.toBook()
        }.onSuccess {
            success()
        }
    }
}
