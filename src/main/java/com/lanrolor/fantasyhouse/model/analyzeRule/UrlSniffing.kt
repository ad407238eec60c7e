package com.lanrolor.fantasyhouse.model.analyzeRule

import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.data.entities.BookSource

/** Finds the enabled book sources that can read a page the browser shows. */
class UrlSniffing {

    /** The sources whose book-page pattern matches [url] as a whole. */
    fun sniffingOfDirect(url: String): List<BookSource> =
        App.db.bookSourceDao.allEnabled.filter { source ->
            source.bookUrlPattern?.takeIf { it.isNotBlank() }
                ?.let { runCatching { Regex(it).matches(url) }.getOrDefault(false) } ?: false
        }
}
