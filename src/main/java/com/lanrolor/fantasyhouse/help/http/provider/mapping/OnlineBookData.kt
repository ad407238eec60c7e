/*
 * Wraps the list of OnlineBook entries that make up an online bookcase.
 */
package com.lanrolor.fantasyhouse.help.http.provider.mapping

data class OnlineBookData(
    val bookcaseInfoList: List<OnlineBook>
)
