/*
 * A tag with title, id and count; every field has a default.
 */
package com.lanrolor.fantasyhouse.ui.book.toplist.data

data class TagData(
    var title: String = "",
    var id: String = "",
    var num: Int = 0
)
