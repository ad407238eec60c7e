/*
 * Runs the community tab, reached through MainActivity, against a local server started once from
 * the repository's stub data, plus small HttpServers that play a book site. community builds the
 * activity, switches the bottom bar and returns the tab's fragment. The page, shown and at helpers
 * wait through awaitUntil for child fragments, adapter rows and bound holders before the tests
 * read them. The tests cover book lists by tag and their details with the shelf button, reading
 * added books through a matching enabled source, reviews and one book's reviews, the view model's
 * paging, and an unknown list id.
 */
package com.lanrolor.fantasyhouse.ui.main.community

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanrolor.fantasyhouse.awaitUntil
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.data.entities.Book
import com.lanrolor.fantasyhouse.data.entities.BookSource
import com.lanrolor.fantasyhouse.data.entities.ContentRule
import com.lanrolor.fantasyhouse.data.entities.SearchRule
import com.lanrolor.fantasyhouse.data.entities.TocRule
import com.lanrolor.fantasyhouse.ui.book.read.ReadBookActivity
import com.lanrolor.fantasyhouse.ui.book.search.SearchInputActivity
import com.lanrolor.fantasyhouse.ui.main.SSBookshelfFragment
import com.lanrolor.fantasyhouse.ui.main.adapter.SSBaseBookshelfAdapter
import com.lanrolor.fantasyhouse.ui.main.MainActivity
import com.lanrolor.fantasyhouse.ui.main.community.data.BookList
import com.lanrolor.fantasyhouse.ui.main.community.data.BookListInfo
import com.lanrolor.fantasyhouse.ui.main.community.data.BookReview
import com.lanrolor.fantasyhouse.ui.main.community.data.UserBookReview
import com.lanrolor.fantasyhouse.ui.main.community.viewmodel.BookListViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import com.lanrolor.fantasyhouse.utils.putPrefInt
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.file.Files

/** The community tab against the server replacement, reached from MainActivity's bottom bar. */
@RunWith(RobolectricTestRunner::class)
class CommunityTest {

    companion object {
        private lateinit var server: LocalServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Data is read from the stub directory, while the state directory is a fresh temp dir,
            // so anything the server writes stays out of the repository.
            server = LocalServer.start(File("stubs/localserver/data"), Files.createTempDirectory("community").toFile())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    private lateinit var activity: MainActivity

    /**
     * reading_sex is set before the activity is built. The tab's fragment appears only after the
     * selection is handled, so the wait comes before the lookup.
     */
    private fun community(): CommunityFragment {
        RuntimeEnvironment.getApplication().putPrefInt("reading_sex", 0)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.menu_tab_community
        awaitUntil { activity.supportFragmentManager.fragments.any { it is CommunityFragment } }
        return activity.supportFragmentManager.fragments.filterIsInstance<CommunityFragment>().single()
    }

    /**
     * Matches the exact class, not subclasses, and waits until the child has a view, so the
     * caller's requireView does not throw.
     */
    private inline fun <reified F : androidx.fragment.app.Fragment> androidx.fragment.app.Fragment.page(): F {
        awaitUntil { childFragmentManager.fragments.any { it.javaClass == F::class.java && it.view != null } }
        return childFragmentManager.fragments.first { it.javaClass == F::class.java } as F
    }

    /**
     * Waits for at least count rows and returns every item the adapter holds, including any
     * leading row that is not data. The cast requires the app's RecyclerAdapter.
     */
    private fun RecyclerView.shown(count: Int): List<Any?> {
        awaitUntil { (adapter?.itemCount ?: 0) >= count }
        @Suppress("UNCHECKED_CAST")
        return (adapter as com.lanrolor.fantasyhouse.base.adapter.RecyclerAdapter<Any?, *>).items
    }

    /**
     * Waits until a holder is bound at the position and returns its item view.
     */
    private fun RecyclerView.at(position: Int): View {
        awaitUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun listsOfTheDefaultTagThenAnotherTagThenDetailsAndAddToShelf() {
        val lists = community().page<BookListFragment>()
        val hottest = lists.page<HottestFragment>().requireView().findViewById<RecyclerView>(R.id.rv_book_list)
        // The default tag's hottest page shows two lists.
        assertEquals(listOf("刀剑江湖", "奇幻入门"), hottest.shown(2).map { (it as BookList).title })

        // The filter button opens the tag list. Position 2 is the third of three tags, and its
        // single list replaces the two.
        lists.requireView().findViewById<View>(R.id.tv_filtrate).performClick()
        val tags = lists.requireView().findViewById<RecyclerView>(R.id.rv_tag)
        awaitUntil { (tags.adapter?.itemCount ?: 0) == 3 }
        tags.at(2).performClick()
        awaitUntil { hottest.adapter!!.itemCount == 1 }
        assertEquals(listOf("慢慢读的故事"), hottest.shown(1).map { (it as BookList).title })

        hottest.at(0).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        // Robolectric only records the started intent, so the details activity is built from it by
        // hand.
        val details = Robolectric.buildActivity(BookListDetailsActivity::class.java, intent).setup().get()
        val fragment = details.supportFragmentManager.fragments.filterIsInstance<BookListDetailsFragment>().single()
        val books = fragment.requireView().findViewById<RecyclerView>(R.id.rv_book)
        // shown(3) waits for three rows, and drop(1) skips the first, which holds no book; the
        // other two are the list's books.
        assertEquals(listOf("春日来信", "长安书简"), books.shown(3).drop(1).map { (it as BookListInfo).bookname })

        // A lambda, so each call looks the row up again after the shelf state changes and the row
        // is rebound.
        val button = { books.at(1).findViewById<TextView>(R.id.tv_bookshelf) }
        button().performClick()
        // The first click stores the book, found by name and author, and relabels the button; the
        // second click removes it.
        awaitUntil { App.db.bookDao.getBook("春日来信", "南乔") != null }
        awaitUntil { button().text == details.getString(R.string.on_shelf) }
        button().performClick()
        awaitUntil { App.db.bookDao.getBook("春日来信", "南乔") == null }
        assertNull(App.db.bookDao.getBook("春日来信", "南乔"))
    }

    /** A site on this machine that has 春日来信 and no other book. */
    private fun letterSite() = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // One context at "/" catches every path. /search returns a result only when the decoded
        // query contains 春日, and an empty page otherwise. /book lists two chapter links, and any
        // other path returns the chapter text.
        createContext("/") { exchange ->
            val body = when (exchange.requestURI.path) {
                "/search" -> if ("春日" in URLDecoder.decode(exchange.requestURI.rawQuery, "UTF-8")) "<div class=b><a href=/book>春日来信</a><i>南乔</i></div>" else ""
                "/book" -> "<ul><li><a href=/c1>第一封</a><li><a href=/c2>第二封</a></ul>"
                else -> "<div id=content><p>春分那天，信到了。</p></div>"
            }.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        // HttpServer's start, so the site is serving by the time letterSite returns.
        start()
    }

    @Test
    fun bookAddedFromAListIsReadFromAnEnabledSourceThatHasItElseTheErrorShows() {
        val site = letterSite()
        try {
            community()
            // Waits until sources written during startup are in the table before the test adds its
            // own.
            awaitUntil { App.db.bookSourceDao.all.isNotEmpty() }
            val url = "http://127.0.0.1:${site.address.port}/"
            App.db.bookSourceDao.insert(BookSource(url, "Letters", searchUrl = "search?q={{key}}",
                ruleSearch = SearchRule("div.b", "a", "i", "a@href"), ruleToc = TocRule("li a", "@text", "@href"), ruleContent = ContentRule("#content p")))
            // List id 3 is opened directly. Its details show the two books that are added below,
            // at rows 1 and 2.
            val intent = android.content.Intent(activity, BookListDetailsActivity::class.java).putExtra("book_list", BookList(id = 3))
            val details = Robolectric.buildActivity(BookListDetailsActivity::class.java, intent).setup().get()
            val books = details.supportFragmentManager.fragments.filterIsInstance<BookListDetailsFragment>().single()
                .requireView().findViewById<RecyclerView>(R.id.rv_book)
            books.shown(3)
            // One at a time, as a hand taps: a shelf book's key is its millisecond of adding.
            listOf("春日来信" to "南乔", "长安书简" to "白露").forEachIndexed { index, (name, author) ->
                books.at(index + 1).findViewById<View>(R.id.tv_bookshelf).performClick()
                awaitUntil { App.db.bookDao.getBook(name, author) != null }
            }

            // Switching tabs shows the shelf, where both added books are expected.
            activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.menu_tab_bookshelf
            val shelf = activity.supportFragmentManager.fragments.filterIsInstance<SSBookshelfFragment>().single()
                .requireView().findViewById<RecyclerView>(R.id.rv_bookshelf)
            fun read(name: String): String {
                // A lambda, so each check reads the current items; the row is found by book name.
                val position = { (shelf.adapter as SSBaseBookshelfAdapter).items.indexOfFirst { (it as? Book)?.name == name } }
                awaitUntil { position() >= 0 }
                shelf.at(position()).performClick()
                // The reader is built from the recorded intent and destroyed after reading, so
                // each book gets its own reader.
                val reader = Robolectric.buildActivity(ReadBookActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
                val text = { reader.get().binding.readView.pageBinding.contentTextView.page.text }
                // The page text reads loading until content arrives or an error replaces it.
                awaitUntil { text() != activity.getString(R.string.loading) }
                return text().also { reader.pause().stop().destroy() }
            }
            // The first book is found by the local site's search, so its chapter text comes back
            // and its origin becomes the site URL. The second has no match, so its page shows the
            // load error, checked by prefix because the formatted message continues with a detail.
            assertEquals("春分那天，信到了。", read("春日来信"))
            assertEquals(url, App.db.bookDao.getBook("春日来信", "南乔")!!.origin)
            assertTrue(read("长安书简").startsWith(activity.getString(R.string.load_content_error, "")))
        } finally {
            site.stop(0)
        }
    }

    @Test
    fun searchEntryThenReviewsNewestFirstThenOneBooksReviews() {
        val community = community()
        community.requireView().findViewById<View>(R.id.tv_search).performClick()
        assertEquals(SearchInputActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // Setting currentItem to 1 moves the pager to the reviews page.
        community.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp_community).currentItem = 1
        val reviews = community.page<BookReviewFragment>().requireView().findViewById<RecyclerView>(R.id.rv_book_review)
        // Five reviews, ids 5 down to 1, newest first.
        assertEquals(listOf(5, 4, 3, 2, 1), reviews.shown(5).map { (it as BookReview).commentid })

        // Tapping the first review opens a fragment on the activity's manager with that book's
        // reviews: ids 5, 2 and 1.
        reviews.at(0).performClick()
        awaitUntil { activity.supportFragmentManager.fragments.any { it is UserBookReviewFragment && it.view != null } }
        val user = activity.supportFragmentManager.fragments.filterIsInstance<UserBookReviewFragment>().single()
        val list = user.requireView().findViewById<RecyclerView>(R.id.rv_book_review)
        assertEquals(listOf(5, 2, 1), list.shown(3).map { (it as UserBookReview).commentid })
    }

    @Test
    fun listPagesEndAtAnEmptyPageAndTheTagsLeadWithAll() = runBlocking {
        // The view model is used directly with pageSize 1, so each first() on bookListFlow fetches
        // the next one-item page of type 22.
        val model = BookListViewModel(RuntimeEnvironment.getApplication())
        model.typeId = 22
        model.pageSize = 1
        val first = model.bookListFlow.first()
        // Only the first page's typeList is read, and it begins with 全部.
        assertEquals(listOf("全部", "男生书单", "女生书单"), first.typeList!!.map { it.name })
        assertEquals(listOf("刀剑江湖"), first.booklistList.map { it.title })
        assertEquals(listOf("奇幻入门"), model.bookListFlow.first().booklistList.map { it.title })
        // isComplete stays false after a full page and turns true once the third call returns an
        // empty one.
        assertFalse(model.isComplete)
        assertTrue(model.bookListFlow.first().booklistList.isEmpty())
        assertTrue(model.isComplete)
    }

    @Test
    fun unknownListShowsTheError() {
        // Id 99 is absent from the stub data, so loading fails and a toast with load_failed is
        // expected.
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), BookListDetailsActivity::class.java)
            .putExtra("book_list", BookList(id = 99))
        Robolectric.buildActivity(BookListDetailsActivity::class.java, intent).setup()
        awaitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.load_failed), ShadowToast.getTextOfLatestToast())
    }
}
