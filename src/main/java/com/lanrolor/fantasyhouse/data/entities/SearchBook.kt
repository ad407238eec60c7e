/*
 * Room entity for the searchBooks table, keyed by bookUrl, whose toBook copies the shared fields
 * into a new Book.
 */
package com.lanrolor.fantasyhouse.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "searchBooks")
data class SearchBook(
    @PrimaryKey
    var bookUrl: String = "",
    var origin: String = "",
    var name: String = "",
    var author: String = "",
    var coverUrl: String = "",
    var intro: String? = null,
    var time: Long = System.currentTimeMillis()
) {
    /**
     * time is not passed on, so the new Book keeps its own defaults for every field not named
     * here.
     */
    fun toBook() = Book(
        bookUrl = bookUrl,
        origin = origin,
        name = name,
        author = author,
        coverUrl = coverUrl,
        intro = intro
    )
}
