/*
 * Mapping class holding one bookId string, with a default so it can be built without arguments.
 */
package com.lanrolor.fantasyhouse.help.http.provider.mapping

data class BookIdData(
    val bookId: String = ""
)
