/*
 * Loads one page of a community book list's entries from the forum server, marks entries already
 * on the local shelf, hides entries containing blocked words, and lets the screen add or remove
 * those books. Collecting the lazy details flow posts bookListId and page, parses the JSON, then,
 * on the IO dispatcher, sets isadd per entry, advances page.pagestart, updates isComplete and
 * filters. Each collection reads these fields anew, so bookList and reset must be applied before
 * collecting.
 */
package com.lanrolor.fantasyhouse.ui.main.community.viewmodel

import android.app.Application
import com.google.gson.reflect.TypeToken
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.base.BaseViewModel
import com.lanrolor.fantasyhouse.data.entities.Book
import com.lanrolor.fantasyhouse.ui.main.community.data.BookList
import com.lanrolor.fantasyhouse.ui.main.community.data.BookListDetailsResult
import com.lanrolor.fantasyhouse.ui.main.community.data.BookListInfo
import com.lanrolor.fantasyhouse.ui.main.community.data.Page
import com.lanrolor.fantasyhouse.utils.GSON
import com.lanrolor.fantasyhouse.utils.isJsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toFtResponse

class BookListDetailsViewModel(application: Application) : BaseViewModel(application) {

    private val blockList =
        context.resources.getStringArray(R.array.book_list_blocklist_keyword)

    var bookList: BookList? = null
        set(value) {
            field = value
            // A null list leaves bookListId at 0.
            this.bookListId = value?.id ?: 0
        }
    var bookListId = 0
    var isComplete = false

    val page = Page(20, 1)

    val bookListDetailsFlow: Flow<BookListDetailsResult> by lazy {
        flow<BookListDetailsResult> {
            val json = RxHttp.postFtJsonParam("/booklist/detailList")
                .setDomainToFtBbsDomainIfAbsent()
                .add("booklistid", bookListId)
                .add("page", page)
                .toFtResponse()
                .await()
            val result: BookListDetailsResult? = if (json.isJsonObject()) {
                try {
                    GSON.fromJson<BookListDetailsResult>(
                        json,
                        object : TypeToken<BookListDetailsResult>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
            emit(result ?: throw RuntimeException())
        }.map { result ->
            for (info in result.bean.bookListInfos) {
                // isadd is true when the shelf holds a book with the same name and author.
                info.isadd = App.db.bookDao.getBook(info.bookname, info.author) != null
            }
            result
        }.map {
            // Advancing only after a successful page means the next collection fetches the
            // following page. isComplete is judged before filtering, so a page whose entries are
            // all blocked still counts as not complete.
            page.pagestart++
            isComplete = it.bean.bookListInfos.isEmpty()
            it
        }.map {
            // 屏蔽一些词
            val bean = it.bean
            val bookListInfos = mutableListOf<BookListInfo>()
            for (info in bean.bookListInfos) {
                if (!isFilter(info.bookname) && !isFilter(info.remark)) {
                    bookListInfos += info
                }
            }
            bean.bookListInfos = bookListInfos
            it
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Case-sensitive substring match; an empty blocklist filters nothing.
     */
    private fun isFilter(s: String): Boolean {
        for (word in blockList) {
            if (s.contains(word)) return true
        }
        return false
    }


    fun addToBookshelf(bookData: BookListInfo, function: (() -> Unit)?) {
        execute {
            val bookname = bookData.bookname
            val author = bookData.author
            val coverurl = bookData.imgsourceurl
            // The bookUrl is "web" followed by the current millisecond time.
            val bookUrl = "web" + System.currentTimeMillis()
            val book = Book(
                bookUrl = bookUrl,
                origin = "web",
                name = bookname,
                author = author,
                coverUrl = coverurl
            )// 暂存
            // A zero order puts the book after the shelf's highest, e.g. max 4 gives 5.
            if (book.order == 0) {
                book.order = App.db.bookDao.maxOrder + 1
            }
            // 已在书架中?
            App.db.bookDao.getBook(book.name, book.author)?.let {
                book.durChapterPos = it.durChapterPos
                book.durChapterTitle = it.durChapterTitle
            }
            book.hide = false
            App.db.bookDao.insert(book)
        }.onSuccess {
            // The callback runs only after the insert succeeds.
            function?.invoke()
        }
    }

    fun delBook(bookData: BookListInfo, function: (() -> Unit)? = null) {
        execute {
            val book = App.db.bookDao.getBook(bookData.bookname, bookData.author)
                ?: throw RuntimeException()
            book.delete()
        }.onSuccess {
            function?.invoke()
        }
    }

    fun reset() {
        // Only rewinds to the first page; isComplete keeps its last value.
        page.pagestart = 1
    }

}
