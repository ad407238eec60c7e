/*
 * Every field defaults to null, so callers check bookInfo and bookid before use.
 */
package com.lanrolor.fantasyhouse.ui.main.community.data

/**
 * The reply of /book/bookDetailsV2; only the book's id is read.
 */
data class BookInfoResult(
    var bookInfo: BookInfo? = null
) {
    data class BookInfo(
        var bookid: Long? = null
    )
}
