/*
 * One TestSite serves the pages map for the whole class and is stopped after it. Two sources are
 * built with OldRule.jsonToBookSource: an HTML one in the old flat keys, and a JSON one with
 * JSONPath rules whose chapter list sits on its own page. Each source runs search, book info,
 * chapter list and content through WebBook. The last test checks the failures: a rule kind WebBook
 * rejects, a 404 page and an empty content rule.
 */
package com.lanrolor.fantasyhouse.model.webBook

import com.lanrolor.fantasyhouse.data.entities.BookChapter
import com.lanrolor.fantasyhouse.data.entities.BookSource
import com.lanrolor.fantasyhouse.data.entities.ContentRule
import com.lanrolor.fantasyhouse.data.entities.SearchRule
import com.lanrolor.fantasyhouse.help.storage.OldRule
import java.io.IOException
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** Book sources read a small site served on this machine: an HTML one and a JSON one. */
class WebBookTest {

    companion object {
        val pages = mapOf(
            "/search" to """<ul class="result">
                <li><a class="name" href="/book/1/">Moon Tale</a><span class="author">Ann Lee</span><p class="intro">Short.</p></li>
                <li><a class="name" href="/book/2/">Sun Song</a><span class="author">Bo Wu</span></li></ul>""",
            "/book/1/" to """<h1>Moon Tale</h1><div class="info"><span class="author">Ann Lee</span></div>
                <div id="intro">The whole tale of the moon.</div><img class="cover" src="c.png">
                <dl id="list"><dd><a href="/book/1/1.html">Chapter 1</a></dd><dd><a href="2.html">Chapter 2</a></dd></dl>""",
            "/book/1/2.html" to """<div id="content"><p>Night fell.</p><p>The moon rose.</p></div>""",
            "/api/search" to """{"books": [{"title": "Moon Tale", "author": "Ann Lee", "url": "/api/book/1"}]}""",
            "/api/book/1" to """{"title": "Moon Tale", "summary": "From JSON.", "chaptersUrl": "/api/book/1/toc"}""",
            "/api/book/1/toc" to """{"chapters": [{"title": "One", "url": "/api/c/1"}, {"title": "Two", "url": "/api/c/2"}]}""",
            "/api/c/2" to """{"text": "Second chapter."}"""
        )

        /**
         * Search paths return the list only if the query contains "Moon" and an empty list
         * otherwise, so searching for "nothing" finds no book. Paths outside the map give null,
         * which TestSite sends as a 404.
         */
        private val server = TestSite { path, query ->
            pages[path]?.let { if (path.endsWith("search") && !query.contains("Moon")) "<ul></ul>" else it }
        }
        val site = server.url

        @AfterClass
        @JvmStatic
        fun stop() = server.stop()

        /** The HTML site's source, in the old flat form that OldRule converts. */
        fun htmlSource() = OldRule.jsonToBookSource("""{"bookSourceUrl": "$site", "bookSourceName": "Test site",
            "enable": true, "serialNumber": 5, "ruleSearchUrl": "/search?q=searchKey&page=searchPage",
            "ruleSearchList": ".result li", "ruleSearchName": "a.name", "ruleSearchAuthor": ".author",
            "ruleSearchNoteUrl": "a.name@href", "ruleSearchIntroduce": ".intro", "ruleBookName": "h1",
            "ruleBookAuthor": ".info .author", "ruleIntroduce": "#intro", "ruleCoverUrl": "img.cover@src",
            "ruleChapterList": "#list dd a", "ruleChapterName": "@text", "ruleContentUrl": "@href",
            "ruleBookContent": "#content p"}""")
    }

    @Test
    fun searchInfoTocAndContentOfAnHtmlSite() {
        val webBook = WebBook(htmlSource())
        val results = webBook.searchBookAwait("Moon Tale")
        // Results keep page order, and Sun Song is still returned although it has no intro
        // element.
        assertEquals(listOf("Moon Tale" to "Ann Lee", "Sun Song" to "Bo Wu"), results.map { it.name to it.author })
        // The href "/book/1/" resolves against the source URL, and origin is the source URL
        // itself.
        assertEquals("$site/book/1/", results[0].bookUrl)
        assertEquals(site, results[0].origin)

        val book = webBook.getBookInfoAwait(results[0].toBook())
        assertEquals("The whole tale of the moon.", book.intro)
        // "c.png" is relative to the book page, so it resolves under /book/1/.
        assertEquals("$site/book/1/c.png", book.coverUrl)

        val chapters = webBook.getChapterListAwait(book)
        assertEquals(listOf("Chapter 1", "Chapter 2"), chapters.map { it.title })
        // The second href, "2.html", has no leading slash and resolves against the book page.
        // Indexes start at 0, and the chapter count is written back to the book.
        assertEquals("$site/book/1/2.html", chapters[1].url)
        assertEquals(1, chapters[1].index)
        assertEquals(2, book.totalChapterNum)

        // Each "#content p" match becomes one line, and the lines are joined by a newline.
        assertEquals("Night fell.\nThe moon rose.", webBook.getContentAwait(book, chapters[1]))
        assertTrue(webBook.searchBookAwait("nothing").isEmpty())
    }

    @Test
    fun jsonSiteWithItsTocOnAnotherPage() {
        // The source URL ends in /api and the rule paths also start with /api, yet the URLs
        // asserted below are the site plus the path. So relative paths resolve against the host
        // and are not appended to the source URL.
        val source = OldRule.jsonToBookSource("""{"bookSourceUrl": "$site/api", "bookSourceName": "JSON site",
            "searchUrl": "/api/search?k={{key}}", "ruleSearch": {"bookList": "$.books[*]", "name": "$.title",
            "author": "$.author", "bookUrl": "$.url"}, "ruleBookInfo": {"intro": "$.summary", "tocUrl": "$.chaptersUrl"},
            "ruleToc": {"chapterList": "$.chapters[*]", "chapterName": "$.title", "chapterUrl": "$.url"},
            "ruleContent": {"content": "@json:$.text"}}""")
        val webBook = WebBook(source)
        // single also proves that the search finds exactly one book. The info page supplies the
        // intro and the tocUrl, and the chapter list is then read from that URL.
        val book = webBook.getBookInfoAwait(webBook.searchBookAwait("Moon").single().toBook())
        assertEquals("From JSON.", book.intro)
        val chapters = webBook.getChapterListAwait(book)
        assertEquals(listOf("One" to "$site/api/c/1", "Two" to "$site/api/c/2"), chapters.map { it.title to it.url })
        assertEquals("Second chapter.", webBook.getContentAwait(book, chapters[1]))
    }

    @Test
    fun ruleOfAnotherKindOrAMissingPageFailsWithAMessage() {
        val jsSource = BookSource(site, "JS site", searchUrl = "/search?q={{key}}",
            ruleSearch = SearchRule(bookList = "@js:result.list"))
        // searchBookAwait rejects the "@js:" rule by throwing, with the rule in the message.
        val error = assertThrows(IllegalArgumentException::class.java) { WebBook(jsSource).searchBookAwait("Moon") }
        assertEquals("unsupported rule kind: @js:result.list", error.message)

        val book = htmlSource().let { WebBook(it).searchBookAwait("Moon")[0].toBook() }
        // 9.html is not in pages, so the server answers 404. The book comes from a real search, so
        // its bookUrl belongs to the site.
        val missing = BookChapter(url = "$site/book/1/9.html", bookUrl = book.bookUrl)
        val notFound = assertThrows(IOException::class.java) { WebBook(htmlSource()).getContentAwait(book, missing) }
        assertEquals("404 $site/book/1/9.html", notFound.message)
        // Getting IllegalArgumentException rather than the 404 IOException shows that the empty
        // content rule is reported before any page error.
        val noRule = htmlSource().copy(ruleContent = ContentRule())
        assertThrows(IllegalArgumentException::class.java) { WebBook(noRule).getContentAwait(book, missing) }
    }
}
