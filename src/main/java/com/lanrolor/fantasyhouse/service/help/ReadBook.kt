package com.lanrolor.fantasyhouse.service.help

import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.data.entities.Book

/**
 * The book open in the reader and whether it is on the shelf.
 */
object ReadBook {
    var book: Book? = null
    var inBookshelf = false

    /** Stores the reading position and time of the open book; only shelf books are kept. */
    fun saveRead() {
        val book = book ?: return
        book.durChapterTime = System.currentTimeMillis()
        if (inBookshelf) App.db.bookDao.insert(book)
    }
}
