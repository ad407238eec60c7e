/*
 * Fetches one page of book reviews from the forum domain and parses the string body as a JSON
 * array into BookReview objects. Paging uses a cursor: each non-empty page stores its last item's
 * sortid in index for the next request, and reset sets it back to zero.
 */
package com.lanrolor.fantasyhouse.ui.main.community.viewmodel

import android.app.Application
import com.google.gson.reflect.TypeToken
import com.lanrolor.fantasyhouse.base.BaseViewModel
import com.lanrolor.fantasyhouse.ui.main.community.data.BookReview
import com.lanrolor.fantasyhouse.utils.GSON
import com.lanrolor.fantasyhouse.utils.isJsonArray
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toFtResponse

class BookReviewViewModel(application: Application) : BaseViewModel(application) {
    private var index = 0
    var isComplete = false
    var type = 1
    var pageSize = 20
    var pageNum = 1

    /**
     * Each collection reruns the request with the current field values, so updating index before
     * collecting again selects the next page.
     */
    val bookReviewFlow: Flow<List<BookReview>> by lazy {
        flow {
            val bookReview: List<BookReview> = RxHttp.getFt("/comment/allList")
                .setDomainToFtBbsDomainIfAbsent()
                .add("type", type)
                .add("pageSize", pageSize)
                .add("pageNum", pageNum)
                .add("index", index)
                .toFtResponse<String>().await().let {
                    // A non-array or unparsable body becomes null, which the elvis turns into a
                    // RuntimeException for the collector.
                    if (it.isJsonArray()) try {
                        GSON.fromJson(it, object : TypeToken<List<BookReview>>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    } else null
                }
                ?: throw RuntimeException()
            emit(bookReview)
        }.map { list ->
            isComplete = list.isEmpty()
            if (!isComplete) {
                // For example, if the last sortid is 512, the next request sends index=512.
                index = list.last().sortid
            }
            list
        }.map { list ->
            list.forEach {
                // Scales createTime by 1000, so 1600 becomes 1600000.
                it.createTime = it.createTime * 1000
            }
            list
        }
    }

    fun reset() {
        index = 0
    }
}
