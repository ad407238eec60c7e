/*
 * Fetches one page of books in a classification each time topListFlow is collected. The request
 * sends the current classificationid, pageNum and pageSize. After a successful emit, pageNum
 * advances, so repeated collection moves forward page by page. reset starts again from page 0.
 */
package com.lanrolor.fantasyhouse.ui.book.toplist

import android.app.Application
import com.google.gson.reflect.TypeToken
import com.lanrolor.fantasyhouse.base.BaseViewModel
import com.lanrolor.fantasyhouse.ui.book.toplist.data.TagBook
import com.lanrolor.fantasyhouse.ui.book.toplist.data.TagBookResult
import com.lanrolor.fantasyhouse.utils.GSON
import com.lanrolor.fantasyhouse.utils.isJsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toFtResponse

class TopListViewModel(application: Application) : BaseViewModel(application) {

    var pageSize = 20
    var pageNum = 0
    var isComplete = false
    var classificationid = ""

    val topListFlow: Flow<List<TagBook>> by lazy {
        flow {
            val json = RxHttp.postFtJsonParam("/classification/booklist")
                .setDomainToFtDomainIfAbsent()
                .add("classificationid", classificationid)
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .toFtResponse()
                .await()
            var data: TagBookResult? = null
            if (json.isJsonObject()) {
                try {
                    data = GSON.fromJson(json, object : TypeToken<TagBookResult>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Throwing here skips the pageNum increment, so a failed page is requested again next
            // time.
            data ?: throw RuntimeException()
            emit(data)
            // Runs only after the downstream has consumed the emission, so with pageSize 20,
            // collecting three times requests pages 0, 1 and 2.
            pageNum += 1
        }.map {
            // A missing list is mapped to an empty list instead of null.
            return@map it.list.orEmpty()
        }
    }

    /**
     * Leaves classificationid and pageSize unchanged, so set them separately when switching
     * classification.
     */
    fun reset() {
        pageNum = 0
        isComplete = false
    }

}
