package com.lanrolor.fantasyhouse.ui.book.info

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.base.BaseViewModel
import com.lanrolor.fantasyhouse.data.entities.Book
import com.lanrolor.fantasyhouse.data.entities.SearchBook
import com.lanrolor.fantasyhouse.model.webBook.WebBook

/**
 * Finds a book by name and author: on the shelf, else among the stored search results, else by
 * searching every enabled source for the name. A null book means no source has it.
 */
class BookInfoViewModel(application: Application) : BaseViewModel(application) {
    val bookData = MutableLiveData<Book?>()
    val sourcesData = MutableLiveData<List<SearchBook>>()
    val latestChapterData = MutableLiveData<String?>()
    var inBookshelf = false

    fun initData(name: String, author: String) {
        execute {
            val shelfBook = App.db.bookDao.getBook(name, author)?.takeIf { !it.hide }
            inBookshelf = shelfBook != null
            val sources = App.db.searchBookDao.getChangeSourceSearch(name, author)
                .ifEmpty { searchSources(name, author) }
            sourcesData.postValue(sources)
            val book = shelfBook ?: sources.firstOrNull()?.toBook()
            bookData.postValue(book)
            book?.let { loadInfo(it) }
        }
    }

    private fun searchSources(name: String, author: String) =
        App.db.bookSourceDao.allEnabled.flatMap { source ->
            runCatching { WebBook(source).searchBookAwait(name) }.getOrDefault(emptyList())
                .filter { it.name == name && it.author == author }
        }.also { App.db.searchBookDao.insert(*it.toTypedArray()) }

    /** Fills the book from its page on its source and finds its latest chapter. */
    private fun loadInfo(book: Book) {
        val source = App.db.bookSourceDao.getBookSource(book.origin) ?: return
        runCatching {
            val webBook = WebBook(source)
            webBook.getBookInfoAwait(book)
            bookData.postValue(book)
            latestChapterData.postValue(webBook.getChapterListAwait(book).lastOrNull()?.title)
        }
    }

    /**
     * Shows the book as the chosen source has it; on the shelf it takes the old one's place, and
     * the details filled from the source are stored there too.
     */
    fun changeTo(searchBook: SearchBook) {
        val old = bookData.value ?: return
        execute {
            val book = searchBook.toBook()
            if (inBookshelf) {
                book.group = old.group
                book.order = old.order
                App.db.bookDao.delete(old)
                App.db.bookDao.insert(book)
            }
            bookData.postValue(book)
            loadInfo(book)
            if (inBookshelf) App.db.bookDao.update(book)
        }
    }

    /** The reader opens books from bookDao: one that is not on the shelf is kept there hidden. */
    fun readBook(open: (Book) -> Unit) {
        val book = bookData.value ?: return
        execute {
            if (!inBookshelf) {
                book.hide = true
                App.db.bookDao.insert(book)
            }
        }.onSuccess { open(book) }
    }

    fun changeBookshelf(inShelf: Boolean) {
        val book = bookData.value ?: return
        execute {
            if (inShelf) {
                book.hide = false
                book.order = App.db.bookDao.maxOrder + 1
                App.db.bookDao.insert(book)
            } else {
                App.db.bookDao.delete(book)
            }
            inBookshelf = inShelf
        }
    }
}
