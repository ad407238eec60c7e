/*
 * Drives the main screen's Discover tab under Robolectric. openDiscover stores reading_sex 0,
 * builds MainActivity, selects the Discover tab and drains the main looper, and both tests start
 * from the activity it returns. The first test checks that the rank page's WebView loads a male
 * list URL and that page progress evaluates a script calling back into the INJECT_OBJ interface.
 * It then checks that a callback from that interface starts BookInfoActivity with the book's name,
 * author and a fixed source. The second test walks the action bar menu: each of the first three
 * items starts its screen, and the last flips AppConfig.isNightTheme.
 */
package com.lanrolor.fantasyhouse.ui.main.discover

import android.os.Looper
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.help.AppConfig
import com.lanrolor.fantasyhouse.help.javascript.InjectObj
import com.lanrolor.fantasyhouse.ui.book.cache.CacheActivity
import com.lanrolor.fantasyhouse.ui.book.info.BookInfoActivity
import com.lanrolor.fantasyhouse.ui.book.local.ImportBookActivity
import com.lanrolor.fantasyhouse.ui.book.source.manage.BookSourceManageActivity
import com.lanrolor.fantasyhouse.ui.main.MainActivity
import com.lanrolor.fantasyhouse.utils.putPrefInt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The Discover tab of the main screen, for a reader who chose the male list. */
@RunWith(RobolectricTestRunner::class)
class DiscoverTabTest {

    private fun openDiscover(): MainActivity {
        // The preference is stored before the activity is built, because the first test expects
        // the male list URL with this value in place.
        App.INSTANCE.putPrefInt("reading_sex", 0)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.bottomNavigationView.selectedItemId = R.id.menu_tab_discover
        // Idling runs the work posted by the tab switch, so the Discover views exist by the time
        // the tests look them up.
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    @Test
    fun rankPageLoadsWithTheCleaningScriptAndATappedBookOpensItsInfo() {
        val main = openDiscover()
        val web = main.findViewById<WebView>(R.id.browser)
        assertTrue(shadowOf(web).lastLoadedUrl.contains("gender=male"))
        // Reporting 50 percent progress is how the test makes the client inject its script, which
        // lastEvaluatedJavascript then holds.
        shadowOf(web).webChromeClient.onProgressChanged(web, 50)
        assertTrue(shadowOf(web).lastEvaluatedJavascript.contains("INJECT_OBJ.onSmResult"))
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        (shadowOf(web).getJavascriptInterface("INJECT_OBJ") as InjectObj)
            .onSmResult("Moon Tale", "Ann Lee", "https://img.example/c.png", "A tale.")
        // Work the callback posted to the main looper runs here, so the started activity is
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val info = shadowOf(main).nextStartedActivity
        assertEquals(BookInfoActivity::class.java.name, info.component?.className)
        // The extras are read in the order name, author, source and must equal the callback's
        // first two arguments plus the fixed source tag.
        assertEquals(listOf("Moon Tale", "Ann Lee", "source_discover"),
            listOf("name", "author", "source").map { info.getStringExtra(it) })
    }

    @Test
    fun actionBarMenuOpensSourcesDownloadsAndLocalImportAndSwitchesNightMode() {
        val main = openDiscover()
        val menu = main.findViewById<Toolbar>(androidx.appcompat.R.id.action_bar).menu
        // The menu must hold exactly these four ids, in this order.
        assertEquals(listOf(R.id.menu_book_source_management, R.id.menu_download_management,
            R.id.menu_local_import, R.id.menu_night_mode), (0 until menu.size()).map { menu.getItem(it).itemId })
        mapOf(
            R.id.menu_book_source_management to BookSourceManageActivity::class.java,
            R.id.menu_download_management to CacheActivity::class.java,
            R.id.menu_local_import to ImportBookActivity::class.java
        ).forEach { (item, screen) ->
            menu.performIdentifierAction(item, 0)
            // nextStartedActivity takes the oldest start off the queue, so each item is checked
            // only against the activity its own action started.
            assertEquals(screen.name, shadowOf(main).nextStartedActivity.component?.className)
        }
        // The theme is read before the toggle, so the test holds whichever value the config starts
        // with.
        val night = AppConfig.isNightTheme
        menu.performIdentifierAction(R.id.menu_night_mode, 0)
        assertEquals(!night, AppConfig.isNightTheme)
    }
}
