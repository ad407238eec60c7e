package com.lanrolor.fantasyhouse.ui.main.community.data

/**
 * A page of /booklist/getList; typeList comes only when getType is 1.
 */
data class BookListResult(
    var booklistList: List<BookList> = listOf(),
    var typeList: List<BookListTag>? = null
)
