/*
 * Opens a book in the reader and ties ReadBook's shared state to ReadView and the menu. ReadBook
 * holds the book, the chapter index, the position and the content. This activity registers as
 * ReadBook.callBack, so loads end in upContent, which pushes the content into ReadView and updates
 * the menu. ReadView reports taps and page turns through its CallBack, and onPageChange copies the
 * page start into ReadBook.durChapterPos, which onPause saves. Bus events add bookmarks, reload
 * the chapter list, restart the screen timeout, and show or hide the read-aloud float window.
 */
package com.lanrolor.fantasyhouse.ui.book.read

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.constant.Status
import com.lanrolor.fantasyhouse.base.BaseActivity
import com.lanrolor.fantasyhouse.data.entities.Book
import com.lanrolor.fantasyhouse.data.entities.Bookmark
import com.lanrolor.fantasyhouse.databinding.ActivityBookReadBinding
import com.lanrolor.fantasyhouse.help.AppConfig
import com.lanrolor.fantasyhouse.help.IntentDataHelp
import com.lanrolor.fantasyhouse.help.ReadBookConfig
import com.lanrolor.fantasyhouse.report.sensors.SensorsCache
import com.lanrolor.fantasyhouse.report.sensors.SensorsExitBookContentHelper
import com.lanrolor.fantasyhouse.service.BaseReadAloudService
import com.lanrolor.fantasyhouse.service.help.ReadAloud
import com.lanrolor.fantasyhouse.service.help.ReadBook
import com.lanrolor.fantasyhouse.ui.book.read.config.ReadAloudDialog
import com.lanrolor.fantasyhouse.ui.book.read.config.ReadTtsControlFloatWindow
import com.lanrolor.fantasyhouse.ui.book.read.config.SSMoreReadSettingDialog
import com.lanrolor.fantasyhouse.ui.book.read.page.ReadView
import com.lanrolor.fantasyhouse.ui.book.toc.ChapterListActivity
import com.lanrolor.fantasyhouse.ui.widget.seekbar.ASeekBar
import com.lanrolor.fantasyhouse.utils.getPrefString
import com.lanrolor.fantasyhouse.utils.gone
import com.lanrolor.fantasyhouse.utils.observeEvent
import com.lanrolor.fantasyhouse.utils.visible

/**
 * The reader. Opens the book of the extra bookUrl from the shelf, or the one handed over under
 * key, at its saved place; a tap in the middle shows the menu.
 */
class ReadBookActivity : BaseActivity<ActivityBookReadBinding>(), ReadView.CallBack,
    ReadBook.CallBack, ReadAloudDialog.CallBack {

    /**
     * Request code matched in onActivityResult to receive the chapter chosen in
     * ChapterListActivity.
     */
    private val requestCodeChapterList = 568
    private val exitHelper = SensorsExitBookContentHelper()
    private val ttsFloatWindow by lazy { ReadTtsControlFloatWindow(this) }
    /**
     * Drops the keep-screen-on flag; keepLight posts this on the decor view as the delayed
     * timeout.
     */
    private val keepLightOff = Runnable { window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) }

    /** The bottom dialogs open now; while any is, a tap on the page leaves the menu as it is. */
    var bottomDialog = 0

    override fun getViewBinding() = ActivityBookReadBinding.inflate(layoutInflater)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val bookUrl = intent.getStringExtra("bookUrl").orEmpty()
        val shelfBook = App.db.bookDao.getBook(bookUrl)
        // A shelf book found by bookUrl wins over one handed over under key; with neither, the
        // activity finishes before any ReadBook state is touched.
        val book = shelfBook ?: IntentDataHelp.getData<Book>(intent.getStringExtra("key")) ?: return finish()
        // Without an explicit extra, the book counts as on the shelf only when it was found there
        // and is not hidden.
        ReadBook.inBookshelf = intent.getBooleanExtra("inBookshelf", shelfBook != null && !shelfBook.hide)
        ReadBook.resetData(book)
        // Set after resetData and before any load, so the loads started below report back to this
        // activity.
        ReadBook.callBack = this
        SensorsCache.entrance = intent.getStringExtra("entrance").orEmpty()
        SensorsCache.resetChapter = true
        exitHelper.startRead(SensorsCache.entrance)
        binding.readView.callBack = this
        binding.readMenu.gone()
        initMenu()
        // upNight ends in upContent, which does nothing while ReadBook.content is still null.
        upNight()
        keepLight()
        observeEvent<Boolean>("addBookmark") { addBookmark() }
        observeEvent<Boolean>("updateChapterList") { ReadBook.loadChapterList() }
        observeEvent<Boolean>("keep_light") { keepLight() }
        // Only PLAY and STOP change the float window; any other state leaves it as it is.
        observeEvent<Int>("aloud_state") { if (it == Status.PLAY) ttsFloatWindow.show(0, 0) else if (it == Status.STOP) ttsFloatWindow.hide() }
        showLoading()
        // With no chapters known, the chapter list is loaded first; otherwise the current
        // chapter's content is loaded directly, with the loading page shown meanwhile.
        if (ReadBook.chapterSize == 0) ReadBook.loadChapterList() else ReadBook.loadContent()
    }

    private fun initMenu() = binding.readMenu.binding.run {
        titleBar.toolbar.title = ReadBook.book?.name
        titleBar.toolbar.menu.add(R.string.more).setOnMenuItemClickListener {
            ReadBook.book?.let { ReadBookMoreDialog.show(supportFragmentManager, it.bookUrl) }
            true
        }
        ivMenuChapters.setOnClickListener { openChapterList() }
        ivMenuNight.setOnClickListener {
            // Flips the global night flag; upNight then redraws the background and, through
            // setContent, the text colour.
            AppConfig.isNightTheme = !AppConfig.isNightTheme
            upNight()
        }
        ivMenuSettings.setOnClickListener { SSMoreReadSettingDialog().show(supportFragmentManager, "moreReadSetting") }
        fabTts.setOnClickListener { ReadAloudDialog().show(supportFragmentManager, "readAloud") }
        tvNextChapter.setOnClickListener { moveToNextChapter() }
        tvPreviousChapter.setOnClickListener { moveToPrevChapter() }
        sbChapters.listener = object : ASeekBar.OnProgressChangeListener {
            // Only releasing the bar jumps, so dragging does not load every chapter it passes.
            override fun onStop(progress: Int) = ReadBook.skipToChapter(progress)
            override fun onProgress(progress: Int) {}
            override fun onStart(progress: Int) {}
        }
    }

    private fun upMenu() = binding.readMenu.binding.run {
        // Example: 10 chapters give a range of 0 to 9; with none, the max stays 0 instead of -1.
        sbChapters.max = (ReadBook.chapterSize - 1).coerceAtLeast(0)
        sbChapters.progress = ReadBook.durChapterIndex
        tvChapterUrl.text = ReadBook.curChapter?.url
    }

    private fun upNight() {
        ReadBookConfig.upBg()
        binding.readView.background = ReadBookConfig.bg
        upContent()
    }

    private fun showLoading() {
        binding.readView.setContent("", getString(R.string.loading), 0)
    }

    override fun upContent() {
        // With no content yet, the current page, such as the loading text, stays in place.
        val content = ReadBook.content ?: return
        binding.readView.setContent(ReadBook.curChapter?.title.orEmpty(), content, ReadBook.durChapterPos)
        upMenu()
        exitHelper.addReadChapterNum(ReadBook.durChapterIndex, ReadBook.chapterSize)
        SensorsCache.reportBookContent()
    }

    /** Loading shows first: a cached chapter is there at once. */
    override fun moveToNextChapter() {
        showLoading()
        // When ReadBook.moveToNextChapter returns false, upContent runs here, so the page shows
        // whatever ReadBook.content now holds instead of the loading text.
        if (!ReadBook.moveToNextChapter()) upContent()
    }

    override fun moveToPrevChapter() {
        showLoading()
        if (!ReadBook.moveToPrevChapter()) upContent()
    }

    override fun clickCenter() {
        if (bottomDialog > 0) return
        binding.readMenu.run { if (isShown) gone() else visible() }
    }

    override fun onPageChange() {
        // The shown page's start offset becomes the reading position, so saveRead in onPause and
        // the next open land on this page.
        ReadBook.durChapterPos = binding.readView.chapterPos
        exitHelper.addPageNum()
    }

    override fun showMenuBar() {
        binding.readMenu.visible()
    }

    override fun openChapterList() {
        val book = ReadBook.book ?: return
        startActivityForResult(
            Intent(this, ChapterListActivity::class.java).putExtra("bookUrl", book.bookUrl),
            requestCodeChapterList
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this activity's own request with RESULT_OK and data is handled; missing index or
        // pos extras fall back to 0.
        if (requestCode != requestCodeChapterList || resultCode != RESULT_OK || data == null) return
        ReadBook.skipToChapter(data.getIntExtra("index", 0), data.getIntExtra("pos", 0))
    }

    override fun onClickReadAloud() {
        when {
            // No running service starts reading from the shown page to the chapter's end, a paused
            // one resumes, and a playing one pauses.
            !BaseReadAloudService.isRun -> ReadAloud.play(this, binding.readView.textFromPage)
            BaseReadAloudService.pause -> ReadAloud.resume(this)
            else -> ReadAloud.pause(this)
        }
    }

    private fun addBookmark() {
        val book = ReadBook.book ?: return
        // Null when no pages are laid out yet, which leaves the bookmark's text empty.
        val page = binding.readView.pages.getOrNull(binding.readView.pageIndex)
        App.db.bookmarkDao.insert(
            Bookmark(
                bookUrl = book.bookUrl,
                chapterIndex = ReadBook.durChapterIndex,
                chapterPos = binding.readView.chapterPos,
                chapterName = ReadBook.curChapter?.title.orEmpty(),
                bookText = page?.text.orEmpty()
            )
        )
        Toast.makeText(this, R.string.bookmark_added, Toast.LENGTH_SHORT).show()
    }

    /** The keep_light preference: -1 keeps the screen on, 0 leaves it to the system, else that many seconds after a touch. */
    private fun keepLight() {
        // The value is stored as a string and defaults to the brightness_default resource; a value
        // that does not parse as an integer counts as 0.
        val seconds = getPrefString("keep_light", resources.getInteger(R.integer.brightness_default).toString())
            ?.toIntOrNull() ?: 0
        // Removing the pending timeout first makes each call restart the countdown instead of
        // stacking several.
        window.decorView.removeCallbacks(keepLightOff)
        if (seconds == 0) return keepLightOff.run()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Example: 30 keeps the screen on and posts the clear 30000 ms later. -1, or any other
        // negative value, posts nothing, so the flag stays until the next call.
        if (seconds > 0) window.decorView.postDelayed(keepLightOff, seconds * 1000L)
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        keepLight()
    }

    override fun onPause() {
        super.onPause()
        // The position is saved on every pause, not only on finish.
        ReadBook.saveRead()
        ReadBook.book?.let {
            // A finishing activity is reported as a normal exit, otherwise as going to the
            // background.
            exitHelper.report(it, if (isFinishing) SensorsExitBookContentHelper.EXIT_TYPE_NORMAL else SensorsExitBookContentHelper.EXIT_TYPE_BACKGROUND)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        window.decorView.removeCallbacks(keepLightOff)
        ttsFloatWindow.hide()
        // Cleared only while it still points here, so a newer reader that has replaced the
        // callback keeps it.
        if (ReadBook.callBack === this) ReadBook.callBack = null
    }
}
