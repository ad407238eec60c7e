/*
 * Exercises the My tab of the main screen. openMyTab builds MainActivity with reading_sex 0,
 * selects the tab, finds the fragment by its tab tag and binds its view. tap sends real down and
 * up touch events through the page root, so each row's own click handling runs. One test stores a
 * chapter of just over 2 MB, checks the cache size text, and then clears the cache through a
 * confirm dialog. The other test checks the reading record row and the version row's tap count,
 * which shows a toast by the tenth tap and starts InfoActivity only on the thirtieth.
 */
package com.lanrolor.fantasyhouse.ui.main.my

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.data.entities.Book
import com.lanrolor.fantasyhouse.data.entities.BookChapter
import com.lanrolor.fantasyhouse.databinding.FragmentMyBinding
import com.lanrolor.fantasyhouse.help.BookHelp
import com.lanrolor.fantasyhouse.idleUntil
import com.lanrolor.fantasyhouse.ui.about.ReadRecordActivity
import com.lanrolor.fantasyhouse.ui.main.InfoActivity
import com.lanrolor.fantasyhouse.ui.main.MainActivity
import com.lanrolor.fantasyhouse.utils.putPrefInt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MyFragmentTest {

    private fun openMyTab(): Pair<MyFragment, FragmentMyBinding> {
        App.INSTANCE.putPrefInt("reading_sex", 0)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.bottomNavigationView.selectedItemId = R.id.menu_tab_my
        ShadowLooper.idleMainLooper()
        // Tab fragments are tagged "tab" followed by the integer value of the menu item's id.
        val my = main.supportFragmentManager.findFragmentByTag("tab${R.id.menu_tab_my}") as MyFragment
        return my to FragmentMyBinding.bind(my.requireView())
    }

    /** A finger's tap on the middle of a row's label, sent through the page as the screen sends it. */
    private fun FragmentMyBinding.tap(label: View) {
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // The point is the label's center in its parent's frame, so it lands on the label in
            // root's frame only while the label's parent is root.
            root.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, label.left + label.width / 2f, label.top + label.height / 2f, 0))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun cacheSizeCountsStoredChaptersAndClearingEmptiesTheBookCache() {
        val book = Book(bookUrl = "https://site.example/b", origin = "https://site.example")
        // 2 * 1024 * 1024 + 10 one-byte characters is 2,097,162 bytes, just over 2 MB, and the
        // test expects this to show as "2 MB".
        BookHelp.saveContent(book, BookChapter(bookUrl = book.bookUrl, index = 0), "x".repeat(2 * 1024 * 1024 + 10))
        val (fragment, my) = openMyTab()
        // Waits until the size text reads 2 MB before asserting it.
        idleUntil { my.tvCacheNum.text == "2 MB" }
        assertEquals("2 MB", my.tvCacheNum.text.toString())

        my.tap(my.tvClear)
        // Tapping Clear opens a confirm dialog in the fragment's child fragment manager under the
        // tag titleConfirmDialog, and its tv_confirm button runs the clearing.
        fragment.childFragmentManager.findFragmentByTag("titleConfirmDialog")!!.requireView()
            .findViewById<TextView>(R.id.tv_confirm)!!.performClick()
        idleUntil { my.tvCacheNum.text == "0 MB" }
        assertEquals("0 MB", my.tvCacheNum.text.toString())
        // Clearing removes the cache folder itself, not only the files inside it.
        assertEquals(false, BookHelp.cachePath.exists())
    }

    @Test
    fun readingRecordOpensAndTheVersionOpensTheDebugInfoAtTheThirtiethTap() {
        val (fragment, my) = openMyTab()
        // Collects every started activity queued so far and stops at the first null. Each call
        // empties the queue, so a later call sees only newer starts.
        val started = { generateSequence { shadowOf(fragment.requireActivity()).nextStartedActivity }.toList() }
        my.tap(my.tvHistory)
        assertTrue(started().any { it.component!!.className == ReadRecordActivity::class.java.name })
        // After ten taps on the version row, the latest toast must begin with "1.0_1 ".
        repeat(10) { my.tap(my.tvVersion) }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("1.0_1 "))
        // Nineteen more taps make 29 in all, one short of starting InfoActivity.
        repeat(19) { my.tap(my.tvVersion) }
        assertTrue(started().none { it.component!!.className == InfoActivity::class.java.name })
        // The thirtieth tap starts InfoActivity exactly once, which the single call below
        // enforces.
        my.tap(my.tvVersion)
        val intent = started().single { it.component!!.className == InfoActivity::class.java.name }
        // The captured intent is used to build InfoActivity, so its text can be checked for the
        // expected label.
        val info = Robolectric.buildActivity(InfoActivity::class.java, intent).setup().get()
        assertTrue(info.binding.tvInfo.text.contains("广告位:"))
    }
}
