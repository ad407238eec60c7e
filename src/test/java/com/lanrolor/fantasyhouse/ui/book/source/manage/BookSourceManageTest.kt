/*
 * Drives book-source management under Robolectric, where the manager's pager holds the source list
 * at page 0 and the import page at page 1. Both import paths start ImportBookSourceActivity, fed
 * either by a picked content file or by an address on a TestSite. That site returns one source for
 * /sources.json and an HTML page for every other path. After the two imports, the list is filtered
 * through the sourceQuery event channel, one source is switched off and then deleted, and the
 * database is checked after each polled step.
 */
package com.lanrolor.fantasyhouse.ui.book.source.manage

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lanrolor.fantasyhouse.awaitUntil
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.databinding.ItemBookSourceBinding
import com.lanrolor.fantasyhouse.ui.association.ImportBookSourceActivity
import com.lanrolor.fantasyhouse.ui.widget.dialog.TextInputDialog
import com.lanrolor.fantasyhouse.utils.ACache
import com.lanrolor.fantasyhouse.model.webBook.TestSite
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Book-source management: import from a file and from an address, then search, disable, delete. */
@RunWith(RobolectricTestRunner::class)
class BookSourceManageTest {

    companion object {
        private val server = TestSite { path, _ ->
            if (path == "/sources.json") """[{"bookSourceUrl": "https://web.example", "bookSourceName": "Web source", "weight": 1}]"""
            else "<html>no sources</html>"
        }
        /**
         * Read once when the class loads, so every test uses the same server address.
         */
        val site = server.url

        @AfterClass
        @JvmStatic
        fun stop() = server.stop()
    }

    /** Runs the import screen the fragment started and saves what it lists. */
    private fun importFrom(intent: Intent): ImportBookSourceActivity {
        // Fails early if the fragment started a different screen.
        assertEquals(ImportBookSourceActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(ImportBookSourceActivity::class.java, intent).setup().get()
        // Waits, with a limit of 300, until the screen either lists parsed sources or gives up.
        // Callers then use the list or check isFinishing.
        awaitUntil(300) { activity.binding.recyclerView.adapter!!.itemCount > 0 || activity.isFinishing }
        return activity
    }

    private fun names(list: RecyclerView): List<String> {
        // A size of 0 with mode bits 0 is an unspecified measure spec. The fixed layout that
        // follows turns every row of these short lists into a child view.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 5000)
        // Each row shows its source name as the checkbox text.
        return (0 until list.childCount).map { ItemBookSourceBinding.bind(list.getChildAt(it)).cbBookSource.text.toString() }
    }

    @Test
    fun sourcesImportedFromFileAndUrlAreListedSearchedDisabledAndDeleted() {
        val manager = Robolectric.buildActivity(BookSourceManageActivity::class.java).setup().get()
        val pages = manager.binding.viewPager.adapter as BookSourceManageActivity.PagerAdapter
        // Showing page 1 and idling the looper gives the import fragment a view before the clicks
        // below.
        manager.binding.viewPager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        val importPage = pages.getItem(1) as BookSourceImportFragment

        importPage.requireView().findViewById<View>(R.id.tv_local_import).performClick()
        // The local import asks for a file through ACTION_GET_CONTENT for a result, and the test
        // answers with a registered content URI.
        val pick = shadowOf(manager).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val file = Uri.parse("content://test.files/sources.json")
        // The shadow resolver serves this JSON for the URI, so no real file exists.
        shadowOf(manager.contentResolver).registerInputStream(file,
            """{"bookSourceUrl": "https://file.example", "bookSourceName": "File source", "weight": 2}""".byteInputStream())
        shadowOf(manager).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(file))
        // Confirming with tvOk saves the one source that the file held.
        importFrom(shadowOf(manager).nextStartedActivity).binding.tvOk.performClick()

        importPage.requireView().findViewById<View>(R.id.tv_net_import).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The address dialog is shown by the import page's child fragment manager, not by the
        // activity.
        val dialog = importPage.childFragmentManager.findFragmentByTag("textInputDialog") as TextInputDialog
        dialog.requireView().findViewById<EditText>(R.id.et_input).setText("$site/sources.json")
        dialog.requireView().findViewById<TextView>(R.id.tv_confirm).performClick()
        importFrom(shadowOf(manager).nextStartedActivity).binding.tvOk.performClick()
        // The import page remembers the last address under importRecordKey in ACache outside the
        // cache directory.
        assertEquals("$site/sources.json", ACache.get(manager, cacheDir = false).getAsString(importPage.importRecordKey))

        manager.binding.viewPager.currentItem = 0
        val list = (pages.getItem(0) as BookSourceFragment).requireView().findViewById<RecyclerView>(R.id.rv_book_sources)
        awaitUntil(300) { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("File source", "Web source"), names(list))

        // Posting to sourceQuery filters the list by text, which leaves only Web source.
        LiveEventBus.get<String>("sourceQuery").post("Web")
        awaitUntil(300) { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("Web source"), names(list))
        // Switching off the only shown row, Web source, leaves just the file source enabled.
        ItemBookSourceBinding.bind(list.getChildAt(0)).swtEnabled.performClick()
        awaitUntil(300) { App.db.bookSourceDao.allEnabled.size == 1 }
        assertEquals(listOf("https://file.example"), App.db.bookSourceDao.allEnabled.map { it.bookSourceUrl })

        // Lays the list out again so that row 0 is bound after the filter and the switch changed
        // it.
        names(list)
        // The filter still shows only Web source, so checking this row selects Web source for
        // tv_delete.
        ItemBookSourceBinding.bind(list.getChildAt(0)).cbBookSource.performClick()
        (pages.getItem(0) as BookSourceFragment).requireView().findViewById<View>(R.id.tv_delete).performClick()
        awaitUntil(300) { list.adapter!!.itemCount == 0 }
        assertEquals(listOf("https://file.example"), App.db.bookSourceDao.all.map { it.bookSourceUrl })
    }

    @Test
    fun addressWithoutSourcesEndsWithTheMessage() {
        // Neither an HTML page nor an empty address yields sources, so both must close the import
        // screen with a failure toast.
        for (address in listOf("$site/page.html", "")) {
            val screen = importFrom(Intent(App.INSTANCE, ImportBookSourceActivity::class.java).putExtra("source", address))
            assertTrue(screen.isFinishing)
            // Passing the toast text as the assertion message shows what actually appeared.
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Import failed: "))
        }
        // The last toast, for the empty address, must carry a reason after the prefix.
        assertTrue(ShadowToast.getTextOfLatestToast().length > "Import failed: ".length)
        assertTrue(App.db.bookSourceDao.all.isEmpty())
    }
}
