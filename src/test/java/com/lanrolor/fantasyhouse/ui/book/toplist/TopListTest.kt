/*
 * Drives the top-list screen end to end against a local HTTP server fed with temporary data. A
 * class-level setup writes a tag file and 25 generated books and starts the server, and a
 * class-level teardown stops it. The single test opens the activity for gender 1 and waits on the
 * main looper until the tag adapter and then the first tag's page are filled. It then triggers a
 * load-more to fetch the remaining books and clicks the first row to check the book-info intent.
 * waitFor is the polling step that every asynchronous check goes through.
 */
package com.lanrolor.fantasyhouse.ui.book.toplist

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.ui.book.info.BookInfoActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import java.io.File
import java.nio.file.Files
import localserver.LocalServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The top lists by gender and tag, from the local server's /classification endpoints. */
@RunWith(RobolectricTestRunner::class)
class TopListTest {
    /**
     * The server is shared by every test in the class, so it lives in the companion, is started
     * once before the first test and is stopped after the last.
     */
    companion object {
        private lateinit var server: LocalServer

        /** The server's tags, and 25 books under the first male tag, hottest first. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Each run gets a fresh temp directory, so the generated books.json never carries
            // over. tags.json is copied by a relative path, so the working directory must be the
            // module root.
            val data = Files.createTempDirectory("toplist").toFile()
            File("stubs/localserver/data/tags.json").copyTo(File(data, "tags.json"))
            // Book i, for i from 1 to 25, gets num = 1000 - i: book 1 (999) ranks hottest and book
            // 25 (975) coolest. Every book carries tag "101", the id the test looks up later.
            // joinToString with "[" and "]" wraps the 25 objects into one JSON array.
            File(data, "books.json").writeText((1..25).joinToString(",", "[", "]") {
                """{"bookid":$it,"bookName":"书$it","author":"作者$it","intro":"简介$it","imgurl":"","num":${1000 - it},"tags":["101"]}"""
            })
            // A second temp directory serves as the server's state directory, kept apart from the
            // data it reads.
            server = LocalServer.start(data, Files.createTempDirectory("state").toFile())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    /**
     * Polls up to 500 times. Each round advances the main looper's clock by 100 ms so posted and
     * delayed tasks run, checks the condition, then sleeps 10 ms so background threads can
     * deliver. If the condition never holds, it fails with "timed out".
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun maleTagListsItsTagsAndTheFirstTagsBooksPageByPage() {
        val activity = Robolectric.buildActivity(TopListActivity::class.java, Intent().putExtra("sex", 1))
            .setup().get()
        // A count of 3 means the server's tags have reached the tag adapter.
        waitFor { activity.adapter.itemCount == 3 }
        assertEquals(listOf("玄幻", "武侠", "历史"), (1..3).map { activity.adapter.getItemData(it).title })
        // The pager shows the first tag: position 1, after the loop's copy of the last one.
        assertEquals(1, activity.binding.vpTopList.currentItem)

        // The pager's pages are told apart by their "id" argument. "101" is the tag all generated
        // books carry.
        val page = activity.supportFragmentManager.fragments.filterIsInstance<TopListFragment>()
            .first { it.arguments?.getString("id") == "101" }
        // The first page holds 20 of the 25 books, and book 1 leads because it has the highest
        // num.
        waitFor { page.adapter.items.size == 20 }
        assertEquals("书1", page.adapter.items.first().bookName)
        // The layout has no footer to drag here: its load-more listener runs as at the list's end.
        val refresh = page.requireView() as SmartRefreshLayout
        (SmartRefreshLayout::class.java.getDeclaredField("mLoadMoreListener").apply { isAccessible = true }
            .get(refresh) as OnLoadMoreListener).onLoadMore(refresh)
        // Load-more appends the remaining 5 books, making 25.
        waitFor { page.adapter.items.size == 25 }

        val list = page.requireView().findViewById<RecyclerView>(R.id.rv_top_list)
        // The list fills its page and shows the tag's books.
        shadowOf(Looper.getMainLooper()).idle()
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("书1", first.findViewById<TextView>(R.id.text_view_book_name).text.toString())
        first.performClick()
        // The started intent carries the generated name, author and intro of book 1, plus the
        // source tag "source_discover".
        val info: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(BookInfoActivity::class.java.name, info.component?.className)
        assertEquals(listOf("书1", "作者1", "简介1", "source_discover"),
            listOf("name", "author", "intro", "source").map { info.getStringExtra(it) })
    }
}
