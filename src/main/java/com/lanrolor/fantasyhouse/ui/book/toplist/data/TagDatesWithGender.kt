/*
 * Groups optional TagData entries under a title and an integer gender.
 */
package com.lanrolor.fantasyhouse.ui.book.toplist.data

data class TagDatesWithGender(
    var title: String="",
    var gender: Int= 0,
    var classification: List<TagData>?=null
)
