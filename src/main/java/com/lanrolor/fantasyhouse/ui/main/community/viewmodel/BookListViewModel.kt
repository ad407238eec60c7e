/*
 * Holds the paging and filter parameters for a book-list screen and exposes a lazily built flow
 * that posts them to /booklist/getList and parses the JSON reply into a BookListResult. Each
 * collection of bookListFlow sends one request using the parameter values current at that moment.
 * It then increments pageNum, sets isComplete when the returned list is empty, puts an "all" tag
 * with id 0 in front of any type list, and drops entries that contain a blocklist keyword. Callers
 * set the parameters, or call reset, before collecting.
 */
package com.lanrolor.fantasyhouse.ui.main.community.viewmodel

import android.app.Application
import com.google.gson.reflect.TypeToken
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.base.BaseViewModel
import com.lanrolor.fantasyhouse.ui.main.community.data.BookListResult
import com.lanrolor.fantasyhouse.ui.main.community.data.BookListTag
import com.lanrolor.fantasyhouse.utils.GSON
import com.lanrolor.fantasyhouse.utils.isJsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toFtResponse

//书单数据
class BookListViewModel(application: Application) : BaseViewModel(application) {
    //书单列表的类型列表id
    var typeId = 0
    var pageSize = 20
    //书单id
    var bookListId = 0

    //当前页码，每加载一页加一
    var pageNum = 0
    //书单的ｉｄ, 0是获取大类表
    var bookListTypeId = 0
    //从早到晚排序1、从晚到早排序2、评论排序3、赞排序4、不恰当
    // bookListTypeId不为0时起作用
    var sortId = 0
    var type = 0
    var getType = 1
    //是否全部加载完成
    var isComplete = false

    //不恰当书单的内容关键字
    val blockList: Array<String> =
        context.resources.getStringArray(R.array.book_list_blocklist_keyword)

    /**
     * Returns true as soon as msg contains any keyword as a substring, and false when the
     * blocklist has no entries.
     */
    fun isFilter(msg: String): Boolean {
        for (kw in blockList) {
            if (msg.contains(kw)) {
                return true
            }
        }
        return false
    }

    /**
     * Resets paging only; typeId, type, sortId, getType, bookListTypeId and isComplete keep their
     * values.
     */
    fun reset() {
        pageSize = 20
        bookListId = 0
        pageNum = 0
    }

    //书单数据流
    val bookListFlow: Flow<BookListResult> by lazy {
        flow {
            val response = RxHttp.postFtJsonParam("/booklist/getList")
                .setDomainToFtBbsDomainIfAbsent()
                //每页的书单数
                .add("pagesize", pageSize)
                //（type=4时不起作用）书单类型id(比如 同人书单,沙雕灌水书单)
                .add("booklistid", bookListId)
                .add("type", type)
                //书单的小类id(比如 历史,武侠,修真,言情...)
                .add("booklistTypeid", bookListTypeId)
                //是书单列表使用的参数，0使用默认排序
                .add("sortid", sortId)
                //通过这个变量确定获取的是类型表还是书单内容
                .add("getType", getType)
                .add("pagenum", pageNum)
                .add("typeid", typeId)
                .toFtResponse()
                .await()

            // A reply that is not a JSON object and a parse failure both give null, which the next
            // step turns into a RuntimeException, so the flow fails instead of emitting.
            val result = if (response.isJsonObject()) try {
                GSON.fromJson<BookListResult>(
                    response,
                    object : TypeToken<BookListResult>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } else null
            if (result == null) {
                throw RuntimeException()
            } else {
                emit(result)
            }
        }.map {
            // pageNum advances only after a successful parse, so a failed page is requested again
            // with the same number.
            pageNum++
            isComplete = it.booklistList.isEmpty()
            it
        }.map {
            it.typeList?.let { typeList ->
                val newTypeList = arrayListOf<BookListTag>()
                newTypeList.add(
                    BookListTag(0, "全部")
                )
                newTypeList.addAll(typeList)
                it.typeList = newTypeList
            }
            it
        }.map {
            // A book list is dropped when its title, its content, or the name of any of its first
            // three shown books matches a blocklist keyword.
            it.booklistList = it.booklistList.filter {bookInfo ->
                !isFilter(bookInfo.title) &&
                        !isFilter(bookInfo.content) &&
                        bookInfo.showBookList.take(3).none { showBook ->
                            isFilter(showBook.bookname)
                        }
            }
            it
        }
    }


}
