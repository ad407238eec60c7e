package com.lanrolor.fantasyhouse.ui.main.community.data

/**
 * A book in a list's details with the list's remark on it; isadd marks a book on the shelf.
 */
data class BookListInfo(
    var bookname: String = "",
    var author: String = "",
    var imgsourceurl: String = "",
    var remark: String = "",
    var isadd: Boolean = false
)
