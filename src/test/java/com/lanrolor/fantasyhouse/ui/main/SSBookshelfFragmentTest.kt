/*
 * Tests the bookshelf fragment inside MainActivity, with books and groups inserted straight into
 * the database before the activity is built. start fills the DAOs, sets the reading preference,
 * builds the activity and waits until the shelf adapter has rows. The tests then act through item
 * views, through edit bars that live in windows of their own, and through dialogs found by
 * fragment tag. idle is the shared step that pumps the main looper while background work lands,
 * and leaveEditMode closes edit mode after each test. The shelf is expected to show custom groups
 * as tiles, then ungrouped books, then a closing "add" tile, in grid or list form.
 */
package com.lanrolor.fantasyhouse.ui.main

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.data.entities.Book
import com.lanrolor.fantasyhouse.data.entities.BookGroup
import com.lanrolor.fantasyhouse.data.entities.BookSource
import com.lanrolor.fantasyhouse.data.entities.TocRule
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import com.lanrolor.fantasyhouse.data.entities.ShowBookGroup
import com.lanrolor.fantasyhouse.help.AppConfig
import com.lanrolor.fantasyhouse.ui.book.read.ReadBookActivity
import com.lanrolor.fantasyhouse.ui.book.search.SearchInputActivity
import com.lanrolor.fantasyhouse.ui.main.adapter.SSBaseBookshelfAdapter
import com.lanrolor.fantasyhouse.ui.main.adapter.SSBookshelfListAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.lanrolor.fantasyhouse.utils.putPrefInt
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

/** The bookshelf tab as MainActivity shows it, on books written through the app's DAOs. */
@RunWith(RobolectricTestRunner::class)
class SSBookshelfFragmentTest {

    /**
     * Set by start. Every test calls start before touching activity or shelf.
     */
    private lateinit var activity: MainActivity
    private lateinit var shelf: SSBookshelfFragment
    /**
     * A getter, so each access finds the RecyclerView again and sees its current adapter and
     * layout manager.
     */
    private val rv get() = shelf.requireView().findViewById<RecyclerView>(R.id.rv_bookshelf)

    /** Runs the main looper until the condition holds (or a moment, without one), with the IO threads. */
    private fun idle(until: (() -> Boolean)? = null) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            // With a condition, this returns as soon as the condition holds. Without one, the
            // elvis falls back to it >= 10, so the looper is idled 11 times with 10 ms sleeps
            // between, giving IO threads time to post results. A condition that never holds fails
            // after 500 rounds.
            if (until?.invoke() ?: (it >= 10)) return
            Thread.sleep(10)
        }
        throw AssertionError("not reached")
    }

    private fun start(vararg books: Book, groups: Array<BookGroup> = arrayOf(BookGroup(1, "fav", 1))) {
        // reading_sex is written before the activity is built, so it is already stored when
        // MainActivity starts.
        RuntimeEnvironment.getApplication().putPrefInt("reading_sex", 0)
        // Groups and books are in the database before the activity is built, so the shelf's first
        // load already sees them.
        App.db.bookGroupDao.insert(*groups)
        App.db.bookDao.insert(*books)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // single() fails unless the activity holds exactly one bookshelf fragment.
        shelf = activity.supportFragmentManager.fragments.filterIsInstance<SSBookshelfFragment>().single()
        // With no books, the wait ends on the first round; otherwise it waits for at least one
        // row.
        idle { (rv.adapter?.itemCount ?: 0) > 0 || books.isEmpty() }
    }

    /** The edit bars are windows of their own: they leave with the test. */
    @After
    fun leaveEditMode() {
        // The isInitialized check covers a test that failed before start assigned shelf.
        if (::shelf.isInitialized) shelf.editMode(false)
    }

    private fun items() = (rv.adapter as SSBaseBookshelfAdapter).items

    /**
     * Scrolls first so a holder gets bound for the position, then waits for it. list defaults to
     * the shelf but can be any RecyclerView, such as the groups dialog's.
     */
    private fun item(position: Int, list: RecyclerView = rv): View {
        list.scrollToPosition(position)
        idle { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Waits for the dialog by tag, clicks the view with the given id inside it, then idles so the
     * click's work runs.
     */
    private fun click(fm: FragmentManager, tag: String, id: Int) {
        idle { fm.findFragmentByTag(tag) != null }
        (fm.findFragmentByTag(tag) as DialogFragment).requireView().findViewById<View>(id).performClick()
        idle()
    }

    /**
     * The edit bars are attached to the window manager rather than the fragment's view tree. So
     * the views held by Robolectric's shadow window manager are searched, and the first one
     * containing the id wins; firstNotNullOf throws if none has it.
     */
    private fun editBar(id: Int): View = Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager)
        .views.firstNotNullOf { it.findViewById<View>(id) }

    /**
     * One belongs to group 1, so it shows only inside the fav group. Two and Three are ungrouped,
     * with order 1 and 2, and are expected in that sequence.
     */
    private val shelfBooks = arrayOf(
        Book(bookUrl = "http://a.example/1", origin = "src", name = "One", author = "A", group = 1),
        Book(bookUrl = "http://a.example/2", origin = "src", name = "Two", author = "B", order = 1),
        Book(bookUrl = "http://a.example/3", origin = "src", name = "Three", author = "C", order = 2)
    )

    @Test
    fun gridAndListShowGroupsUngroupedBooksAndTheAddTile() {
        start(*shelfBooks)
        val shown = items()
        assertEquals("fav", (shown[0] as ShowBookGroup).group.groupName)
        // Expected rows: the fav group at 0, Two and Three at 1 and 2, and the add tile last, at
        // 3.
        assertEquals(listOf("Two", "Three"), shown.filterIsInstance<Book>().map { it.name })
        assertEquals("add", shown.last())
        assertTrue(rv.layoutManager is GridLayoutManager)

        shelf.requireView().findViewById<View>(R.id.iv_grid).performClick()
        idle()
        assertTrue(rv.adapter is SSBookshelfListAdapter)
        assertFalse(rv.layoutManager is GridLayoutManager)
        // Switching layout keeps the same rows; only the adapter class and layout manager change.
        assertEquals(shown, items())
    }

    @Test
    fun tapOpensTheReaderAndTheAddTileTheSearch() {
        start(*shelfBooks)
        // Position 1 is Two, so its bookUrl goes to the reader. Position 3 is the add tile, which
        // opens the search.
        item(1).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ReadBookActivity::class.java.name, intent.component?.className)
        assertEquals("http://a.example/2", intent.getStringExtra("bookUrl"))
        item(3).performClick()
        assertEquals(SearchInputActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun emptyShelfOffersTheSearch() {
        // With no books and no groups, start does not wait for rows, and the empty view is shown
        // instead.
        start(groups = arrayOf())
        val empty = shelf.requireView().findViewById<View>(R.id.bookshelf_empty)
        assertEquals(View.VISIBLE, empty.visibility)
        empty.findViewById<View>(R.id.tv_go_search).performClick()
        assertEquals(SearchInputActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun longPressDeletesTheSelectedBookAfterTheConfirm() {
        start(*shelfBooks)
        // A long press enters edit mode. Deleting then takes the edit bar's delete button followed
        // by the confirm dialog.
        item(1).performLongClick()
        idle()
        assertTrue(shelf.isEditMode)
        editBar(R.id.tv_del).performClick()
        click(shelf.childFragmentManager, "titleConfirmDialog", R.id.tv_confirm)
        // The delete finishes off the main thread, so the database is polled until the row is
        // gone.
        idle { App.db.bookDao.getBook("http://a.example/2") == null }
        assertEquals(null, App.db.bookDao.getBook("http://a.example/2"))
        assertFalse(shelf.isEditMode)
        // Edit mode has ended, and only Three is left among the ungrouped books.
        assertEquals(listOf("Three"), items().filterIsInstance<Book>().map { it.name })
    }

    @Test
    fun backLeavesEditModeFirstAndThenTheApp() {
        start(*shelfBooks)
        item(1).performLongClick()
        idle()
        // The first back press is taken by edit mode. Only the second reaches the activity and
        // finishes it.
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(shelf.isEditMode)
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    /**
     * Waits for the text input dialog, types into its field and confirms through click.
     */
    private fun input(fm: FragmentManager, text: String) {
        idle { fm.findFragmentByTag("textInputDialog") != null }
        val dialog = fm.findFragmentByTag("textInputDialog") as DialogFragment
        dialog.requireView().findViewById<EditText>(R.id.et_input).setText(text)
        click(fm, "textInputDialog", R.id.tv_confirm)
    }

    @Test
    fun moveToANewGroupTakesTheLowestFreeId() {
        // Stored group ids are 1 and 4, so the lowest free id is 2. The new group's last field
        // comes out as 3, one above the 2 of "later".
        start(shelfBooks[1], groups = arrayOf(BookGroup(1, "fav", 1), BookGroup(4, "later", 2)))
        item(0).performLongClick()
        idle()
        editBar(R.id.tv_category).performClick()
        idle()
        val groups = shelf.childFragmentManager.findFragmentByTag("groupsDialog") as GroupsDialog
        val list = groups.requireView().findViewById<RecyclerView>(R.id.rv_groups)
        // Four rows before the new group exists. The row at position 3 opens the input for a new
        // one.
        idle { (list.adapter?.itemCount ?: 0) == 4 }
        item(3, list).performClick()
        input(groups.childFragmentManager, "new")
        idle { App.db.bookGroupDao.getByID(2) != null }
        assertEquals(BookGroup(2, "new", 3), App.db.bookGroupDao.getByID(2))
        // With the new group listed there are five rows, and position 3 is then group 2. Clicking
        // it moves the book there.
        idle { list.adapter!!.itemCount == 5 }
        item(3, list).performClick()
        idle()
        assertEquals(2L, App.db.bookDao.getBook("http://a.example/2")!!.group)
    }

    @Test
    fun newGroupWithAnEmptyNameIsNotMade() {
        // With no custom groups, the category button leads straight to the new-group input on the
        // activity's fragment manager, not to a groups dialog.
        start(shelfBooks[1], groups = arrayOf())
        item(0).performLongClick()
        idle()
        editBar(R.id.tv_category).performClick()
        // A name made of one space must not create a group, so blank names are refused, not only
        // empty ones.
        input(activity.supportFragmentManager, " ")
        assertTrue(App.db.bookGroupDao.customGroup().isEmpty())
    }

    @Test
    fun groupOpensItsBooksAndItsAddTileTheSearch() {
        start(*shelfBooks)
        // Position 0 is the fav group tile. Its dialog lists the group's one book and an add tile,
        // two rows in all.
        item(0).performClick()
        idle { shelf.childFragmentManager.findFragmentByTag("groupBooksDialog") != null }
        val dialog = shelf.childFragmentManager.findFragmentByTag("groupBooksDialog") as GroupBooksDialog
        idle { dialog.adapter.itemCount == 2 }
        assertEquals(listOf("One"), dialog.adapter.items.filterIsInstance<Book>().map { it.name })
        val books = dialog.requireView().findViewById<RecyclerView>(R.id.rv_books)
        idle { books.findViewHolderForAdapterPosition(1) != null }
        books.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(SearchInputActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun pullToRefreshFetchesTheContentsOfWebBooksAndBadgesTheNewChapters() {
        val site = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Any path under /book gets a list of three chapter links, which the source's TocRule
        // reads.
        site.createContext("/book") { exchange ->
            val page = "<ul><li><a href='/c1'>1</a></li><li><a href='/c2'>2</a></li><li><a href='/c3'>3</a></li></ul>"
            val body = page.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        site.start()
        try {
            val origin = "http://127.0.0.1:${site.address.port}"
            App.db.bookSourceDao.insert(BookSource(origin, "site", ruleToc = TocRule("li", "a", "a@href")))
            // The book starts with totalChapterNum 1. After the refresh finds three chapters,
            // lastCheckCount should be 3 - 1 = 2.
            start(Book(bookUrl = "$origin/book", origin = origin, name = "Web", totalChapterNum = 1), groups = arrayOf())
            val refresh = shelf.requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
            // The refresh listener is read by reflection from SwipeRefreshLayout's private field
            // and called directly, as a pull gesture would.
            val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
            // Chapters are checked first and the book row second; each has its own wait, since
            // they may land at different moments.
            idle { App.db.bookChapterDao.getChapterCount("$origin/book") == 3 }
            idle { App.db.bookDao.getBook("$origin/book")!!.lastCheckCount == 2 }
            assertEquals(3, App.db.bookDao.getBook("$origin/book")!!.totalChapterNum)
        } finally {
            site.stop(0)
        }
    }

    @Test
    fun nightButtonSwitchesTheTheme() {
        start(*shelfBooks)
        // The current flag is read first, so the test holds whichever theme the run starts in.
        val night = AppConfig.isNightTheme
        shelf.requireView().findViewById<View>(R.id.iv_night).performClick()
        assertEquals(!night, AppConfig.isNightTheme)
    }
}
