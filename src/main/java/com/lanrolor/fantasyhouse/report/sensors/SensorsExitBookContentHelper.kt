/*
 * Tracks one reading session of a book (pages turned, chapter changes and elapsed time) and turns
 * it into "ExitBookContent" report events when the reader leaves. Callers call startRead when
 * reading begins, addPageNum and addReadChapterNum while reading, and report on exit. report sends
 * the session's counts at once through trackExit. It also folds them into totals kept in
 * SensorsSharedPreferences, which maybeReport hands to SensorsCache only when a time or page
 * threshold is met. The first-entry time and last report time persist across instances, so those
 * thresholds span app restarts.
 */
package com.lanrolor.fantasyhouse.report.sensors

import android.text.TextUtils
import com.zalrelin.report.FantasyReport
import com.jalvabex.baselib.utils.UrlUtils
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.data.entities.Book
import com.lanrolor.fantasyhouse.help.AppConfig
import com.lanrolor.fantasyhouse.utils.getPrefLong
import org.json.JSONObject

class SensorsExitBookContentHelper {

    companion object {
        const val EXIT_TYPE_NORMAL = 1
        const val EXIT_TYPE_BACKGROUND = 2
        private const val TAG = "SensorsExitBookContentHelper"
        /**
         * 1min
         */
        private const val MIN_REPORT_INTERVAL_MS = 60 * 1000
        /**
         * 累积页数需超过该值才会按时间间隔上报
         */
        private const val MIN_PAGE_NUM = 9
    }

    private var referrerPage = ""
    /**
     * Starts at construction, so a report without a prior startRead still measures from when the
     * helper was made.
     */
    private var readStartTime = System.currentTimeMillis()
    /**
     * -1 marks that no chapter has been seen in the current session; addReadChapterNum takes the
     * first index it sees as the baseline.
     */
    private var lastChapterIndex = -1
    /**
     * Holds counts for the current session only; report clears it after each exit.
     */
    private val readInfo = ReadInfo()
    private var lastReportTime = 0L
    /**
     * 首次进入[SensorsExitBookContentHelper]时间
     */
    private var firstTime = 0L

    /**
     * Loads the persisted thresholds. The first-entry time is written once, by the first
     * construction that finds none stored, and is kept from then on.
     */
    init {
        lastReportTime = SensorsSharedPreferences.exitBookContentReportTime
        firstTime = SensorsSharedPreferences.exitBookContentFirstTime
        if (firstTime <= 0) {
            firstTime = System.currentTimeMillis()
            SensorsSharedPreferences.exitBookContentFirstTime = firstTime
        }
    }

    private fun buildReportJson(
        book: Book,
        readInfo: ReadInfo,
        referrerPage: String,
        exitType: Int
    ): JSONObject {
        // When the origin yields no host, the raw origin string is reported as the source instead.
        val host: String = UrlUtils.getHost(book.origin)
        val sourceName = if (TextUtils.isEmpty(host)) {
            book.origin
        } else host

        return JSONObject().apply {
            put("book_name", book.name)
            put("book_author", book.author)
            put("source_name", sourceName)
            put("is_saved", book.isCache)
            put("exit_chapter", book.durChapterIndex)
            put("read_duration", readInfo.readDuration)
            put("read_chapter_num", readInfo.readChapterNum)
            put("read_page_num", readInfo.readPageNum)
            put("exit_type", exitType)
            put("referrer_page", referrerPage)
            put("is_night_mode", AppConfig.isNightTheme)
            put("trans_rule_version", App.INSTANCE.getPrefLong("current_sources_version_9"))
        }
    }

    /**
     * 阅读数据有效时立即上报
     */
    private fun trackExit(readInfo: ReadInfo, book: Book, exitType: Int) {
        // Skips the event when all three counters are zero.
        if (readInfo.isValid()) {
            val jsonObject = buildReportJson(book, readInfo, referrerPage, exitType)
            FantasyReport.sharedInstance().track("ExitBookContent", jsonObject)
        }
    }

    private fun maybeReport(currentTime: Long, book: Book, exitType: Int) {
        // 先获取之前累积的上报数据
        val maybeAccumulatedReadInfo = SensorsSharedPreferences.exitBookContentReadInfo
        // Adds the current session's counts to the stored totals; report must already have set
        // readDuration before this runs.
        val updatedReadInfo = ReadInfo().apply {
            readChapterNum = readInfo.readChapterNum + maybeAccumulatedReadInfo.readChapterNum
            readDuration = readInfo.readDuration + maybeAccumulatedReadInfo.readDuration
            readPageNum = readInfo.readPageNum + maybeAccumulatedReadInfo.readPageNum
        }

        // 24 * 60 * 60 * 1000 = 86,400,000 ms. Example: a book left 30 s after first entry with 2
        // pages read is reported at once. After the first day, more than 60,000 ms must have
        // passed since the last report and the total must reach at least 10 pages.
        val isFirst24Hours = currentTime - firstTime < 24 * 60 * 60 * 1000
        val isExceedMaxInterval = currentTime - lastReportTime > MIN_REPORT_INTERVAL_MS
        val readIsEnough24Hours = isFirst24Hours && updatedReadInfo.isValid()
        val pageEnough = isExceedMaxInterval && updatedReadInfo.readPageNum > MIN_PAGE_NUM
        if (readIsEnough24Hours || pageEnough) {
            // 首次进入24小时内且ReadInfo有效，或距上次上报超过1min且页数超过9页，都需要进行上报
            val jsonObject = buildReportJson(book, updatedReadInfo, referrerPage, exitType)
            SensorsCache.reportExitBookContent(jsonObject)
            // Clears the stored totals after handing them off, so they are not counted again in
            // the next report.
            SensorsSharedPreferences.exitBookContentReadInfo = ReadInfo()
            lastReportTime = currentTime
            SensorsSharedPreferences.exitBookContentReportTime = currentTime
        } else {
            // 当前还未满足上报条件，本地累积
            SensorsSharedPreferences.exitBookContentReadInfo = updatedReadInfo
        }
    }

    fun addPageNum() {
        readInfo.readPageNum++
    }

    fun addReadChapterNum(currentChapterIndex: Int, totalChapterNum: Int) {
        // The first call in a session only sets the baseline, so opening at chapter 3 counts
        // nothing; moving to chapter 4 of a 5-chapter book then counts 1.
        if (lastChapterIndex < 0) {
            lastChapterIndex = currentChapterIndex
        }
        // 只有章节数大于1才会被记录和上报
        if (lastChapterIndex != currentChapterIndex && totalChapterNum > 1) {
            readInfo.readChapterNum++
            lastChapterIndex = currentChapterIndex
        }
    }

    fun report(book: Book, exitType: Int) {
        // Local books produce no events and leave the session counters as they are.
        if (book.isLocalBook) return
        val currentTime = System.currentTimeMillis()
        // Converts to whole seconds by truncation: 90,500 ms becomes 90.
        val elapsedSeconds = (currentTime - readStartTime) / 1000
        readInfo.readDuration = elapsedSeconds

        // Must run before the reset below, since both it and trackExit read the session counters.
        maybeReport(currentTime, book, exitType)

        // data trace
        trackExit(readInfo, book, exitType)

        // reset
        lastChapterIndex = -1
        readInfo.reset()
        referrerPage = ""
        // The next session starts timing from this exit, so a later report without startRead
        // measures from here.
        readStartTime = currentTime
    }

    fun startRead(refererPage: String) {
        this.referrerPage = refererPage
        readStartTime = System.currentTimeMillis()
    }

    data class ReadInfo(
        var readChapterNum: Int = 0,
        var readDuration: Long = 0,
        var readPageNum: Int = 0,
    ) {
        fun reset(): ReadInfo {
            readChapterNum = 0
            readDuration = 0
            readPageNum = 0
            return this
        }

        fun isValid(): Boolean {
            return readChapterNum > 0 || readDuration > 0 || readPageNum > 0
        }
    }
}
