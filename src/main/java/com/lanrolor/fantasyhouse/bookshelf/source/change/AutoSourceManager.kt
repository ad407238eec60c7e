/*
 * Walks the enabled sources in DAO order, weight descending. For each one it searches by name,
 * fetches the matched book's details and then its table of contents, and it stops at the first
 * source that yields chapters. A new call cancels the running one, and ensureActive checks for
 * cancellation before each source is tried.
 */
package com.lanrolor.fantasyhouse.bookshelf.source.change

import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.bookshelf.source.change.model.ChangeError
import com.lanrolor.fantasyhouse.data.entities.Book
import com.lanrolor.fantasyhouse.data.entities.BookChapter
import com.lanrolor.fantasyhouse.help.coroutine.Coroutine
import com.lanrolor.fantasyhouse.model.webBook.WebBook
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

/**
 * Finds the same book (same name, and same author where both give one) in the other enabled
 * sources, highest weight first, and takes the first whose table of contents has chapters.
 * Each source that fails adds a [ChangeError]; the callbacks run on the main thread.
 */
class AutoSourceManager {

    /**
     * The running search, kept so that cancel and the next changeSource can stop it.
     */
    private var job: Coroutine<Unit>? = null

    fun changeSource(
        name: String,
        author: String,
        success: (info: Book, chapterList: List<BookChapter>, msg: String, failList: List<ChangeError>) -> Unit,
        fail: (msg: String, failList: List<ChangeError>) -> Unit
    ) {
        cancel()
        job = Coroutine.async {
            val failList = arrayListOf<ChangeError>()
            for (source in App.db.bookSourceDao.allEnabled) {
                ensureActive()
                val webBook = WebBook(source)
                val found = try {
                    // Example: with author "A", a result by "A" or by a blank author matches and
                    // one by "B" does not. A blank author argument matches any author.
                    webBook.searchBookAwait(name)
                        .firstOrNull { it.name == name && (author.isBlank() || it.author.isBlank() || it.author == author) }
                } catch (e: Exception) {
                    // A search failure is keyed by the book name, while the chapter failures below
                    // are keyed by the found book's URL.
                    failList.add(ChangeError(name, source.bookSourceUrl, ChangeError.SEARCH_BOOK_REQUEST_FAILED, e.toString()))
                    continue
                }
                if (found == null) {
                    failList.add(ChangeError(name, source.bookSourceUrl, ChangeError.SEARCH_BOOK_TRANS_FAILED, "not found"))
                    continue
                }
                val book = found.toBook()
                val chapters = try {
                    // The table of contents is fetched from whatever getBookInfoAwait returns for
                    // the book.
                    webBook.getChapterListAwait(webBook.getBookInfoAwait(book))
                } catch (e: Exception) {
                    failList.add(ChangeError(found.bookUrl, source.bookSourceUrl, ChangeError.CHAPTER_REQUEST_FAILED, e.toString()))
                    continue
                }
                if (chapters.isEmpty()) {
                    failList.add(ChangeError(found.bookUrl, source.bookSourceUrl, ChangeError.CHAPTER_TRANS_FAILED, "no chapters"))
                    continue
                }
                // failList here still holds the failures of every source tried before this one.
                withContext(Dispatchers.Main) { success(book, chapters, source.bookSourceName, failList) }
                return@async
            }
            withContext(Dispatchers.Main) { fail("$name: no source has it", failList) }
        }
    }

    fun cancel() {
        job?.cancel()
    }
}
