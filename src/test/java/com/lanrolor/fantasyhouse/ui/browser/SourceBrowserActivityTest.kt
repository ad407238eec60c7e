/*
 * Exercises the in-app browser activity. Each test builds it through open with a "url" extra, then
 * clicks its toolbar views or calls the WebView's shadowed clients directly. The tests cover the
 * bookmark toggle stored through App.db, the external-view and home buttons, and the file chooser
 * round trip. They also cover the purify-reading path, where a local HttpServer set as HTTP proxy
 * plays a site that a stored book source matches. await polls the asynchronous steps, and
 * finishLoading simulates a page load by calling the WebViewClient's start and finish callbacks in
 * that order.
 */
package com.lanrolor.fantasyhouse.ui.browser

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.data.entities.Book
import com.lanrolor.fantasyhouse.data.entities.BookInfoRule
import com.lanrolor.fantasyhouse.data.entities.BookSource
import com.lanrolor.fantasyhouse.help.IntentDataHelp
import com.lanrolor.fantasyhouse.ui.book.read.ReadBookActivity
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The in-app browser as the search results open it, with a page URL. */
@RunWith(RobolectricTestRunner::class)
class SourceBrowserActivityTest {

    /**
     * An https URL that no stored book source matches. It is used where only the browser's own
     * controls matter.
     */
    private val page = "https://www.example.com/page.html"

    /**
     * setup() takes the activity through create, start and resume, so its views and listeners
     * exist before any click.
     */
    private fun open(url: String): SourceBrowserActivity = Robolectric.buildActivity(
        SourceBrowserActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), SourceBrowserActivity::class.java).putExtra("url", url)
    ).setup().get()

    @Test
    fun collectingThePageTwiceAddsThenRemovesItsBookmark() {
        val activity = open(page)
        val collect = activity.findViewById<ImageView>(R.id.iv_collect)
        // The first click stores a bookmark and swaps the icon to the filled resource. The second
        // click must undo both, so the toggle is checked in each direction.
        collect.performClick()
        assertEquals(listOf(page), App.db.webBookmarkDao.find(page).map { it.url })
        assertEquals(R.drawable.ic_collect_ed, shadowOf(collect.drawable).createdFromResId)
        collect.performClick()
        assertTrue(App.db.webBookmarkDao.find(page).isEmpty())
        assertEquals(R.drawable.ic_collect, shadowOf(collect.drawable).createdFromResId)
    }

    @Test
    fun linkOpensThePageOutsideAndHomeClosesTheBrowser() {
        val activity = open(page)
        activity.findViewById<View>(R.id.iv_link).performClick()
        // The link button passes the current URL to an ACTION_VIEW intent, and the browser itself
        // stays open.
        val outside = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, outside.action)
        assertEquals(page, outside.dataString)
        activity.findViewById<View>(R.id.iv_home_page).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun fileUploadAsksForContentAndHandsTheChosenFileBack() {
        val activity = open(page)
        val web = activity.findViewById<WebView>(R.id.source_browser)
        var chosen: Array<Uri>? = null
        // Calls the WebChromeClient as the WebView would when a page's file input is used, and the
        // callback lambda stores the Uris it receives. FileChooserParams is abstract, so every
        // method is given a value; only getAcceptTypes is checked against the launched intent.
        shadowOf(web).webChromeClient.onShowFileChooser(web, { chosen = it }, object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = Intent()
        })
        // The chooser must have been started for a result, with ACTION_GET_CONTENT and the
        // accepted MIME type carried over.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        assertEquals("image/*", request.intent.type)
        val file = Uri.parse("content://files/1")
        // RESULT_OK with a data Uri, fed back into the activity, must reach the stored callback as
        // a one-element array.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(file))
        assertArrayEquals(arrayOf(file), chosen)
    }

    /**
     * Polls up to 500 times, idling the main looper and sleeping 10 ms between rounds, and returns
     * the first non-null value. Boolean checks are turned into this form with takeIf.
     */
    private fun <T : Any> await(value: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /**
     * onPageStarted comes before onPageFinished, as in a real load, so whatever the client resets
     * at the start is set again at the finish.
     */
    private fun finishLoading(web: WebView, url: String) {
        shadowOf(web).webViewClient.apply {
            onPageStarted(web, url, null)
            onPageFinished(web, url)
        }
    }

    /**
     * The test site's book page is reached through the bundled URL rule for m.novel-one.example; an
     * HTTP proxy setting points the site's name at a server on this machine.
     */
    @Test
    fun aBookPageOfAKnownSiteOpensPurifiedInTheReaderAndAnotherSiteDoesNot() {
        // Port 0 lets the system pick a free port. The handler answers any path under /book/7/
        // with an h1 title and an element of class author.
        val site = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        site.createContext("/book/7/") { exchange ->
            val body = "<h1>Moon Tale</h1><span class=\"author\">Ann Lee</span>".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        site.start()
        // With these properties set, plain http requests go to the local server as their proxy, so
        // the host name never has to resolve.
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", site.address.port.toString())
        try {
            // The source's bookUrlPattern matches the www form of the book URL. The page opened is
            // the m. form ending in .html, which the rule described above maps to bookUrl.
            App.db.bookSourceDao.insert(BookSource(
                bookSourceUrl = "http://www.novel-one.example", bookSourceName = "Test site",
                bookUrlPattern = "http://www\\.novel-one\\.example/book/\\d+/",
                ruleBookInfo = BookInfoRule(name = "h1", author = ".author")
            ))
            val bookUrl = "http://www.novel-one.example/book/7/"
            val activity = open("http://m.novel-one.example/book/7.html")
            val web = activity.findViewById<WebView>(R.id.source_browser)
            val purify = activity.findViewById<View>(R.id.btn_purify_reading)
            finishLoading(web, "http://m.novel-one.example/book/7.html")
            // takeIf turns false into null, so await keeps polling until the purify button is
            // enabled.
            await { purify.isEnabled.takeIf { it } }
            purify.performClick()

            // The reader is expected with the www book URL, inBookshelf false, and the parsed book
            // handed over through IntentDataHelp under the "key" extra.
            val reader = await { shadowOf(activity).nextStartedActivity }
            assertEquals(ReadBookActivity::class.java.name, reader.component?.className)
            assertEquals(bookUrl, reader.getStringExtra("bookUrl"))
            assertFalse(reader.getBooleanExtra("inBookshelf", true))
            assertEquals("Ann Lee", IntentDataHelp.getData<Book>(reader.getStringExtra("key"))?.author)
            // The book is also saved with the name from the h1 rule and hide set to true.
            val saved = App.db.bookDao.getBook(bookUrl)!!
            assertEquals("Moon Tale" to true, saved.name to saved.hide)

            // A page on a host with no matching source must disable the button again. takeIf { !it
            // } gives a value only once isEnabled is false.
            finishLoading(web, "https://www.example.com/book/7/")
            await { purify.isEnabled.takeIf { !it } }
        } finally {
            // The proxy properties are cleared and the server stopped even when an assertion
            // fails, so later tests in the same JVM do not send requests through a dead proxy.
            System.clearProperty("http.proxyHost")
            System.clearProperty("http.proxyPort")
            site.stop(0)
        }
    }
}
