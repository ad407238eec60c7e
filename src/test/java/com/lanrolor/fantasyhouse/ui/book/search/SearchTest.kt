/*
 * Robolectric tests of searching and of the book page, run against an HTTP server started once per
 * class on a free local port. Before each test three sources pointing at that server are inserted,
 * two enabled and one disabled, so results can show that only enabled sources are searched. The
 * server answers a search path with one row per book whose name holds the key, and a numbered book
 * path with an intro and two chapter links, which the CSS rules in source() read. Tests drive the
 * input screen, result screen, engine dialog and book page, polling through awaitUntil for work
 * that ends off the main thread; one test readies the static ad layer first and checks a banner
 * and its exposure event.
 */
package com.lanrolor.fantasyhouse.ui.book.search

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lanrolor.fantasyhouse.awaitUntil
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.data.entities.BookInfoRule
import com.lanrolor.fantasyhouse.data.entities.BookSource
import com.lanrolor.fantasyhouse.data.entities.SearchKeyword
import com.lanrolor.fantasyhouse.data.entities.SearchRule
import com.lanrolor.fantasyhouse.data.entities.TocRule
import com.lanrolor.fantasyhouse.constant.SearchEngine
import com.lanrolor.fantasyhouse.help.AppConfig
import com.lanrolor.fantasyhouse.ui.book.info.BookInfoActivity
import com.lanrolor.fantasyhouse.ui.book.read.ReadBookActivity
import com.lanrolor.fantasyhouse.ui.widget.dialog.SSListSelectDialog
import com.lanrolor.fantasyhouse.awaitAds
import com.lanrolor.fantasyhouse.utils.AdFreeManager
import com.sun.net.httpserver.HttpServer
import com.umeng.analytics.MobclickAgent
import java.net.InetSocketAddress
import java.net.URLDecoder
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Searching from the input screen over book sources that a site on this machine serves, and the
 * book page that a result opens.
 */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    companion object {
        /** Two books by name and author; each site lists the books whose name holds the key. */
        private val books = listOf("星河剑影" to "青石", "星河旧梦" to "南风")
        /**
         * Shared by every test in the class and stopped once after the last.
         */
        private lateinit var site: HttpServer

        @BeforeClass
        @JvmStatic
        fun startSite() {
            // Port 0 takes any free port; source() reads the real one from site.address.
            site = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            site.createContext("/") { exchange ->
                val path = exchange.requestURI.path
                // The raw query's text after q= is URL-decoded so a Chinese key compares with the
                // names; without a query the key is empty, and every name holds the empty string.
                val key = URLDecoder.decode(exchange.requestURI.rawQuery?.substringAfter("q=") ?: "", "UTF-8")
                // A numeric last segment selects a book page, for example /one/book/1 gives index
                // 1; any other path leaves it null.
                val index = path.substringAfterLast('/').toIntOrNull()
                val body = when {
                    // Links are relative, so from /one/search the second book resolves to
                    // /one/book/1, under the same source's path.
                    path.endsWith("/search") -> books.withIndex().filter { key in it.value.first }
                        .joinToString("") { (i, b) -> "<div class=b><a class=n href=book/$i>${b.first}</a><i>${b.second}</i></div>" }
                    // The chapter links are relative too; the second, last in the list, is the
                    // title the book page shows as latest.
                    index != null -> "<p>${books[index].first}的简介</p><ul><li><a href=c1>第一章</a><li><a href=c2>第二章</a></ul>"
                    else -> null
                }
                // Any other path gets an empty 404.
                val bytes = body?.toByteArray() ?: ByteArray(0)
                exchange.sendResponseHeaders(if (body == null) 404 else 200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            site.start()
        }

        @AfterClass
        @JvmStatic
        fun stopSite() = site.stop(0)
    }

    /**
     * Each source lives under its own path on the same site, so both enabled ones return the same
     * two books. In these rules an attribute follows the last @, and the chapter rules have
     * nothing before it, so they read the matched link itself.
     */
    private fun source(name: String) = BookSource(
        bookSourceUrl = "http://localhost:${site.address.port}/$name/", bookSourceName = name,
        searchUrl = "search?q={{key}}",
        ruleSearch = SearchRule(bookList = "div.b", name = "a.n", author = "i", bookUrl = "a.n@href"),
        ruleBookInfo = BookInfoRule(intro = "p"),
        ruleToc = TocRule(chapterList = "li a", chapterName = "@text", chapterUrl = "@href")
    )

    @Before
    fun addSources() {
        // The disabled source matches every path as well; any row from it would break the counts
        // below.
        App.db.bookSourceDao.insert(source("one"), source("two"), source("off").apply { enabled = false })
    }

    private fun RecyclerView.clickItem(position: Int) {
        // A fixed size and a manual layout make view holders exist without a window, since
        // findViewHolderForAdapterPosition returns null for items never laid out.
        measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 800, 2000)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun typedKeyOpensResultsFromEnabledSourcesAndATapOpensTheBook() {
        val input = Robolectric.buildActivity(SearchInputActivity::class.java).setup().get()
        input.binding.appBar.etSearch.setText("星河")
        input.binding.appBar.tvSearch.performClick()
        // The input screen only starts the result screen, so the result screen is built from the
        // captured intent.
        val results = shadowOf(input).nextStartedActivity
        assertEquals(SearchResultActivity::class.java.name, results.component?.className)
        assertEquals("星河", results.getStringExtra("key"))

        val activity = Robolectric.buildActivity(SearchResultActivity::class.java, results).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<SearchBookFragment>().single()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_books)
        // The search runs off the main thread and ends by setting this flag to false.
        awaitUntil { fragment.viewModel.isSearchLiveData.value == false }
        // Both enabled sources have both books: one row each, kept once per source.
        val adapter = list.adapter as SearchAdapter
        assertEquals(books.map { it.first }.toSet(), adapter.items.map { it.name }.toSet())
        assertEquals(2, adapter.itemCount)
        assertEquals(2, App.db.searchBookDao.getChangeSourceSearch("星河剑影", "青石").size)
        // A key's first search counts its usage as 1.
        assertEquals(1, App.db.searchKeywordDao.get("星河")?.usage)

        // Row order is not fixed, so the row is found by name.
        list.clickItem(adapter.items.indexOfFirst { it.name == "星河剑影" })
        lateinit var info: Intent
        // The book page is started asynchronously, so the intent is polled and captured into info.
        awaitUntil { shadowOf(activity).nextStartedActivity?.also { info = it } != null }
        assertEquals(BookInfoActivity::class.java.name, info.component?.className)
        assertEquals("星河剑影", info.getStringExtra("name"))
        assertEquals("青石", info.getStringExtra("author"))
    }

    @Test
    fun searchBannerShowsTheStandInsAdInItsContainerAndReportsItsExposure() {
        // Earlier tests of this JVM may leave ad-free time.
        AdFreeManager.cancelAdFree(false)
        awaitAds()
        // Counting from here leaves out events earlier tests recorded.
        val before = MobclickAgent.getEvents().size
        val input = Robolectric.buildActivity(SearchInputActivity::class.java).setup().get()
        val ads = ArrayList<View>()
        // findViewsWithText fills the list in place; polling stops once a view reading Ad is
        // inside the ad frame.
        awaitUntil { ads.apply { input.binding.adFrame.findViewsWithText(this, "Ad", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
        assertTrue(ads.single().isShown)
        assertEquals(1, MobclickAgent.getEvents().drop(before).count { it.id == "ad_banner_exposure" })
    }

    @Test
    fun historyListsPastKeysReopensThemAndClears() {
        // Usages 1 and 3: the list puts the higher one first.
        App.db.searchKeywordDao.insert(SearchKeyword("剑", 1), SearchKeyword("星河", 3))
        val input = Robolectric.buildActivity(SearchInputActivity::class.java).setup().get()
        val history = input.binding.rvHistoryKey
        awaitUntil { history.adapter!!.itemCount == 2 }
        assertEquals("星河", (history.adapter as HistoryKeyAdapter).items.first().word)
        history.clickItem(0)
        val results = shadowOf(input).nextStartedActivity
        // A history tap marks where the search came from in the from extra.
        assertEquals(listOf("星河", "搜索历史"), listOf("key", "from").map { results.getStringExtra(it) })

        input.binding.tvClearHistory.performClick()
        // Clearing empties the list asynchronously.
        awaitUntil { history.adapter!!.itemCount == 0 }
    }

    @Test
    fun chosenEngineIsStoredAndTheWebTabLoadsItsQuery() {
        val controller = Robolectric.buildActivity(SearchResultActivity::class.java,
            Intent().putExtra("key", "星河")).setup()
        val activity = controller.get()
        activity.binding.appBar.ivSelectBrowser.performClick()
        // Lets the dialog fragment be added before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("listSelectDialog") as SSListSelectDialog
        // Choosing the item at position 3 and confirming must store ENGINE_SG.
        dialog.requireView().findViewById<RecyclerView>(R.id.rv_list).clickItem(3)
        dialog.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SearchEngine.ENGINE_SG, AppConfig.aboutSearchEngine)
        val about = activity.supportFragmentManager.fragments.filterIsInstance<SearchAboutFragment>().single()
        val browser = about.requireView().findViewById<WebView>(R.id.browser)
        assertEquals(activity.getString(R.string.sougou_query, "星河"), shadowOf(browser).lastLoadedUrl)

        // A new search from the input screen brings this one back with its key.
        controller.newIntent(Intent().putExtra("key", "剑"))
        // Runs the posted work that handles the new intent before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("剑", activity.binding.appBar.etSearch.text.toString())
        assertEquals(activity.getString(R.string.sougou_query, "剑"), shadowOf(browser).lastLoadedUrl)
    }

    @Test
    fun bookPageShowsTheBookAndItsSourcesAndGoesOnTheShelf() {
        val activity = Robolectric.buildActivity(BookInfoActivity::class.java,
            Intent().putExtra("name", "星河剑影").putExtra("author", "青石")).setup().get()
        // loadInfo posts the filled book before the latest chapter, so once the chapter shows, the
        // intro is set too.
        awaitUntil { activity.binding.tvLasted.text == "第二章" }
        assertEquals("星河剑影的简介", activity.binding.tvIntro.findViewById<TextView>(R.id.tv_intro_text).text)
        // Only the two enabled sources found the book.
        assertEquals(2, activity.binding.rvBookSources.adapter!!.itemCount)
        activity.binding.tvRead.performClick()
        lateinit var read: Intent
        awaitUntil { shadowOf(activity).nextStartedActivity?.also { read = it } != null }
        assertEquals(ReadBookActivity::class.java.name, read.component?.className)
        // Reading a book that is not on the shelf stores it hidden before the reader starts.
        assertEquals(true, App.db.bookDao.getBook(read.getStringExtra("bookUrl")!!)?.hide)
        activity.binding.tvShelf.performClick()
        // The check state changes at once, while the database write is awaited below.
        assertTrue(activity.binding.tvShelf1.isChecked)
        awaitUntil { App.db.bookDao.getBook("星河剑影", "青石")?.hide == false }

        // The shelved book moves to its other source with that source's details.
        val shelved = App.db.bookDao.getBook("星河剑影", "青石")!!
        val sources = (activity.binding.rvBookSources.adapter as BookInfoActivity.SourceAdapter).items
        // Chooses the source the shelved copy does not use; changeTo replaces the shelf row with
        // that source's book and stores the intro that loadInfo fills.
        activity.binding.rvBookSources.clickItem(sources.indexOfFirst { it.origin != shelved.origin })
        awaitUntil { App.db.bookDao.getBook("星河剑影", "青石")?.takeIf { it.origin != shelved.origin }?.intro == "星河剑影的简介" }
    }

    @Test
    fun aBookNoSourceHasShowsNotFound() {
        // No source lists this name, so no results are stored or found and the book comes out
        // null.
        val activity = Robolectric.buildActivity(BookInfoActivity::class.java,
            Intent().putExtra("name", "无此书").putExtra("author", "无名")).setup().get()
        awaitUntil { activity.binding.tvNotBook.isVisible }
    }
}
