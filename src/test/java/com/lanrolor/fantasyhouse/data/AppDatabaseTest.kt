/*
 * Builds a fresh database through AppDatabase.createDatabase under a plain Application, so App's
 * own start does not run, and checks DAO queries on books, groups, read records and cache rows;
 * each test closes its database afterwards.
 */
package com.lanrolor.fantasyhouse.data

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import org.robolectric.RuntimeEnvironment
import com.lanrolor.fantasyhouse.data.entities.Book
import com.lanrolor.fantasyhouse.data.entities.BookGroup
import com.lanrolor.fantasyhouse.data.entities.Cache
import com.lanrolor.fantasyhouse.data.entities.ReadRecord
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {

    private val db = AppDatabase.createDatabase(RuntimeEnvironment.getApplication())

    @After
    fun close() = db.close()

    /**
     * Observing forever makes the LiveData compute, and the main looper is idled up to 200 times,
     * 10 ms apart, until a value arrives.
     */
    private fun <T> LiveData<T>.await(): T {
        observeForever { }
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            value?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value")
    }

    @Test
    fun bookOnTheShelfIsReadBackThroughItsGroupAndReadRecords() {
        db.bookGroupDao.insert(BookGroup(groupId = 2, groupName = "fav", order = 1))
        db.bookDao.insert(Book(bookUrl = "u1", origin = "web", name = "n1", author = "a1", group = 2))
        db.bookDao.insert(Book(bookUrl = "u2", origin = "web", name = "n2", author = "a2"))
        // getAllShow is expected to list only u1, whose record holds 5000, and not u2 with its 0.
        db.readRecordDao.insert(ReadRecord("dev", "u1", 5000), ReadRecord("dev", "u2", 0))

        val group = db.bookGroupDao.customGroup().single()
        assertEquals(listOf("u1"), db.bookDao.getBooksByGroupOrder(group.groupId).map { it.bookUrl })
        assertEquals(listOf("u1"), db.readRecordDao.getAllShow().await().map { it.bookUrl })
        // u2 was inserted without a group, so it alone is expected from observeNoGroup.
        assertEquals(listOf("u2"), db.bookDao.observeNoGroup().await().map { it.bookUrl })
        assertEquals("n1", db.bookDao.getBook("n1", "a1")?.name)
    }

    @Test
    fun fixedGroupsStayOutOfTheCustomGroupsAndTheirIdMask() {
        assertEquals("本地", db.bookGroupDao.getByID(-2)?.groupName)
        assertEquals("未分组", db.bookGroupDao.getByID(-4)?.groupName)
        // The fixed groups, with negative ids, add nothing to idsSum or maxOrder.
        assertEquals(0L, db.bookGroupDao.idsSum)
        assertEquals(0, db.bookGroupDao.maxOrder)
        db.bookGroupDao.insert(BookGroup(1, "a", 3), BookGroup(8, "b", 5))
        // Custom ids 1 and 8 sum to 9, one bit each in the mask.
        assertEquals(9L, db.bookGroupDao.idsSum)
        assertEquals(5, db.bookGroupDao.maxOrder)
        assertEquals(listOf(1L, 8L), db.bookGroupDao.customGroup().map { it.groupId })
    }

    @Test
    fun expiredCacheReadsAsNullUntilCleared() {
        db.cacheDao.insert(Cache("old", "v", 100), Cache("forever", "w", 0))
        // At time 200 the deadline 100 has passed, while deadline 0 never expires.
        assertNull(db.cacheDao.get("old", 200))
        assertEquals("w", db.cacheDao.get("forever", 200))
        db.cacheDao.clearDeadline(200)
        // A time of 50 lies before the old deadline, so null here shows the row was deleted.
        assertNull(db.cacheDao.get("old", 50))
    }
}
