/*
 * Puts books and read records in App.db, opens ReadRecordActivity and checks its list once the
 * main looper has run. Times add up per book across device ids, and a book whose only record is 0
 * ms is left out. With no records at all, the empty view shows.
 */
package com.lanrolor.fantasyhouse.ui.about

import android.view.View
import android.widget.TextView
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.data.entities.Book
import com.lanrolor.fantasyhouse.data.entities.ReadRecord
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ReadRecordActivityTest {

    @Test
    fun readBookShowsItsTimeSummedOverDevicesAndUnreadOnesStayOut() {
        App.db.bookDao.insert(Book(bookUrl = "u1", origin = "web", name = "Read"), Book(bookUrl = "u2", origin = "web", name = "Unread"))
        // u1 gets 3_600_000 + 300_000 ms from devices a and b, which is 65 minutes, shown as "1 h
        // 5 min"; u2 has only 0 ms.
        App.db.readRecordDao.insert(ReadRecord("a", "u1", 3_600_000), ReadRecord("b", "u1", 300_000), ReadRecord("a", "u2", 0))
        val activity = Robolectric.buildActivity(ReadRecordActivity::class.java).setup().get()
        // The list fills after setup returns, so the looper is idled before the rows are counted.
        ShadowLooper.idleMainLooper()
        val list = activity.binding.recyclerView
        assertEquals(1, list.childCount)
        assertEquals("Read", list.getChildAt(0).findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("Read for 1 h 5 min", list.getChildAt(0).findViewById<TextView>(R.id.tv_info).text.toString())
        assertEquals(View.GONE, activity.binding.empty.root.visibility)
    }

    @Test
    fun noRecordShowsTheEmptyState() {
        val activity = Robolectric.buildActivity(ReadRecordActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals(0, activity.binding.recyclerView.childCount)
        assertEquals(View.VISIBLE, activity.binding.empty.root.visibility)
    }
}
