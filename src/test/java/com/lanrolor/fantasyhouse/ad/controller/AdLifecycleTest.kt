/*
 * Drives MainActivity, ReadBookActivity and SearchInputActivity through Robolectric lifecycle
 * steps and reads the ad layer's response from two signals: a showing dialog that holds a view
 * reading Ad, and the analytics events recorded after a given index. Each ad test runs its round
 * twice, first ad-free and then not, and counts events only from the index taken at that round's
 * start. Setup gives each test no ad-free time and a readied ad layer, and teardown takes away any
 * ad-free time a test added.
 */
package com.lanrolor.fantasyhouse.ad.controller

import android.app.ActivityManager
import android.content.Intent
import android.os.PowerManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.awaitAds
import com.lanrolor.fantasyhouse.awaitUntil
import com.lanrolor.fantasyhouse.data.entities.Book
import com.lanrolor.fantasyhouse.data.entities.BookChapter
import com.lanrolor.fantasyhouse.help.BookHelp
import com.lanrolor.fantasyhouse.help.IntentDataHelp
import com.lanrolor.fantasyhouse.idleUntil
import com.lanrolor.fantasyhouse.ui.book.read.ReadBookActivity
import com.lanrolor.fantasyhouse.ui.book.search.SearchInputActivity
import com.lanrolor.fantasyhouse.ui.main.MainActivity
import com.lanrolor.fantasyhouse.utils.AdFreeManager
import com.quadalio.core.api.AggregateAD
import com.quadalio.core.api.HotZoneTimer
import com.quadalio.core.api.StrategyManager
import com.quadalio.core.database.AggregateDBMemoryCache
import com.umeng.analytics.MobclickAgent
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.file.Files

/**
 * The ad jobs that App's activity-lifecycle callbacks run: the read-end interstitial on the way back
 * from the reader, and the wake-up ad after a return from the background; neither while ad-free. And
 * the hot-zone timer they run while the app is in front, which a strategy's hot-zone reward needs.
 */
@RunWith(RobolectricTestRunner::class)
class AdLifecycleTest {

    @Before
    fun adsShown() {
        AdFreeManager.cancelAdFree(false)
        awaitAds()
    }

    @After
    fun noAdFreeTimeLeft() = AdFreeManager.cancelAdFree(false)

    /**
     * Walks the view tree depth first, and a TextView counts only when its text equals Ad.
     */
    private fun hasAd(view: View): Boolean =
        view is TextView && view.text == "Ad" || view is ViewGroup && (0 until view.childCount).any { hasAd(view.getChildAt(it)) }

    private fun adShown() = ShadowDialog.getShownDialogs().any { it.isShowing && hasAd(it.window!!.decorView) }

    /**
     * Drops the first from events, so only those recorded after that index, such as within the
     * current round, are matched.
     */
    private fun events(id: String, from: Int) = MobclickAgent.getEvents().drop(from).filter { it.id == id }

    private fun adFree(free: Boolean) {
        // One hour is 60 * 60_000 = 3,600,000 ms of offline ad-free time.
        if (free) AdFreeManager.addOfflineAdFreeDuration(60 * 60_000L) else AdFreeManager.cancelAdFree(true)
        // Waits for the ad layer's pause flag to follow: paused while ad-free, running otherwise.
        idleUntil { AggregateAD.isPause() == free }
    }

    @Test
    fun backFromTheReaderShowsTheInterstitialPreloadedOnMain() {
        val book = Book(bookUrl = "http://127.0.0.1:9/book", origin = "http://127.0.0.1:9", name = "Tide", author = "Wren")
        val chapter = BookChapter("http://127.0.0.1:9/c1", "Chapter 1", book.bookUrl, 0)
        // The saved book, chapter and content let the reader open its first chapter from storage.
        App.db.bookDao.insert(book)
        App.db.bookChapterDao.insert(chapter)
        BookHelp.saveContent(book, chapter, "Chapter one text.")
        val intent = Intent(App.INSTANCE, ReadBookActivity::class.java)
            .putExtra("bookUrl", book.bookUrl).putExtra("key", IntentDataHelp.putData(book))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        for (free in listOf(true, false)) {
            adFree(free)
            val before = MobclickAgent.getEvents().size
            // Pause, start the reader, then stop main: the order of a real move from main to the
            // reader.
            main.pause()
            val reader = Robolectric.buildActivity(ReadBookActivity::class.java, intent).setup()
            main.stop()
            // The round goes on once the interstitial's preload has ended, with an error request
            // event while ad-free and a received event otherwise.
            idleUntil { events(if (free) "ad_insert_error_request" else "ad_insert_received", before).isNotEmpty() }
            reader.pause()
            main.restart().resume()
            reader.stop().destroy()
            // While ad-free no ad appears, so the wait ends on a second error request event
            // instead.
            idleUntil { adShown() || events("ad_insert_error_request", before).size == 2 }
            // Only the round with ads makes one interstitial request.
            assertEquals(if (free) 0 else 1, events("ad_insert_request", before).size)
            assertEquals(!free, adShown())
        }
    }

    @Test
    fun returnFromTheBackgroundPastTheRouseIntervalShowsTheWakeUpVideo() {
        val space = AggregateDBMemoryCache.getAdSpaceById(App.INSTANCE.resources.getInteger(R.integer.space_id_wake_up_full_screen_video))
        val interval = space.showInterval
        // An interval of 1 lets the 1100 ms stop below pass it; finally restores the old value,
        // because the cached space outlives the test.
        space.showInterval = 1
        val power = shadowOf(App.INSTANCE.getSystemService(PowerManager::class.java))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Gives the shadow ActivityManager one task with main as its top and base activity, so a
        // lookup of running tasks finds this app.
        val task = ActivityManager.RunningTaskInfo().apply { topActivity = main.get().componentName; baseActivity = topActivity }
        shadowOf(App.INSTANCE.getSystemService(ActivityManager::class.java)).setTasks(listOf(task))
        try {
            for (free in listOf(true, false)) {
                adFree(free)
                val before = MobclickAgent.getEvents().size
                power.setIsScreenOn(false)
                main.pause().stop()
                Thread.sleep(1100)
                power.setIsScreenOn(true)
                main.restart().resume()
                idleUntil { adShown() || events("ad_full_video_error_request", before).isNotEmpty() }
                assertEquals(!free, adShown())
                assertEquals(free, events("ad_full_video_error_request", before).isNotEmpty())
            }
        } finally {
            space.showInterval = interval
        }
    }

    @Test
    fun aBannerTapPastTheHotZoneFloorGivesItsAdFreeMinutesAndTheTimerRestsInTheBackground() {
        val server = LocalServer.start(File("stubs/localserver/data"), Files.createTempDirectory("hotzone").toFile())
        try {
            StrategyManager.asyncUpdateStrategy(App.INSTANCE, AggregateAD.getConfig()) {}
            val banner = App.INSTANCE.resources.getInteger(R.integer.space_id_search_banner)
            // The server is only needed until the strategy has given the banner space its
            // behaviors.
            awaitUntil { !AggregateDBMemoryCache.getBehaviorsById(banner).isNullOrEmpty() }
        } finally {
            server.stop()
        }
        val input = Robolectric.buildActivity(SearchInputActivity::class.java).setup()
        val timer = HotZoneTimer.getInstance()
        assertTrue(idleUntil(4000) { timer.second > 31 }) // the hot zone's 30 s floor, counted in front
        val ads = ArrayList<View>()
        // The first round that finds any Ad view fills the list, so single requires exactly one.
        awaitUntil { ads.apply { input.get().binding.adFrame.findViewsWithText(this, "Ad", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
        val before = System.currentTimeMillis()
        ads.single().performClick()
        assertEquals("获得奖励，免广告15分钟", ShadowToast.getTextOfLatestToast())
        // The deadline must lie 15 minutes, 900,000 ms, after some moment between the click and
        // this check.
        awaitUntil { AdFreeManager.getOfflineDeadline() in before + 15 * 60_000L..System.currentTimeMillis() + 15 * 60_000L }
        assertTrue(idleUntil { AggregateAD.isPause() })

        val power = shadowOf(App.INSTANCE.getSystemService(PowerManager::class.java))
        power.setIsScreenOn(false)
        input.pause().stop()
        val resting = timer.second
        // With the screen off and the activity stopped, the timer must not count during 1.5 s.
        Thread.sleep(1500)
        assertEquals(resting, timer.second)
        power.setIsScreenOn(true)
        input.restart().resume()
        assertTrue(idleUntil { timer.second > resting })
        input.pause().stop().destroy()
    }
}
