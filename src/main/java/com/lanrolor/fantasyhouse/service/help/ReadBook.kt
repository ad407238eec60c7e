/*
 * Holds one book's reading state in a single process-wide object. resetData takes the place from
 * the Book, and the chapter moves and loadContent fetch text for contentLoaded, which notifies
 * callBack and feeds read-aloud. saveRead writes the place back. The object's MainScope is the
 * scope that WebBook calls run in.
 */
package com.lanrolor.fantasyhouse.service.help

import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.bookshelf.source.change.AutoSourceManager
import com.lanrolor.fantasyhouse.data.entities.Book
import com.lanrolor.fantasyhouse.data.entities.BookChapter
import com.lanrolor.fantasyhouse.data.entities.ReadRecord
import com.lanrolor.fantasyhouse.help.BookHelp
import com.lanrolor.fantasyhouse.help.coroutine.Coroutine
import com.lanrolor.fantasyhouse.model.webBook.WebBook
import com.lanrolor.fantasyhouse.service.BaseReadAloudService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * The book being read: its place (chapter and offset in it), the current chapter's text, loaded
 * from BookHelp's cache or through WebBook, and the reading time kept in readRecord.
 */
object ReadBook : CoroutineScope by MainScope() {

    interface CallBack {
        fun upContent()
    }

    var book: Book? = null
    var inBookshelf = false
    var chapterSize = 0
    var durChapterIndex = 0
    var durChapterPos = 0
    var curChapter: BookChapter? = null
    var content: String? = null
    var callBack: CallBack? = null
    /**
     * Marks the start of the current reading span; saveRead adds the span to the read record and
     * restarts it.
     */
    private var readStartTime = System.currentTimeMillis()

    fun resetData(book: Book) {
        this.book = book
        durChapterIndex = book.durChapterIndex
        durChapterPos = book.durChapterPos
        curChapter = null
        chapterSize = App.db.bookChapterDao.getChapterCount(book.bookUrl)
        readStartTime = System.currentTimeMillis()
    }

    /** Fetches the book's chapters from its source, stores them and loads the current chapter. */
    fun loadChapterList() {
        val book = book ?: return
        val source = App.db.bookSourceDao.getBookSource(book.origin) ?: return changeSource(book)
        WebBook(source).getChapterList(book, this).onSuccess { chapters ->
            if (chapters.isNullOrEmpty()) return@onSuccess
            App.db.bookChapterDao.insert(*chapters.toTypedArray())
            chapterSize = chapters.size
            book.totalChapterNum = chapterSize
            loadContent()
        }
    }

    /**
     * A book without a source, as one put on the shelf from a book list, moves to the first enabled
     * source that has it, keeping its place on the shelf; with none, the error text shows.
     */
    private fun changeSource(book: Book) = AutoSourceManager().changeSource(book.name, book.author, { info, chapters, _, _ ->
        val found = book.copy(bookUrl = info.bookUrl, origin = info.origin, totalChapterNum = chapters.size)
        book.delete()
        App.db.bookDao.insert(found)
        App.db.bookChapterDao.insert(*chapters.toTypedArray())
        // resetData takes the place from the copy, which kept the old book's chapter index and
        // offset.
        resetData(found)
        loadContent()
    }, { msg, _ ->
        content = App.INSTANCE.getString(R.string.load_content_error, msg)
        callBack?.upContent()
    })

    /** Loads the current chapter's text; the callback hears when it, or the error text, is there. */
    fun loadContent() {
        val book = book ?: return
        // Cleared first so that readers of content see no stale text while this chapter loads. If
        // the chapter row is missing, it stays null and the callback is not told.
        content = null
        val chapter = App.db.bookChapterDao.getChapter(book.bookUrl, durChapterIndex) ?: return
        curChapter = chapter
        BookHelp.getContent(book, chapter)?.let { return contentLoaded(chapter, it) }
        val source = App.db.bookSourceDao.getBookSource(book.origin)
            ?: return contentLoaded(chapter, App.INSTANCE.getString(R.string.load_content_error, book.origin))
        WebBook(source).getContent(book, chapter, this).onSuccess {
            // The fetched text is cached raw; replace rules are applied only to the copy that is
            // shown.
            BookHelp.saveContent(book, chapter, it)
            contentLoaded(chapter, BookHelp.applyReplaceRules(it))
        }.onError {
            contentLoaded(chapter, App.INSTANCE.getString(R.string.load_content_error, it.localizedMessage))
        }
    }

    private fun contentLoaded(chapter: BookChapter, text: String) {
        // Drops results that arrive late: skipping from chapter 3 to 4 while 3 is fetching sets
        // durChapterIndex to 4, so chapter 3's text is ignored.
        if (chapter.index != durChapterIndex || chapter.bookUrl != book?.bookUrl) return
        content = text
        callBack?.upContent()
        // A running, unpaused read-aloud gets the new chapter's text, so it carries on across
        // chapter moves.
        if (BaseReadAloudService.isRun && !BaseReadAloudService.pause) ReadAloud.play(App.INSTANCE, text)
    }

    fun moveToNextChapter(): Boolean {
        // With chapterSize 10 the last index is 9, so a move from 9 fails; with no chapters, the
        // move always fails.
        if (durChapterIndex >= chapterSize - 1) return false
        skipToChapter(durChapterIndex + 1)
        return true
    }

    /** The previous chapter opens at its last page. */
    fun moveToPrevChapter(): Boolean {
        if (durChapterIndex <= 0) return false
        skipToChapter(durChapterIndex - 1, Int.MAX_VALUE)
        return true
    }

    fun skipToChapter(index: Int, pos: Int = 0) {
        durChapterIndex = index
        durChapterPos = pos
        // loadContent sets curChapter before any fetch, so saveRead records the new chapter's
        // title, unless that chapter's row is missing.
        loadContent()
        saveRead()
    }

    /** Keeps the place in the book, in the database when the book is on the shelf, and the reading time. */
    fun saveRead() {
        val book = book ?: return
        book.durChapterIndex = durChapterIndex
        book.durChapterPos = durChapterPos
        book.durChapterTitle = curChapter?.title
        book.durChapterTime = System.currentTimeMillis()
        // For example, readStartTime 1,000 and now 301,000 add 300,000 ms. Resetting the start
        // keeps any span from being counted twice.
        val readTime = book.durChapterTime - readStartTime
        readStartTime = book.durChapterTime
        Coroutine.async {
            if (inBookshelf) {
                book.hide = false
                App.db.bookDao.insert(book)
            }
            // The record is kept per device and book; the span is added to the stored total, or to
            // 0 for a first record.
            val oldTime = App.db.readRecordDao.getReadTime(App.androidId, book.bookUrl) ?: 0L
            App.db.readRecordDao.insert(ReadRecord(App.androidId, book.bookUrl, oldTime + readTime))
        }
    }
}
