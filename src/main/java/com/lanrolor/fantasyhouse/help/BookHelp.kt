/*
 * Maps each web book to a folder named by a hash of its bookUrl, and each chapter to a file named
 * by its index. That way saveContent, hasContent and getContent agree on paths without any index
 * file. Local books bypass the cache: they always count as stored, and their text comes from
 * LocalBook. Every read goes through the replace rules, so cached files hold the raw text.
 */
package com.lanrolor.fantasyhouse.help

import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.data.entities.Book
import com.lanrolor.fantasyhouse.data.entities.BookChapter
import com.lanrolor.fantasyhouse.model.localBook.LocalBook
import com.lanrolor.fantasyhouse.utils.FileUtils
import com.lanrolor.fantasyhouse.utils.Md5sUtils
import com.lanrolor.fantasyhouse.utils.externalFilesDir
import java.io.File

/**
 * Chapter texts of web books, one file a chapter under externalFilesDir/book_cache; local books
 * are read from their own file.
 */
object BookHelp {

    val cachePath: File
        get() = File(App.INSTANCE.externalFilesDir, "book_cache")

    /**
     * The hash makes any bookUrl usable as one folder name; two books with the same bookUrl share
     * a folder.
     */
    private fun bookFolder(book: Book) = File(cachePath, Md5sUtils.hash(book.bookUrl))

    /**
     * Chapter 12 is stored as 12.nb, so the file follows the chapter's index, not its title or
     * URL.
     */
    private fun chapterFile(book: Book, bookChapter: BookChapter) =
        File(bookFolder(book), "${bookChapter.index}.nb")

    fun clearCache() {
        FileUtils.deleteFile(cachePath.absolutePath)
    }

    fun saveContent(book: Book, bookChapter: BookChapter, content: String) {
        // Creates the book folder on first save; writeText replaces an older file for the same
        // index.
        chapterFile(book, bookChapter).apply { parentFile?.mkdirs() }.writeText(content)
    }

    fun hasContent(book: Book, bookChapter: BookChapter): Boolean =
        book.isLocalBook || chapterFile(book, bookChapter).exists()

    /**
     * Counts every entry in the folder; 0 when the folder doesn't exist yet.
     */
    fun getCachedCount(book: Book): Int = bookFolder(book).list()?.size ?: 0

    /**
     * The chapter's text with the enabled replace rules applied; null when it isn't stored.
     */
    fun getContent(book: Book, bookChapter: BookChapter): String? {
        val content = if (book.isLocalBook) {
            LocalBook.getContent(book, bookChapter)
        } else {
            chapterFile(book, bookChapter).takeIf { it.exists() }?.readText()
        } ?: return null
        // Rules run at read time, so a changed rule set applies to chapters that are already
        // cached.
        return applyReplaceRules(content)
    }

    /** The text with the enabled replace rules applied in their order. */
    fun applyReplaceRules(content: String): String =
        App.db.replaceRuleDao.allEnabled.fold(content) { text, rule -> rule.apply(text) }
}
