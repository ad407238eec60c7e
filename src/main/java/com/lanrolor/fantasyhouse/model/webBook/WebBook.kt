/*
 * Builds each request URL from the source's templates and fetches it with the shared client. The
 * page goes to an AnalyzeRule, which the rule groups ruleSearch, ruleBookInfo, ruleToc and
 * ruleContent read. Requests block inside the coroutine, so the default IO context keeps them off
 * the main thread. getBookInfoAwait and getChapterListAwait change the Book they are given and
 * return that same object.
 */
package com.lanrolor.fantasyhouse.model.webBook

import com.lanrolor.fantasyhouse.data.entities.Book
import com.lanrolor.fantasyhouse.data.entities.BookChapter
import com.lanrolor.fantasyhouse.data.entities.BookSource
import com.lanrolor.fantasyhouse.data.entities.SearchBook
import com.lanrolor.fantasyhouse.help.coroutine.Coroutine
import com.lanrolor.fantasyhouse.help.http.HttpHelper
import com.lanrolor.fantasyhouse.model.analyzeRule.AnalyzeRule
import java.io.IOException
import java.net.URLEncoder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.Request

/**
 * Reads a site through its book source: search, a book's page, its table of contents and a
 * chapter's text. Each call runs on [context] as a [Coroutine] in the caller's scope; the
 * `Await` forms are the same work for code already in a coroutine. A failed request or a rule
 * the engine can't read ends in onError, with a message that names it.
 */
class WebBook(val bookSource: BookSource) {

    /**
     * Stored as origin on search results, and the base that a relative search URL is resolved
     * against.
     */
    val sourceUrl: String
        get() = bookSource.bookSourceUrl

    fun searchBook(
        key: String,
        scope: CoroutineScope,
        page: Int = 1,
        context: CoroutineContext = Dispatchers.IO
    ): Coroutine<List<SearchBook>> = Coroutine.async(scope, context) { searchBookAwait(key, page) }

    fun getBookInfo(
        book: Book,
        scope: CoroutineScope,
        context: CoroutineContext = Dispatchers.IO
    ): Coroutine<Book> = Coroutine.async(scope, context) { getBookInfoAwait(book) }

    fun getChapterList(
        book: Book,
        scope: CoroutineScope,
        context: CoroutineContext = Dispatchers.IO
    ): Coroutine<List<BookChapter>> = Coroutine.async(scope, context) { getChapterListAwait(book) }

    fun getContent(
        book: Book,
        bookChapter: BookChapter,
        scope: CoroutineScope,
        context: CoroutineContext = Dispatchers.IO
    ): Coroutine<String> = Coroutine.async(scope, context) { getContentAwait(book, bookChapter) }

    fun searchBookAwait(key: String, page: Int = 1): List<SearchBook> {
        val template = bookSource.searchUrl
        // require throws IllegalArgumentException, which reaches onError with this message.
        require(!template.isNullOrBlank()) { "${bookSource.bookSourceName}: no search url" }
        // With the template /s?q={{key}}&p={{page}}, key "a b" and page 2, the URL is
        // /s?q=a+b&p=2, resolved against sourceUrl. URLEncoder turns the space into +.
        val url = AnalyzeRule.absoluteUrl(
            sourceUrl, template.replace("{{key}}", URLEncoder.encode(key, "UTF-8"))
                .replace("{{page}}", page.toString())
        )
        // Without search rules the page isn't fetched at all.
        val rule = bookSource.ruleSearch ?: return emptyList()
        val analyzer = fetch(url)
        return analyzer.getElements(rule.bookList).mapNotNull { item ->
            val name = analyzer.getString(rule.name, item)
            // isUrl makes the link absolute against the URL the page was finally served from,
            // after any redirects, because fetch builds AnalyzeRule with the response's request
            // URL.
            val bookUrl = analyzer.getString(rule.bookUrl, item, true)
            // Items without a name or a book URL are dropped rather than failing the whole search.
            if (name.isEmpty() || bookUrl.isEmpty()) return@mapNotNull null
            SearchBook(
                bookUrl = bookUrl,
                origin = sourceUrl,
                name = name,
                author = analyzer.getString(rule.author, item),
                coverUrl = analyzer.getString(rule.coverUrl, item, true),
                intro = analyzer.getString(rule.intro, item)
            )
        }
    }

    /** Fills the book's name, author, intro and cover from its page where the rules find them. */
    fun getBookInfoAwait(book: Book): Book {
        // Without an info rule, the book comes back unchanged and nothing is fetched.
        val rule = bookSource.ruleBookInfo ?: return book
        val analyzer = fetch(book.bookUrl)
        // An empty result leaves the current value, so a rule that finds nothing never clears a
        // field.
        analyzer.getString(rule.name).takeIf { it.isNotEmpty() }?.let { book.name = it }
        analyzer.getString(rule.author).takeIf { it.isNotEmpty() }?.let { book.author = it }
        analyzer.getString(rule.intro).takeIf { it.isNotEmpty() }?.let { book.intro = it }
        analyzer.getString(rule.coverUrl, isUrl = true).takeIf { it.isNotEmpty() }
            ?.let { book.coverUrl = it }
        return book
    }

    /** The chapters of the book's table of contents, in page order; sets its chapter count. */
    fun getChapterListAwait(book: Book): List<BookChapter> {
        val rule = bookSource.ruleToc ?: return emptyList()
        // The book page is fetched first. When the info group's tocUrl rule finds a link on it,
        // that page is fetched and read instead; otherwise the table of contents is read from the
        // book page itself.
        var analyzer = fetch(book.bookUrl)
        analyzer.getString(bookSource.ruleBookInfo?.tocUrl, isUrl = true).takeIf { it.isNotEmpty() }
            ?.let { analyzer = fetch(it) }
        // index follows the order in which the list rule yields items, starting at 0; BookHelp
        // also names the cached chapter file by this index.
        val chapters = analyzer.getElements(rule.chapterList).mapIndexed { index, item ->
            BookChapter(
                url = analyzer.getString(rule.chapterUrl, item, true),
                title = analyzer.getString(rule.chapterName, item),
                bookUrl = book.bookUrl,
                index = index
            )
        }
        // The count is set on the Book that was passed in; nothing is saved here.
        book.totalChapterNum = chapters.size
        return chapters
    }

    /**
     * Fetches the chapter URL as stored. Matches of the content rule are joined by new lines, and
     * a rule that finds nothing gives an empty string.
     */
    fun getContentAwait(book: Book, bookChapter: BookChapter): String {
        val rule = bookSource.ruleContent?.content
        require(!rule.isNullOrBlank()) { "${bookSource.bookSourceName}: no content rule for ${book.name}" }
        return fetch(bookChapter.url).getString(rule)
    }

    /**
     * execute blocks the calling thread until the response arrives.
     */
    private fun fetch(url: String): AnalyzeRule {
        val request = Request.Builder().url(url).build()
        HttpHelper.getClient().newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("${response.code} $url")
            // use closes the response once the body is read. A missing body parses as an empty
            // page.
            return AnalyzeRule(response.request.url.toString(), response.body?.string() ?: "")
        }
    }
}
