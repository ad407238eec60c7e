/*
 * Hooks a bookshelf adapter calls on its host: update status, opening books or groups, adding,
 * refreshing, edit-mode changes.
 */
package com.lanrolor.fantasyhouse.ui.main.adapter

import com.lanrolor.fantasyhouse.data.entities.Book
import com.lanrolor.fantasyhouse.data.entities.ShowBookGroup

interface Callback {
    fun isUpdate(bookUrl: String): Boolean
    fun openGroup(bookGroup: ShowBookGroup?)
    fun open(book: Book?)
    fun addMore()
    fun refresh()
    fun editMode(editMode: Boolean)
}
