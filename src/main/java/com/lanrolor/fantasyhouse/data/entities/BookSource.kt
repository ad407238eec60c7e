/*
 * Each source is one row of book_sources. Every rule object is flattened into prefixed columns of
 * that same row, such as search_name or toc_chapterUrl. Room reads a rule back as null when all of
 * its columns are null. Inserting a source with an existing bookSourceUrl replaces the stored one.
 */
package com.lanrolor.fantasyhouse.data.entities

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A site the app reads books from: [searchUrl] holds `{{key}}` and `{{page}}`, and each rule is a
 * CSS selector (`selector@attr`, `@text` by default) or a JSONPath (`$.`) that WebBook runs on the
 * fetched pages. [bookUrlPattern] is the regex of the site's book pages.
 */
@Entity(tableName = "book_sources")
data class BookSource(
    @PrimaryKey
    var bookSourceUrl: String = "",
    var bookSourceName: String = "",
    var bookSourceGroup: String? = null,
    var enabled: Boolean = true,
    var weight: Int = 0,
    var bookUrlPattern: String? = null,
    var searchUrl: String? = null,
    @Embedded(prefix = "search_")
    var ruleSearch: SearchRule? = null,
    @Embedded(prefix = "info_")
    var ruleBookInfo: BookInfoRule? = null,
    @Embedded(prefix = "toc_")
    var ruleToc: TocRule? = null,
    @Embedded(prefix = "content_")
    var ruleContent: ContentRule? = null
)

/**
 * Every field has a default, so each rule class also gets a no-argument constructor.
 */
data class SearchRule(
    var bookList: String? = null,
    var name: String? = null,
    var author: String? = null,
    var bookUrl: String? = null,
    var coverUrl: String? = null,
    var intro: String? = null
)

/** [tocUrl] leads from the book page to its table of contents; without it the book page holds it. */
data class BookInfoRule(
    var name: String? = null,
    var author: String? = null,
    var intro: String? = null,
    var coverUrl: String? = null,
    var tocUrl: String? = null
)

/**
 * A TocRule with all three fields null is stored as three null columns and reads back as null.
 */
data class TocRule(
    var chapterList: String? = null,
    var chapterName: String? = null,
    var chapterUrl: String? = null
)

data class ContentRule(
    var content: String? = null
)
