/*
 * The defaults give an empty Bean with an empty book list.
 */
package com.lanrolor.fantasyhouse.ui.main.community.data

/**
 * A page of /booklist/detailList.
 */
data class BookListDetailsResult(
    var bean: Bean = Bean()
) {
    data class Bean(
        var bookListInfos: List<BookListInfo> = listOf()
    )
}
