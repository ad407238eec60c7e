/*
 * Every path on a local server answers with a #content div that echoes the path. With a matching
 * source and a three-chapter shelf book in App.db, the test opens CacheActivity, taps the book's
 * row, sets the dialog's start to 2 and confirms. It then runs the requested CacheBookService
 * itself and waits until two chapters are cached.
 */
package com.lanrolor.fantasyhouse.ui.book.cache

import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.data.entities.Book
import com.lanrolor.fantasyhouse.data.entities.BookChapter
import com.lanrolor.fantasyhouse.data.entities.BookSource
import com.lanrolor.fantasyhouse.data.entities.ContentRule
import com.lanrolor.fantasyhouse.help.BookHelp
import com.lanrolor.fantasyhouse.idleUntil
import com.lanrolor.fantasyhouse.service.CacheBookService
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class CacheActivityTest {

    private val site = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val page = "<div id=\"content\">Text of ${exchange.requestURI.path}</div>".toByteArray()
            exchange.sendResponseHeaders(200, page.size.toLong())
            exchange.responseBody.use { it.write(page) }
        }
        start()
    }

    @After
    fun stop() = site.stop(0)

    @Test
    fun chosenChaptersOfAShelfBookAreDownloadedIntoTheCache() {
        val origin = "http://127.0.0.1:${site.address.port}"
        App.db.bookSourceDao.insert(BookSource(bookSourceUrl = origin, bookSourceName = "site", ruleContent = ContentRule("#content")))
        val book = Book(bookUrl = "$origin/b", origin = origin, name = "Web book", totalChapterNum = 3)
        App.db.bookDao.insert(book)
        // Indexes 0 to 2 get URLs ending /b/0 to /b/2, so a cached chapter's text names its own
        // path.
        App.db.bookChapterDao.insert(*(0..2).map { BookChapter("$origin/b/$it", "c$it", book.bookUrl, it) }.toTypedArray())

        val activity = Robolectric.buildActivity(CacheActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val row = activity.binding.recyclerView.getChildAt(0)
        assertEquals("0/3 stored", row.findViewById<TextView>(R.id.tv_info).text.toString())
        row.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<TextView>(R.id.edit_start)!!.text = "2"
        // Start 2 counts from 1: the chapters with index 1 and 2 are fetched and index 0 is not,
        // as the checks below show.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        val intent = shadowOf(activity.application).nextStartedService
        // Robolectric only records the start request, so the service is built from that intent and
        // given the command here.
        Robolectric.buildService(CacheBookService::class.java, intent).create().startCommand(0, 1)
        // Downloads finish asynchronously, hence the wait on the cached count.
        idleUntil { BookHelp.getCachedCount(book) == 2 }
        assertEquals(2, BookHelp.getCachedCount(book))
        val chapters = App.db.bookChapterDao.getChapterList(book.bookUrl, 0, 2)
        assertEquals(null, BookHelp.getContent(book, chapters[0]))
        assertEquals("Text of /b/2", BookHelp.getContent(book, chapters[2]))
        ShadowLooper.idleMainLooper()
        // The row shows the new count only after the main looper runs.
        assertEquals("2/3 stored", row.findViewById<TextView>(R.id.tv_info).text.toString())
        val notification = shadowOf(activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        // The notification counts against the two chapters requested, not against the book's
        // three.
        assertEquals("Web book: 2/2", shadowOf(notification).contentText)
    }
}
