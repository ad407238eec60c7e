/*
 * Syncs the bookshelf, loads remote config and lookup data, and reports device activity, all
 * through RxHttp POST or GET calls to paths on a domain set by the setDomainToFt helpers. Each
 * request ends in tryAwait, so a failed call gives null instead of throwing. Read methods take the
 * reply as a string, check that it looks like a JSON object or array, and parse it with GSON,
 * using null when the check fails or parsing throws. Upload and delete build a body holding a
 * bookcaseInfoList array. Reading time is kept in milliseconds on Book and in seconds on the wire.
 * The object keeps no state between calls.
 */
package com.lanrolor.fantasyhouse.help.http.provider

import com.jalvabex.common.location.isolate.mapping.ShieldingAreaCityResult
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.data.entities.Book
import com.lanrolor.fantasyhouse.help.http.provider.mapping.BookIdData
import com.lanrolor.fantasyhouse.help.http.provider.mapping.OnlineBookData
import com.lanrolor.fantasyhouse.help.http.provider.mapping.RuleVersion
import com.lanrolor.fantasyhouse.utils.DateUtils
import com.lanrolor.fantasyhouse.utils.GSON
import com.lanrolor.fantasyhouse.utils.isJsonArray
import com.lanrolor.fantasyhouse.utils.isJsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rxhttp.tryAwait
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toFtResponse

/**
 * 网络数据提供者
 */
object NetDataProvider : IDataProvider {

    /**
     * Each book is sent with only its name and author. The result of the request is thrown away,
     * so a failed delete goes unnoticed by the caller.
     */
    override suspend fun delBook(delAll: Boolean, books: Array<Book>) {
        JsonArray().apply {
            books.forEach {
                add(JsonObject().apply {
                    addProperty("bookName", it.name)
                    addProperty("author", it.author)
                })
            }
        }.let {
            JsonObject().apply {
                add("bookcaseInfoList", it)
            }
        }.apply {
            // apply runs the request with the built object as this. addAll merges its
            // bookcaseInfoList key into the same body as delAll.
            RxHttp.postFtJsonParam("/bookcasedevice/delBook")
                .setDomainToFtDomainIfAbsent()
                .add("delAll", delAll)
                .addAll(this)
                .toFtResponse<Unit>().tryAwait()
        }
    }

    /**
     * Uses short three-second connect and read timeouts. Gives an empty string when the request
     * fails or returns a null payload.
     */
    override suspend fun getAdConfig(): String {
        return RxHttp.postFtJsonParam("/advertisement/getAdConfigV2")
            .setDomainToFtDomainIfAbsent()
            .setAssemblyEnabled(false)
            .connectTimeout(3000)
            .readTimeout(3000)
            .toFtResponse<String?>().tryAwait() ?: ""
    }

    /**
     * The lookup sends an empty bookid and matches on name and author. It gives an empty string
     * when the request fails, the reply is not a JSON object, or parsing throws.
     */
    override suspend fun getBookId(bookName: String, bookAuthor: String): String = RxHttp.postFtJsonParam("/book/bookDetailsV2")
        .setDomainToFtDomainIfAbsent()
        .add("bookid", "")
        .add("bookName", bookName)
        .add("author", bookAuthor)
        .toFtResponse<String>()
        .tryAwait()
        ?.let {
            // The shape check comes before parsing, so a reply that is not an object never reaches
            // GSON.
            if (it.isJsonObject()) {
                try {
                    GSON.fromJson<BookIdData>(
                        it, object : TypeToken<BookIdData>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else null
        }
        .let { it?.bookId } ?: ""

    /**
     * Gives null when the request or parsing fails. An empty server list gives an empty list, so
     * callers can tell the two cases apart.
     */
    override suspend fun getOnlineBookshelf(): List<Book>? {
        return RxHttp.postFtJsonParam("/bookcasedevice/getAllBook")
            .setDomainToFtDomainIfAbsent()
            .setAssemblyEnabled(false)
            .connectTimeout(3000)
            .readTimeout(3000)
            .toFtResponse<String?>()
            .tryAwait()
            ?.let {
                if (it.isJsonObject()) {
                    try {
                        GSON.fromJson<OnlineBookData>(
                            it, object : TypeToken<OnlineBookData>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else null
            }
            ?.run {
                // Server read times are in seconds and are scaled to milliseconds, so readTime
                // 1200 becomes a durChapterTime of 1200000.
                bookcaseInfoList.map {
                    Book(
                        name = it.bookName,
                        author = it.author,
                        bookUrl = it.catalogUrl,
                        durChapterIndex = it.readIndex.toInt(),
                        coverUrl = it.coverImageUrl,
                        durChapterTime = it.readTime * 1000,
                        totalChapterNum = it.readIndexSum.toInt(),
                    )
                }
            }
    }

    /**
     * Unlike the other calls, this one uses the bbs domain and five-second timeouts.
     */
    override suspend fun getShieldAreaList(): ShieldingAreaCityResult? {
        return RxHttp.postFtJsonParam("/shield/getShieldAreaList")
            .connectTimeout(5000)
            .setDomainToFtBbsDomainIfAbsent()
            .readTimeout(5000)
            .toFtResponse<String?>()
            .tryAwait()
            ?.let {
                if (it.isJsonObject()) {
                    try {
                        GSON.fromJson<ShieldingAreaCityResult>(
                            it,
                            object : TypeToken<ShieldingAreaCityResult>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else null
            }
    }

    /**
     * This is the only GET call. It expects a JSON array and parses it as a list of RuleVersion.
     */
    override suspend fun getSourceUrlList(): List<RuleVersion>? {
        return RxHttp.getFt("/rule_v2/getRuleUrl")
            .setDomainToFtDomainIfAbsent()
            .setAssemblyEnabled(false)
            .connectTimeout(3000)
            .readTimeout(6000)
            .toFtResponse<String>()
            .tryAwait()
            ?.let {
                if (it.isJsonArray()) {
                    try {
                        GSON.fromJson<List<RuleVersion>>(
                            it, object : TypeToken<List<RuleVersion>>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else null
            }
    }

    /**
     * Sends the value from DateUtils.currentTimeSecond as activeTime and ignores the result.
     */
    override suspend fun updateActiveTime() {
        RxHttp.postFtJsonParam("/active/uploadActiveTime")
            .setDomainToFtDomainIfAbsent()
            .add("activeTime", DateUtils.currentTimeSecond())
            .toFtResponse<Unit>()
            .tryAwait()
    }

    /**
     * Gives true only when tryAwait yields a non-null result, meaning the request completed
     * without an error.
     */
    override suspend fun updateUMengPushToken(token: String): Boolean {
        return RxHttp.postFtJsonParam("/device/updatePushToken")
            .setDomainToFtDomainIfAbsent()
            .add("pushtoken", token)
            .toFtResponse<Unit>()
            .tryAwait() != null
    }

    override suspend fun uploadBook(books: Array<Book>) {
        // The group lookups run on Dispatchers.IO, one for each book. withContext returns the
        // finished JsonArray.
        withContext(Dispatchers.IO) {
            JsonArray().apply {
                books.forEach {
                    // When no group is found, groupName is sent as an empty string.
                    val group = App.db.bookGroupDao.getByID(it.group)
                    add(JsonObject().apply {
                        addProperty("bookName", it.name)
                        addProperty("author", it.author)
                        addProperty("catalogUrl", it.bookUrl)
                        addProperty("readIndex", it.durChapterIndex)
                        addProperty("coverImageUrl", it.coverUrl)
                        // Integer division turns milliseconds into seconds, so 1234567 becomes
                        // 1234. The sub-second part is lost on a round trip through
                        // getOnlineBookshelf.
                        addProperty("readTime", it.durChapterTime / 1000)
                        addProperty("groupName", group?.groupName?:"")
                        // bookId is always sent empty on upload.
                        addProperty("bookId", "")
                        addProperty("readIndexSum", it.totalChapterNum)
                    })
                }
            }
        }.let {
            JsonObject().apply {
                add("bookcaseInfoList", it)
            }
        }.apply {
            // The upload runs in the caller's context after the IO block has returned.
            RxHttp.postFtJsonParam("/bookcasedevice/uploadAll").setDomainToFtDomainIfAbsent()
                .addAll(this)
                .toFtResponse<Unit>()
                .tryAwait()
        }
    }
}
