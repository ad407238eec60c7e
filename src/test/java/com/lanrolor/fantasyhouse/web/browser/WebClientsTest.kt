/*
 * Calls the two browser WebView clients' shouldOverrideUrlLoading directly, with a null view, on a
 * bare Activity. True means the client handled the URL itself, and false lets the WebView load it.
 * SpringboardBrowserWebViewClient loads search result pages and hands other links to
 * SourceBrowserActivity. BrowserWebViewClient sends non-web schemes to the system as a view
 * intent, loads ordinary pages, and blocks a listed ad host once its list is ready.
 */
package com.lanrolor.fantasyhouse.web.browser

import android.app.Activity
import com.lanrolor.fantasyhouse.ui.browser.SourceBrowserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Which navigations the browser clients let the WebView load, and where the others go. */
@RunWith(RobolectricTestRunner::class)
class WebClientsTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun searchResultPagesLoadAndOtherLinksOpenInTheInAppBrowser() {
        val client = SpringboardBrowserWebViewClient(activity)
        assertFalse(client.shouldOverrideUrlLoading(null, "https://m.sm.cn/s?q=book"))
        assertTrue(client.shouldOverrideUrlLoading(null, "https://www.example.com/book/1"))
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(SourceBrowserActivity::class.java.name, browser.component?.className)
        // The link reaches SourceBrowserActivity unchanged in the url extra.
        assertEquals("https://www.example.com/book/1", browser.getStringExtra("url"))
    }

    @Test
    fun appLinksGoToTheSystemAndAdHostsAreNotLoaded() {
        val client = BrowserWebViewClient(activity)
        assertTrue(client.shouldOverrideUrlLoading(null, "weixin://dl/business"))
        // The app scheme URL becomes the started intent's data unchanged.
        assertEquals("weixin://dl/business", shadowOf(activity).nextStartedActivity.dataString)
        assertFalse(client.shouldOverrideUrlLoading(null, "https://www.example.com/"))
        val ad = "https://pos.baidu.com/s?id=1"
        // The test polls up to 100 times, 20 ms apart, until the ad URL is overridden, so the
        // blocked host list may become ready late.
        repeat(100) { if (!client.shouldOverrideUrlLoading(null, ad)) Thread.sleep(20) }
        assertTrue(client.shouldOverrideUrlLoading(null, ad))
    }
}
