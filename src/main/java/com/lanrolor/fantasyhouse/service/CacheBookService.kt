/*
 * Runs download requests for shelf books one book at a time. onStartCommand counts each request in
 * waiting and launches a main-scope coroutine. That coroutine takes the queue mutex, runs download
 * on the IO dispatcher, then lowers the count and stops the service once it reaches zero. download
 * lists the chapters if none are stored, saves each missing chapter's text and reports progress
 * after every chapter.
 */
package com.lanrolor.fantasyhouse.service

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.help.BookHelp
import com.lanrolor.fantasyhouse.model.webBook.WebBook
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Downloads chapters start..end (0-based) of a shelf book through its source into BookHelp's
 * cache, one book after another, with the progress in the "channel_download" notification and
 * the "upDownload" event; it stops when the queue is empty.
 */
class CacheBookService : Service(), CoroutineScope by MainScope() {

    private val queue = Mutex()
    /**
     * Counts requests that have been accepted and not yet finished. It is only touched on the main
     * thread, by onStartCommand and the main-scope coroutines.
     */
    private var waiting = 0

    override fun onBind(intent: Intent?) = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A missing intent or bookUrl returns before the count goes up, so it never keeps the
        // service running.
        val bookUrl = intent?.getStringExtra("bookUrl") ?: return START_NOT_STICKY
        waiting++
        launch {
            queue.withLock {
                withContext(Dispatchers.IO) {
                    // Any failure in one book is swallowed here, so the count below still drops
                    // and the next queued book still runs.
                    runCatching { download(bookUrl, intent.getIntExtra("start", 0), intent.getIntExtra("end", 0)) }
                }
            }
            if (--waiting == 0) stopSelf()
        }
        return START_NOT_STICKY
    }

    private fun download(bookUrl: String, start: Int, end: Int) {
        val book = App.db.bookDao.getBook(bookUrl) ?: return
        val webBook = WebBook(App.db.bookSourceDao.getBookSource(book.origin) ?: return)
        // With no stored chapters, the list is fetched and stored first so that the range query
        // below finds rows.
        if (App.db.bookChapterDao.getChapterCount(bookUrl) == 0) {
            App.db.bookChapterDao.insert(*webBook.getChapterListAwait(book).toTypedArray())
            App.db.bookDao.update(book)
        }
        val chapters = App.db.bookChapterDao.getChapterList(bookUrl, start, end)
        chapters.forEachIndexed { i, chapter ->
            if (!BookHelp.hasContent(book, chapter)) {
                // A chapter that fails is skipped but still counted: the fifth of 20 chapters
                // reports 5 of 20 either way.
                runCatching { BookHelp.saveContent(book, chapter, webBook.getContentAwait(book, chapter)) }
            }
            notify(getString(R.string.download_progress, book.name, i + 1, chapters.size))
            LiveEventBus.get<String>("upDownload").post(bookUrl)
        }
    }

    private fun notify(text: String) {
        // Every update uses the same id, so each one replaces the last, and setOnlyAlertOnce keeps
        // every update after the first silent.
        val notification = NotificationCompat.Builder(this, "channel_download")
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle(getString(R.string.action_download))
            .setContentText(text)
            .setOnlyAlertOnce(true)
            .build()
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(notificationId, notification)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope also ends requests that are still waiting for the mutex.
        cancel()
    }

    companion object {
        private const val notificationId = 1001

        fun start(context: Context, bookUrl: String, start: Int, end: Int) {
            context.startService(
                Intent(context, CacheBookService::class.java)
                    .putExtra("bookUrl", bookUrl).putExtra("start", start).putExtra("end", end)
            )
        }
    }
}
