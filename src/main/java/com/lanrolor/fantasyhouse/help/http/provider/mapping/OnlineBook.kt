/*
 * One shelf entry as sent by the server, pairing book identity and cover with reading progress,
 * time and group.
 */
package com.lanrolor.fantasyhouse.help.http.provider.mapping

data class OnlineBook(
    val bookName: String,
    val author: String,
    val catalogUrl: String,
    val readIndex: Long,
    val coverImageUrl: String,
    val readTime: Long,
    val groupName: String,
    val bookId: Long,
    val readIndexSum: Long)
