package com.lanrolor.fantasyhouse.data.entities

data class Bookmark(
    var time: Long = System.currentTimeMillis(),
    var bookUrl: String = "",
    var chapterName: String = "",
    var bookText: String = "",
    var content: String = ""
)
