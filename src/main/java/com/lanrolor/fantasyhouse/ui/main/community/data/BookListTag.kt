package com.lanrolor.fantasyhouse.ui.main.community.data

/**
 * A book-list tag; id 0 stands for all lists.
 */
data class BookListTag(
    var id: Int = 0,
    var name: String = ""
)
