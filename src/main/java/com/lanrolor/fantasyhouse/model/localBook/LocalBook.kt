/*
 * Splits the text file on every load. importFile splits it once to store the chapter titles, and
 * getContent splits it again and picks the chapter by index. So stored indices stay valid only
 * while the file and the rules give the same split. Text is decoded with the charset that
 * EncodingDetect picks from the bytes.
 */
package com.lanrolor.fantasyhouse.model.localBook

import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.constant.BookType
import com.lanrolor.fantasyhouse.data.entities.Book
import com.lanrolor.fantasyhouse.data.entities.BookChapter
import com.lanrolor.fantasyhouse.utils.EncodingDetect
import java.io.File

/**
 * A local .txt book: its bookUrl is the file's path, and its chapters are split at the headings
 * that the first matching TOC rule finds.
 */
object LocalBook {

    /**
     * Tried in order, and the first rule that matches anywhere is used for the whole book.
     * MULTILINE makes ^ and $ match each line, so a heading is a whole line with at most 30
     * characters after its number, for example "Chapter 3 The Storm".
     */
    private val tocRules = listOf(
        "^[ \\t\\u3000]*第[0-9零一二三四五六七八九十百千万两〇]+[章节回卷集部篇].{0,30}$",
        "^[ \\t]*(Chapter|CHAPTER)[ \\t]*\\d+.{0,30}$"
    ).map { it.toRegex(RegexOption.MULTILINE) }

    private fun readText(file: File): String {
        val bytes = file.readBytes()
        return String(bytes, charset(EncodingDetect.getHtmlEncode(bytes)))
    }

    /**
     * Title and text of each chapter; the text before the first heading is a chapter of its own
     * when it isn't blank, and a text without headings is one chapter named after the book.
     */
    fun splitChapters(text: String, bookName: String): List<Pair<String, String>> {
        // findAll runs only with the rule that matched, so headings of the other kind stay inside
        // chapter text.
        val headings = tocRules.firstOrNull { it.containsMatchIn(text) }?.findAll(text)?.toList()
            ?: return listOf(bookName to text.trim())
        // For "Intro\nChapter 1 A\nbody" the preface is "Intro", which gives the chapters
        // (bookName, "Intro") and ("Chapter 1 A", "body").
        val preface = text.substring(0, headings.first().range.first).trim()
        return (if (preface.isBlank()) emptyList() else listOf(bookName to preface)) +
                headings.mapIndexed { i, heading ->
                    val end = headings.getOrNull(i + 1)?.range?.first ?: text.length
                    // A chapter's text starts after the heading's last character and runs to the
                    // next heading's start, or to the end of the text for the last chapter.
                    heading.value.trim() to text.substring(heading.range.last + 1, end).trim()
                }
    }

    /**
     * Puts the file on the shelf as a local book with its chapters.
     */
    fun importFile(file: File): Book {
        val name = file.nameWithoutExtension
        // Chapter URLs are just the index as a string, since local content is looked up by index.
        val chapters = splitChapters(readText(file), name).mapIndexed { i, chapter ->
            BookChapter(url = "$i", title = chapter.first, bookUrl = file.absolutePath, index = i)
        }
        val book = Book(
            bookUrl = file.absolutePath, origin = BookType.local, name = name,
            totalChapterNum = chapters.size, durChapterTitle = chapters.firstOrNull()?.title
        )
        App.db.bookChapterDao.insert(*chapters.toTypedArray())
        App.db.bookDao.insert(book)
        return book
    }

    fun getContent(book: Book, bookChapter: BookChapter): String? {
        val file = File(book.bookUrl)
        // A moved or deleted file reads as no content.
        if (!file.exists()) return null
        // The preface chapter shifts indices the same way in both splits, so index i here matches
        // chapter i stored at import. An index past the end gives null.
        return splitChapters(readText(file), book.name).getOrNull(bookChapter.index)?.second
    }
}
