/*
 * Loads one page of user reviews for a book each time bookReviewListFlow is collected. When no
 * bookId is set, it first looks up the id from bookName and bookAuthor with a book-details request
 * and stores that id on the view model. It then fetches the page that starts at the current index
 * offset. Once a page arrives, index moves forward by the page's size, isComplete records whether
 * the page was empty, and every createtime is multiplied by 1000. reset() rewinds paging to the
 * first page.
 */
package com.lanrolor.fantasyhouse.ui.main.community.viewmodel

import android.app.Application
import com.google.gson.reflect.TypeToken
import com.lanrolor.fantasyhouse.base.BaseViewModel
import com.lanrolor.fantasyhouse.ui.main.community.data.BookInfoResult
import com.lanrolor.fantasyhouse.ui.main.community.data.UserBookReview
import com.lanrolor.fantasyhouse.utils.GSON
import com.lanrolor.fantasyhouse.utils.isJsonArray
import com.lanrolor.fantasyhouse.utils.isJsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toFtResponse

class UserBookReviewViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Null until the lookup inside the flow finds an id; the id is then kept here, so later pages
     * skip the lookup.
     */
    var bookId: Long?=null

    var bookName: String = ""
    var bookAuthor: String = ""

    var isComplete = false

    /**
     * Offset sent as the index parameter; it grows by the number of reviews received, for example
     * 0, then 20, then 40 after two full pages of 20.
     */
    private var index: Int = 0

    private var pageSize: Int = 20

    val bookReviewListFlow: Flow<List<UserBookReview>> by lazy {
        flow {

            // A local copy lets the null check narrow the type, and the property is written back
            // separately once the id is found.
            var bookId = bookId

            // Look up the book id by name and author when it is not known yet
            if (bookId == null) {
                val json = RxHttp.postFtJsonParam("/book/bookDetailsV2")
                    .setDomainToFtDomainIfAbsent()
                    .add("bookName", bookName)
                    .add("author", bookAuthor)
                    .toFtResponse<String>()
                    .await()
                if (json.isJsonObject()) {
                    val result = try {
                        GSON.fromJson<BookInfoResult>(
                            json,
                            object : TypeToken<BookInfoResult>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    bookId = result?.bookInfo?.bookid
                    this@UserBookReviewViewModel.bookId = bookId
                    // A response without a bookid, or one that failed to parse, ends the flow with
                    // an exception.
                    if (bookId == null) {
                        throw RuntimeException()
                    }
                } else {
                    throw RuntimeException()
                }
            }

            val json = RxHttp.getFt("/comment/serchCommentByBookid")
                .setDomainToFtBbsDomainIfAbsent()
                .add("bookid", bookId.toString())
                .add("index", index.toString())
                .add("pagesize", pageSize.toString())
                .toFtResponse<String>()
                .await()

            // A response that is not a JSON array, or an array that fails to parse, falls through
            // to the exception below.
            if (json.isJsonArray()) {
                val result = try {
                    GSON.fromJson<List<UserBookReview>>(
                        json,
                        object : TypeToken<List<UserBookReview>>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                if (result != null) {
                    emit(result)
                    return@flow
                }
            }
            throw RuntimeException()
        }.map {
            index += it.size
            // Only an empty page marks the end; a short page with some reviews still leaves
            // isComplete false.
            isComplete = it.isEmpty()
            return@map it
        }.map {
            // Scale createtime by 1000 (to milliseconds)
            it.forEach { userBookReview ->
                userBookReview.createtime = userBookReview.createtime * 1000
            }
            return@map it
        }
    }

    /**
     * Only the offset is cleared; isComplete and bookId keep their values.
     */
    fun reset() {
        index = 0
    }

}
