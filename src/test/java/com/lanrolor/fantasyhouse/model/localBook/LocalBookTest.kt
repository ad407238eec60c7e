/*
 * splitChapters returns pairs of title and text. Text before the first heading, or a text with no
 * heading at all, becomes a chapter titled with the book name, and a trailing newline adds no
 * chapter.
 */
package com.lanrolor.fantasyhouse.model.localBook

import org.junit.Assert.assertEquals
import org.junit.Test

class LocalBookTest {

    @Test
    fun textBeforeTheFirstHeadingAndTextWithoutHeadingsAreChaptersNamedAfterTheBook() {
        assertEquals(
            listOf("Tale" to "序言", "Chapter 1 Start" to "one", "Chapter 2" to "two"),
            LocalBook.splitChapters("序言\nChapter 1 Start\none\nChapter 2\ntwo", "Tale")
        )
        assertEquals(listOf("Tale" to "just text"), LocalBook.splitChapters("just text\n", "Tale"))
    }
}
