/*
 * Builds analytics events for the reading app and sends them through the Sensors Data SDK's shared
 * instance. Most report methods build a fresh JSONObject and track it at once, while
 * reportBrowseBook does this on an IO coroutine because it first queries the database. The
 * reader-entry report works differently: it reads state held in this object. reportBookContent
 * reads entrance, refererPage, changeTimes and isFirstLoad, clears the last two, and sends only
 * while resetChapter is true.
 */
package com.lanrolor.fantasyhouse.report.sensors

import android.content.Context
import com.jalvabex.baselib.utils.UrlUtils
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.data.entities.Book
import com.lanrolor.fantasyhouse.service.help.ReadBook
import com.lanrolor.fantasyhouse.utils.getPrefLong
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.net.URL

object SensorsCache {

    /**
     * entrance and refererPage are copied into every EnterBookContent event, and unlike
     * changeTimes and isFirstLoad they are not cleared after it is sent.
     */
    var entrance: String = ""
    var refererPage = ""
    /**
     * Sent as change_times with the next EnterBookContent event, then reset to 0 once that event
     * is tracked.
     */
    var changeTimes = 0

    // 是否是第一次加载章节
    var isFirstLoad = false

    // 为 true 时下一次 reportBookContent 才会上报，上报后置为 false
    var resetChapter = true
    /**
     * Body of the EnterBookContent event. Any keys already in it when reportBookContent runs are
     * sent too, because it is swapped for an empty object only after tracking.
     */
    var reportBookContent: JSONObject = JSONObject()

    fun reportBrowseBook(refererPage: String, book: Book) {
        // Runs on the IO dispatcher because the change-source count below is a database query; the
        // caller returns without waiting for the event.
        GlobalScope.launch(Dispatchers.IO) {
            val event = JSONObject()
            var host = book.origin
            // Keeps only the host part of the origin for source_host. If origin does not parse as
            // a URL, the exception is printed and the whole origin string is sent instead.
            try {
                val url = URL(host)
                host = url.host
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // source_num is the number of change-source search rows stored for this name and
            // author, so 0 when none exist.
            val changeSourceSize = App.db.searchBookDao.getChangeSourceSearch(book.name, book.author).size
            event.apply {
                put(SensorsEvent.ATTR_REFERER_PAGE, refererPage)
                put(SensorsEvent.ATTR_BOOK_NAME, book.name)
                put(SensorsEvent.ATTR_BOOK_AUTHOR, book.author)
                put(SensorsEvent.ATTR_SOURCE_NUM, changeSourceSize)
                put(SensorsEvent.ATTR_SOURCE_HOST, host)
            }
            SensorsDataAPI.sharedInstance().track(SensorsEvent.EVENT_BROWSE_BOOK, event)
        }
    }

    fun reportExitBookContent(report: JSONObject) {
        SensorsDataAPI.sharedInstance().track(SensorsEvent.EVENT_EXITBOOKCONTENT, report)
    }

    fun reportGender(genderType: String) {
        val event = JSONObject()
        event.apply {
            put(SensorsEvent.ATTR_GENDER_TYPE, genderType)
        }
        SensorsDataAPI.sharedInstance().track(SensorsEvent.EVENT_GENDER, event)
    }

    fun reportPushValidClickOfAwake(context: Context, extraParam: String) {
        trackPushEvent(context, true, extraParam)
    }

    fun reportPushValidClickOfNoAwake(context: Context, extraParam: String) {
        trackPushEvent(context, false, extraParam)
    }

    /**
     * Shared by the awake and not-awake push reports, which differ only in is_awake.
     * last_active_time is read from preferences under the same text as its attribute key.
     */
    private fun trackPushEvent(context: Context, isAwake:Boolean, extraParams: String) {
        val properties = JSONObject()
        properties.put(SensorsEvent.ATTR_UPUSH_IS_AWAKE, isAwake)
        properties.put(SensorsEvent.ATTR_UPUSH_LAST_ACTIVE_TIME, context.getPrefLong("last_active_time"))
        properties.put(SensorsEvent.ATTR_UPUSH_EXTRA_PARAMS, extraParams)
        SensorsDataAPI.sharedInstance().track(SensorsEvent.EVENT_UPUSH, properties)
    }

    fun reportSiteSearch(keyword: String, from: String, resultCount: Int, perfectMatchCount: Int, cotainMatchCount: Int) {
        val event = JSONObject()
        event.apply {
            put(SensorsEvent.ATTR_KEYWORD, keyword)
            put(SensorsEvent.ATTR_FROM, from)
            put(SensorsEvent.ATTR_RESULT_COUNT, resultCount)
            put(SensorsEvent.ATTR_PERFECT_MATCH_COUNT, perfectMatchCount)
            put(SensorsEvent.ATTR_COTAIN_MATCH_COUNT, cotainMatchCount)
        }
        SensorsDataAPI.sharedInstance().track(SensorsEvent.EVENT_INSITE_SEARCH, event)
    }

    fun reportAdvertisingExposure(adType: Int, adTypName: String, ecpm: Double) {
        val event = JSONObject()
        event.apply {
            put(SensorsEvent.ATTR_ADVERTISING_EXPOSURE_AD_TYPE, adType)
            put(SensorsEvent.ATTR_ADVERTISING_EXPOSURE_AD_TYPE_NAME, adTypName)
            put(SensorsEvent.ATTR_ADVERTISING_EXPOSURE_ECPM, ecpm)
        }
        SensorsDataAPI.sharedInstance().track(SensorsEvent.EVENT_ADVERTISING_EXPOSURE, event)
    }

    fun reportBookContent(errorMsg: String? = null, errorLog: String? = null) {
        // The flag is cleared before the book checks, so a call that then returns for a missing or
        // local book still uses up the one report. Nothing in this object sets it back to true.
        if (resetChapter) {
            resetChapter = false
        } else {
            return
        }
        val book = ReadBook.book ?: return
        if (book.isLocalBook) {
            return
        }
        reportBookContent.apply {
            put(SensorsEvent.ATTR_ENTERBOOKCONTENT_REFERER_PAGE, refererPage)
            put(SensorsEvent.ATTR_ENTERBOOKCONTENT_ENTRANCE, entrance)
            put(SensorsEvent.ATTR_ENTERBOOKCONTENT_IS_SAVED, book.isCache)
            put(SensorsEvent.ATTR_ENTERBOOKCONTENT_CHANGE_TIMES, changeTimes)
            // A null errorMsg means success: is_load_success is true and failed_reason is empty.
            // Any message makes it false and is sent as the reason.
            put(SensorsEvent.ATTR_ENTERBOOKCONTENT_IS_LOAD_SUCCESS, errorMsg == null)
            put(SensorsEvent.ATTR_ENTERBOOKCONTENT_IS_BY_PROXY, false)
            put(SensorsEvent.ATTR_ENTERBOOKCONTENT_FAILED_REASON, errorMsg ?: "")
            put(SensorsEvent.ATTR_ENTERBOOKCONTENT_EXTRA_FAILED_REASON, errorLog ?: "")
            put(SensorsEvent.ATTR_ENTERBOOKCONTENT_BOOK_ID, "") // 书籍在书城的id  暂时没有
            put(SensorsEvent.ATTR_ENTERBOOKCONTENT_BOOK_NAME, book.name)
            put(SensorsEvent.ATTR_ENTERBOOKCONTENT_BOOK_AUTHOR, book.author)
            put(SensorsEvent.ATTR_ENTERBOOKCONTENT_IS_COMPLETE, false)
            put(SensorsEvent.ATTR_ENTERBOOKCONTENT_SOURCE_NAME, UrlUtils.getHost(book.origin))
            // org.json's put with a null value removes the key, so book_tag is left out of the
            // event.
            put(SensorsEvent.ATTR_ENTERBOOKCONTENT_BOOK_TAG, null)
            put(SensorsEvent.ATTR_ENTERBOOKCONTENT_IS_FIRST_LOAD, isFirstLoad)
            // True once the catalog has at least one chapter; a book with totalChapterNum 0
            // reports false.
            put(SensorsEvent.ATTR_ENTERBOOKCONTENT_CATALOG_SUCCESS, book.totalChapterNum > 0)
        }
        // The per-entry values are cleared, so the next report starts from 0 changes and not first
        // load. entrance and refererPage carry over unchanged.
        changeTimes = 0
        isFirstLoad = false
        SensorsDataAPI.sharedInstance().track(SensorsEvent.EVENT_ENTERBOOKCONTENT, reportBookContent)
        // The tracked object was filled in place, so a new one keeps this event's keys from being
        // sent again with the next report.
        reportBookContent = JSONObject()
    }
}
