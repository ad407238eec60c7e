/*
 * A book entry in a ranked list; every field has a default.
 */
package com.lanrolor.fantasyhouse.ui.book.toplist.data

data class TagBook(
    var bookid: String = "",
    var bookName: String = "",
    var author: String = "",
    var intro: String = "",
    var imgurl: String = "",
    var num: Int = 0
)
