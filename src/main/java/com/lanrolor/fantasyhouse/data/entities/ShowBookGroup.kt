package com.lanrolor.fantasyhouse.data.entities

/**
 * A group as the bookshelf shows it: its book count and up to four covers.
 */
data class ShowBookGroup(
    val group: BookGroup,
    val count: Int,
    val covers: List<String?>
)
