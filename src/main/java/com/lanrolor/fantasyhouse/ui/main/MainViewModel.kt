/*
 * upToc starts one fetch per book and returns at once. Each fetch finishes on the IO dispatcher,
 * where it writes the chapters and the new counts. Books whose source is no longer stored are
 * skipped.
 */
package com.lanrolor.fantasyhouse.ui.main

import android.app.Application
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.base.BaseViewModel
import com.lanrolor.fantasyhouse.data.entities.Book
import com.lanrolor.fantasyhouse.model.webBook.WebBook
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.ConcurrentHashMap

/**
 * The main screen's shared model: upToc fetches the table of contents of the shelf's web books.
 * updateList holds the bookUrls being fetched, so the shelf leaves their badges off meanwhile.
 */
class MainViewModel(application: Application) : BaseViewModel(application) {

    /**
     * A concurrent set, because fetches finish on other threads while the shelf reads it.
     */
    val updateList: MutableSet<String> = ConcurrentHashMap.newKeySet()

    fun upToc(books: List<Book>) {
        books.forEach { book ->
            val source = App.db.bookSourceDao.getBookSource(book.origin) ?: return@forEach
            // add returns false when the book is already being fetched, so a second call during a
            // fetch starts no duplicate.
            if (!updateList.add(book.bookUrl)) return@forEach
            WebBook(source).getChapterList(book, this).onSuccess(Dispatchers.IO) { chapters ->
                updateList.remove(book.bookUrl)
                // The row is read again: it may have changed while the contents were fetched.
                val stored = App.db.bookDao.getBook(book.bookUrl) ?: return@onSuccess
                if (!chapters.isNullOrEmpty()) {
                    App.db.bookChapterDao.insert(*chapters.toTypedArray())
                    // The number of chapters added since the last count: 120 stored and 123
                    // fetched gives 3, which the shelf shows as a badge. A shorter list gives a
                    // negative count.
                    stored.lastCheckCount = chapters.size - stored.totalChapterNum
                    stored.totalChapterNum = chapters.size
                }
                // Written even without chapters, so the shelf redraws the book's badge.
                App.db.bookDao.update(stored)
            }.onError {
                // Removed on failure too, so a later upToc can try again.
                updateList.remove(book.bookUrl)
            }
        }
    }
}
