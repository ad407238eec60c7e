/*
 * Holds a list of TagBook entries as one result object.
 */
package com.lanrolor.fantasyhouse.ui.book.toplist.data

data class TagBookResult(
    var list:List<TagBook>
)
