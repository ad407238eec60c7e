package com.lanrolor.fantasyhouse.ui.book.read

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lanrolor.fantasyhouse.awaitUntil
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.data.entities.Book
import com.lanrolor.fantasyhouse.data.entities.BookChapter
import com.lanrolor.fantasyhouse.data.entities.BookSource
import com.lanrolor.fantasyhouse.data.entities.ContentRule
import com.lanrolor.fantasyhouse.data.entities.ReplaceRule
import com.lanrolor.fantasyhouse.data.entities.TocRule
import com.lanrolor.fantasyhouse.help.IntentDataHelp
import com.lanrolor.fantasyhouse.service.BaseReadAloudService
import com.lanrolor.fantasyhouse.service.TTSReadAloudService
import com.lanrolor.fantasyhouse.service.help.ReadBook
import com.lanrolor.fantasyhouse.ui.book.read.config.ReadAloudDialog
import com.lanrolor.fantasyhouse.ui.book.read.config.ReadingSpeedDialog
import com.lanrolor.fantasyhouse.ui.book.read.config.SSMoreReadSettingDialog
import com.lanrolor.fantasyhouse.ui.widget.seekbar.ASeekBar
import com.lanrolor.fantasyhouse.utils.getPrefInt
import com.lanrolor.fantasyhouse.ui.book.info.BookInfoChapterListActivity
import com.lanrolor.fantasyhouse.ui.book.toc.BookmarkFragment
import com.lanrolor.fantasyhouse.ui.book.toc.ChapterListFragment
import com.lanrolor.fantasyhouse.ui.book.toc.ChapterListActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowTextToSpeech
import java.time.Duration
import java.net.InetSocketAddress

/**
 * The reader on a book of a small site served on this machine: it opens at the saved place, turns
 * chapters, keeps the place, and its TOC and menu entries work.
 */
@RunWith(RobolectricTestRunner::class)
class ReadBookActivityTest {

    companion object {
        private lateinit var server: HttpServer
        lateinit var site: String
        /**
         * 80 lines make Chapter 2 span several pages, so the saved position lands beyond the first
         * page.
         */
        val chapterTwo = (1..80).joinToString("\n") { "Line $it of the second chapter." }
        /**
         * Volatile because the server's handler thread reads it while a test changes it; putBook
         * resets it to 4 before every test.
         */
        @Volatile var chapters = 4

        @BeforeClass
        @JvmStatic
        fun serve() {
            val pages = mapOf("/c1" to "Chapter one text.", "/c2" to chapterTwo, "/c3" to "Chapter three text.")
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            server.createContext("/") { exchange ->
                val text = pages[exchange.requestURI.path]
                // For /book, the number of links follows chapters at request time. For other
                // paths, each line of the page text becomes its own p element. A path outside
                // pages, such as /c4, gets "gone".
                val body = (if (exchange.requestURI.path == "/book") (1..chapters).joinToString("") { "<a href=\"/c$it\">Chapter $it</a>" } else text?.lines()?.joinToString("") { "<p>$it</p>" }?.let { "<div id=\"content\">$it</div>" }
                    ?: "gone").toByteArray()
                // /book is always 200 although it is not in pages. Every other missing path is a
                // 404, which the reader then shows for chapter 4.
                exchange.sendResponseHeaders(if (text == null && exchange.requestURI.path != "/book") 404 else 200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            server.start()
            site = "http://127.0.0.1:${server.address.port}"
        }

        @AfterClass
        @JvmStatic
        fun stop() = server.stop(0)
    }

    private lateinit var book: Book

    @Before
    fun putBook() {
        // The companion value outlives a single test, and the outside-book test raises it to 5.
        chapters = 4
        App.db.bookSourceDao.insert(
            BookSource(site, "Test site", ruleToc = TocRule("a", "@text", "@href"), ruleContent = ContentRule("#content p"))
        )
        book = Book(bookUrl = "$site/book", origin = site, name = "Tide", author = "Wren", durChapterIndex = 1)
        book.durChapterPos = chapterTwo.indexOf("Line 60")
        App.db.bookDao.insert(book)
        // Rows 0 to 3 point at /c1 to /c4, so each index is one less than the number in the URL
        // and the title.
        App.db.bookChapterDao.insert(*(1..4).map { BookChapter("$site/c$it", "Chapter $it", book.bookUrl, it - 1) }.toTypedArray())
    }

    private fun open(book: Book = this.book, vararg extras: Pair<String, Any>): ActivityController<ReadBookActivity> {
        val intent = Intent(App.INSTANCE, ReadBookActivity::class.java)
            .putExtra("bookUrl", book.bookUrl).putExtra("key", IntentDataHelp.putData(book))
        // Booleans keep their type; every other extra is sent as its string form.
        extras.forEach { (k, v) -> if (v is Boolean) intent.putExtra(k, v) else intent.putExtra(k, v.toString()) }
        return reader(intent)
    }

    private val readers = mutableListOf<ActivityController<ReadBookActivity>>()

    /** Readers left open would still hear the menu's events. */
    private fun reader(intent: Intent) = Robolectric.buildActivity(ReadBookActivity::class.java, intent).setup().also { readers += it }

    @After
    fun closeReaders() = readers.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }

    private fun ReadBookActivity.shown(): String = binding.readView.pageBinding.contentTextView.page.text

    private fun ReadBookActivity.awaitChapter(title: String) =
        awaitUntil { binding.readView.pageBinding.tvHeaderLeft.text == title && ReadBook.content != null }

    @Test
    fun shelfBookOpensAtItsPlaceTurnsChapterWithReplaceRulesAndReopensThere() {
        // The rule turns "three" into "3", which is why Chapter 3 shows "Chapter 3 text." although
        // the server sends "Chapter three text.".
        App.db.replaceRuleDao.insert(ReplaceRule(pattern = "three", replacement = "3"))
        val controller = open()
        val activity = controller.get()
        activity.awaitChapter("Chapter 2")
        assertTrue(activity.binding.readView.pageIndex > 0)
        assertTrue(activity.shown().contains("Line 60 of"))

        activity.binding.readMenu.binding.tvNextChapter.performClick()
        activity.awaitChapter("Chapter 3")
        assertEquals("Chapter 3 text.", activity.shown())
        // Counting the events first isolates the ones fired by destroying this reader.
        val events = SensorsDataAPI.sharedInstance().events.size
        controller.pause().stop().destroy()
        assertTrue(SensorsDataAPI.sharedInstance().events.drop(events).any {
            // exit_chapter 2 is the index of Chapter 3, where the reader was closed.
            it.getString("event") == "ExitBookContent" && it.getJSONObject("properties").getInt("exit_chapter") == 2
        })
        // The position is saved asynchronously after the close, along with a read record for this
        // device.
        awaitUntil { App.db.bookDao.getBook(book.bookUrl)?.durChapterIndex == 2 }
        assertTrue(App.db.readRecordDao.getReadTime(App.androidId, book.bookUrl) != null)

        // Reopening from the stored row resumes where the first reader left off.
        val again = open(App.db.bookDao.getBook(book.bookUrl)!!).get()
        again.awaitChapter("Chapter 3")
        assertEquals("Chapter 3 text.", again.shown())

        again.binding.readMenu.binding.tvNextChapter.performClick()
        again.awaitChapter("Chapter 4")
        // Chapter 4's page answers 404, and the reader shows that error as the page text.
        assertTrue(again.shown().startsWith("Could not load the chapter: 404"))
    }

    @Test
    fun tocOpensAtTheCurrentChapterAndATapJumpsThere() {
        val activity = open().get()
        activity.awaitChapter("Chapter 2")
        activity.binding.readMenu.binding.ivMenuChapters.performClick()
        // The TOC is started for a result. The test builds ChapterListActivity from that intent
        // and hands its result back with receiveResult.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ChapterListActivity::class.java.name, started.intent.component?.className)

        val toc = Robolectric.buildActivity(ChapterListActivity::class.java, started.intent).setup().get()
        val list = idleUntilView<RecyclerView>(toc, R.id.recycler_view)
        awaitUntil { list.childCount == 4 }
        // Only the current chapter, index 1, carries the check mark.
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById<View>(R.id.iv_checked).visibility)
        assertEquals(View.GONE, list.getChildAt(0).findViewById<View>(R.id.iv_checked).visibility)
        list.getChildAt(0).performClick()
        assertTrue(toc.isFinishing)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(toc).resultIntent)
        activity.awaitChapter("Chapter 1")
        assertEquals("Chapter one text.", activity.shown())
    }

    private fun <T : View> idleUntilView(activity: Activity, id: Int): T {
        var view: T? = null
        // findViewById is retried until the view is inflated, and the lambda both stores and tests
        // the result.
        awaitUntil { view = activity.findViewById(id); view != null }
        return view!!
    }

    private inline fun <reified T> ReadBookActivity.dialog(tag: String): T {
        awaitUntil { supportFragmentManager.findFragmentByTag(tag)?.view != null }
        // T is reified, so the cast is checked here and a wrong dialog type fails at once.
        return supportFragmentManager.findFragmentByTag(tag) as T
    }

    @Test
    fun tapsTurnPagesAcrossChaptersAndTheMiddleShowsTheMenu() {
        val activity = open().get()
        activity.awaitChapter("Chapter 2")
        val readView = activity.binding.readView
        // Taps at 90% of the width turn forward until this last page of Chapter 2 is reached.
        val last = readView.pages.lastIndex
        repeat(last - readView.pageIndex) { tap(readView, 0.9f) }
        assertEquals(last, readView.pageIndex)
        // One more forward tap loads Chapter 3. A tap at 10% then goes back to Chapter 2 and lands
        // on its last page, not its first.
        tap(readView, 0.9f)
        activity.awaitChapter("Chapter 3")
        tap(readView, 0.1f)
        activity.awaitChapter("Chapter 2")
        assertEquals(last, readView.pageIndex)

        assertEquals(View.GONE, activity.binding.readMenu.visibility)
        // While bottomDialog is non-zero, a middle tap leaves the menu hidden; at 0 the same tap
        // shows it.
        activity.bottomDialog = 1
        tap(readView, 0.5f)
        assertEquals(View.GONE, activity.binding.readMenu.visibility)
        activity.bottomDialog = 0
        tap(readView, 0.5f)
        assertEquals(View.VISIBLE, activity.binding.readMenu.visibility)
    }

    private fun tap(view: View, x: Float) {
        // Only an ACTION_UP is sent, at y 10 and x = width × fraction. Idling the looper
        // afterwards lets the page change finish before the next tap.
        val up = android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, view.width * x, 10f, 0)
        view.dispatchTouchEvent(up)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun readAloudSpeaksThePageAtTheChosenRateGoesOnToTheNextChapterAndTheTimerStopsIt() {
        val activity = open().get()
        activity.awaitChapter("Chapter 2")
        activity.binding.readMenu.binding.fabTts.performClick()
        val aloud = activity.dialog<ReadAloudDialog>("readAloud")
        val play = aloud.requireView().findViewById<ImageView>(R.id.iv_play)
        play.performClick()
        // The play click only records a service start, so the service is built from that intent
        // and given the command here.
        val service = Robolectric.buildService(TTSReadAloudService::class.java, shadowOf(App.INSTANCE).nextStartedService)
            .create().startCommand(0, 0)
        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance()
        shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        // Once init succeeds, the first thing spoken is the first line of the shown page.
        assertEquals(activity.binding.readView.textFromPage.lines().first(), shadowOf(tts).lastSpokenText)
        play.performClick()
        deliver(service)
        shadowOf(Looper.getMainLooper()).idle()
        // The second click pauses: nothing more is spoken and the button shows the play icon
        // again.
        assertEquals(1, shadowOf(tts).spokenTextList.size)
        assertEquals(R.drawable.ic_read_aloud_play, shadowOf(play.drawable).createdFromResId)

        aloud.requireView().findViewById<View>(R.id.tv_speed).performClick()
        val speed = activity.dialog<ReadingSpeedDialog>("readingSpeedDialog")
        // The open speed dialog counts as a bottom dialog, the same state that keeps middle taps
        // from showing the menu.
        assertEquals(1, activity.bottomDialog)
        speed.requireView().findViewById<ASeekBar>(R.id.asb_speed).listener!!.onStop(8)
        deliver(service)
        val params = tts.javaClass.getDeclaredField("mParams").apply { isAccessible = true }.get(tts) as Bundle
        // Released at 8, the speed reaches the engine as rate 130 in its private mParams bundle,
        // which is read by reflection.
        assertEquals(130, params.getInt("rate"))

        play.performClick()
        deliver(service)
        awaitUntil { deliver(service); shadowOf(tts).lastSpokenText == "Chapter three text." }
        assertEquals("Line 80 of the second chapter.", shadowOf(tts).spokenTextList.dropLast(1).last())
        play.performClick()
        deliver(service)

        activity.binding.readMenu.binding.fabTts.performClick()
        val again = activity.dialog<ReadAloudDialog>("readAloud")
        again.requireView().findViewById<View>(R.id.tv_timing).performClick()
        awaitUntil { again.childFragmentManager.findFragmentByTag("voiceBookTimingConfigDialog")?.view != null }
        again.childFragmentManager.findFragmentByTag("voiceBookTimingConfigDialog")!!.requireView()
            .findViewById<RadioGroup>(R.id.rg_timing).check(R.id.rb_fifteen_minutes)
        deliver(service)
        assertEquals(15, BaseReadAloudService.timeMinute)
        // The timer runs on the main looper's virtual clock, so the service is still running after
        // 14 minutes and stops itself in the 15th.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(14))
        assertFalse(shadowOf(service.get()).isStoppedBySelf)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        // Destroying the service shuts the TTS engine down and clears isRun.
        service.destroy()
        assertTrue(shadowOf(tts).isShutdown)
        assertFalse(BaseReadAloudService.isRun)
    }

    /** Hands the service the commands sent to it since. */
    private fun deliver(service: ServiceController<TTSReadAloudService>) {
        // Loops until no recorded start is left, handing each intent over in the order the starts
        // were recorded.
        while (true) {
            val intent = shadowOf(App.INSTANCE).nextStartedService ?: return
            service.withIntent(intent).startCommand(0, 0)
        }
    }

    private fun ReadBookActivity.more(item: Int) {
        // Opens the more dialog from the first toolbar item. It waits for three entries, and the
        // tests use position 0 to add a bookmark, 1 to put the book on the shelf and 2 to update
        // the TOC.
        binding.readMenu.binding.titleBar.toolbar.menu.run { performIdentifierAction(getItem(0).itemId, 0) }
        val items = dialog<ReadBookMoreDialog>("readBookMoreDialog").requireView().findViewById<RecyclerView>(R.id.rv_items)
        awaitUntil { items.childCount == 3 }
        items.getChildAt(item).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reads this book's first bookmark row directly with SQL as chapter index, position and
     * content; an empty list means there is none.
     */
    private fun bookmark(): List<Any> = App.db.query(
        "SELECT chapterIndex, chapterPos, content FROM bookmarks WHERE bookUrl = ?", arrayOf(book.bookUrl)
    ).use { if (it.moveToFirst()) listOf(it.getInt(0), it.getInt(1), it.getString(2)) else emptyList() }

    @Test
    fun bookmarkFromTheMoreMenuIsListedEditedAndATapReturnsThere() {
        val activity = open().get()
        activity.awaitChapter("Chapter 2")
        val pos = activity.binding.readView.chapterPos
        activity.more(0)
        // The new bookmark stores chapter index 1, the reader's position and empty content.
        assertEquals(listOf(1, pos, ""), bookmark())
        activity.binding.readMenu.binding.tvNextChapter.performClick()
        activity.awaitChapter("Chapter 3")

        activity.binding.readMenu.binding.ivMenuChapters.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        val toc = Robolectric.buildActivity(ChapterListActivity::class.java, started.intent).setup().get()
        val pager = idleUntilView<ViewPager2>(toc, R.id.view_pager)
        awaitUntil { pager.adapter != null }
        // The second page of the TOC pager holds the bookmarks.
        pager.currentItem = 1
        awaitUntil { toc.supportFragmentManager.fragments.any { it is BookmarkFragment && it.view != null } }
        val fragment = toc.supportFragmentManager.fragments.first { it is BookmarkFragment }
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        awaitUntil { list.childCount == 1 }
        assertEquals("Chapter 2", list.getChildAt(0).findViewById<TextView>(R.id.tv_chapter_name).text)
        assertTrue(list.getChildAt(0).findViewById<TextView>(R.id.tv_book_text).text.contains("Line 60 of"))

        list.getChildAt(0).performLongClick()
        awaitUntil { fragment.childFragmentManager.findFragmentByTag("bookmarkEditDialog")?.view != null }
        val edit = fragment.childFragmentManager.findFragmentByTag("bookmarkEditDialog")!!.requireView()
        // A long press opens the edit dialog. Confirming writes the new text to the row at once,
        // while the list shows it only after it reloads.
        edit.findViewById<EditText>(R.id.et_text).setText("Storm at sea")
        edit.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals("Storm at sea", bookmark()[2])
        awaitUntil { list.getChildAt(0)?.findViewById<TextView>(R.id.tv_content)?.text == "Storm at sea" }

        list.getChildAt(0).performClick()
        assertTrue(toc.isFinishing)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(toc).resultIntent)
        activity.awaitChapter("Chapter 2")
        // Tapping the bookmark returns to its chapter and to the exact saved position.
        assertEquals(pos, activity.binding.readView.chapterPos)
        assertTrue(activity.shown().contains("Line 60 of"))
    }

    @Test
    fun moreMenuPutsABookFromOutsideOnTheShelfAndUpdatesItsToc() {
        // The query part gives a URL that is not stored as a shelf book, yet the handler matches
        // only on the path, so /book still answers it.
        val outside = Book(bookUrl = "$site/book?outside", origin = site, name = "Tide", author = "Wren")
        val activity = open(outside).get()
        activity.awaitChapter("Chapter 1")
        assertFalse(ReadBook.inBookshelf)
        assertEquals(null, App.db.bookDao.getBook(outside.bookUrl))
        activity.more(1)
        assertTrue(ReadBook.inBookshelf)
        // A book put on the shelf is stored with hide false, and the store happens asynchronously.
        awaitUntil { App.db.bookDao.getBook(outside.bookUrl)?.hide == false }

        // With chapters at 5, the /book page now lists a fifth link, and the TOC update stores it
        // at index 4.
        chapters = 5
        activity.more(2)
        awaitUntil { App.db.bookChapterDao.getChapter(outside.bookUrl, 4)?.title == "Chapter 5" }
    }

    @Test
    fun moreSettingsTurnPagesByTheChosenWayAndKeepTheScreenOn() {
        val activity = open().get()
        activity.awaitChapter("Chapter 2")
        activity.binding.readMenu.binding.ivMenuSettings.performClick()
        val settings = activity.dialog<SSMoreReadSettingDialog>("moreReadSetting").requireView()
        settings.findViewById<RadioGroup>(R.id.rg_flip_page).check(R.id.rb_flip_scroll)
        // The scroll option is stored as flipWay 3.
        assertEquals(3, App.INSTANCE.getPrefInt("flipWay"))
        activity.binding.readView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 1f, 10f, 0))
        // In scroll mode a tap near the left edge scrolls the text up, so its translationY becomes
        // negative.
        assertTrue(activity.binding.readView.pageBinding.contentTextView.translationY < 0)

        settings.findViewById<RadioGroup>(R.id.rg_keep_light).check(R.id.rb_brightness_lighting_on)
        shadowOf(Looper.getMainLooper()).idle()
        // The keep-light choice sets FLAG_KEEP_SCREEN_ON on the window once the looper runs.
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
    }

    @Test
    fun bookInfoTocFetchesTheChaptersAndATapOpensTheReaderThere() {
        // The query part gives a URL of its own that /book still serves.
        val found = Book(bookUrl = "$site/book?copy", origin = site, name = "Tide", author = "Wren")
        App.db.bookDao.insert(found)
        val intent = Intent(App.INSTANCE, BookInfoChapterListActivity::class.java).putExtra("bookUrl", found.bookUrl)
        val toc = Robolectric.buildActivity(BookInfoChapterListActivity::class.java, intent).setup().get()
        awaitUntil { toc.supportFragmentManager.fragments.any { it is ChapterListFragment && it.view != null } }
        val adapter = toc.findViewById<RecyclerView>(R.id.recycler_view).adapter as ChapterListFragment.ChapterAdapter
        awaitUntil { adapter.itemCount == 4 }
        // Loading this TOC leaves the stored row with hide true.
        assertEquals(true, App.db.bookDao.getBook(found.bookUrl)?.hide)
        adapter.open(adapter.getItem(2)!!)
        val started = shadowOf(toc).nextStartedActivity
        assertEquals(ReadBookActivity::class.java.name, started.component?.className)
        // Building the reader through reader makes sure it is closed after the test.
        val activity = reader(started).get()
        activity.awaitChapter("Chapter 3")
        assertEquals("Chapter three text.", activity.shown())
    }
}
