/*
 * Base adapter for a bookshelf list of mixed items that maps each item class to a view type and
 * handles taps and long presses. A tap goes through selected(). Outside edit mode it asks the
 * Callback to open a book or group, or to add more. Inside edit mode it toggles the book in a
 * shared checked set. Turning edit mode or select-all off clears that set, and each change rebinds
 * every row so the check boxes follow the state.
 */
package com.lanrolor.fantasyhouse.ui.main.adapter

import android.content.Context
import androidx.viewbinding.ViewBinding
import com.lanrolor.fantasyhouse.base.adapter.ItemViewHolder
import com.lanrolor.fantasyhouse.base.adapter.RecyclerAdapter
import com.lanrolor.fantasyhouse.data.entities.Book
import com.lanrolor.fantasyhouse.data.entities.ShowBookGroup
import com.lanrolor.fantasyhouse.model.bookshelf.BookshelfAd
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

abstract class SSBaseBookshelfAdapter(
    context: Context,
    val callback: Callback
) :
    RecyclerAdapter<Any, ViewBinding>(context) {

    /**
     * Setting this always reports the new mode to the callback and rebinds all rows.
     */
    var editMode = false
        set(value) {
            field = value
            upEditMode()
        }
    /**
     * When true, every item counts as checked regardless of checkedIndex; switching it off also
     * drops individual picks.
     */
    var selectedAll: Boolean = false
        set(value) {
            field = value
            if (!value) {
                checkedIndex.clear()
            }
            notifyItemRangeChanged(0, itemCount)
        }

    private fun upEditMode() {
        if (!editMode) {
            checkedIndex.clear()
        }
        callback.editMode(editMode)
        notifyItemRangeChanged(0, itemCount)
    }

    /**
     * Subclasses use these codes in getViewBinding; for example, a ShowBookGroup gets 2.
     */
    override fun getItemViewType(item: Any, position: Int): Int {
        return when (item) {
            is Book -> 1
            is ShowBookGroup -> 2
            is String -> 3
            is Int -> 4
            is Char -> 5
            is BookshelfAd -> 6
            else -> super.getItemViewType(item, position)
        }
    }

    /**
     * A linked set keeps checking order, so selectedBook lists books in the order they were
     * ticked.
     */
    private val checkedIndex = linkedSetOf<Any>()

    val selectedBook: List<Book>
        get() {
            val list = arrayListOf<Book>()
            if (selectedAll) {
                items.forEach {
                    if (it is Book) {
                        list.add(it)
                    }
                }
            } else {
                checkedIndex.forEach {
                    if (it !is Book) return@forEach
                    list.add(it)
                }
            }
            return list
        }

    val selectedBookCount get() = if (selectedAll) itemCount else checkedIndex.size

    fun isChecked(any: Any?): Boolean {
        if (selectedAll) return true
        return checkedIndex.contains(any)
    }

    override fun registerListener(holder: ItemViewHolder, binding: ViewBinding) {
        holder.binding.apply {
            root.setOnClickListener {
                selected(getItemByLayoutPosition(holder.layoutPosition))
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            // A long press only acts outside edit mode, where it enters edit mode and checks the
            // pressed item in one step; returning true consumes the long click so the tap listener
            // does not also fire.
            root.setOnLongClickListener {
                if (!editMode) {
                    editMode = true
                    selected(getItemByLayoutPosition(holder.layoutPosition))
                    upEditMode()
                }
                return@setOnLongClickListener true
            }
        }
    }

    fun selected(any: Any?) {
        when (any) {
            is Book -> {
                if (!editMode) {
                    callback.open(any)
                } else {
                    if (checkedIndex.contains(any)) {
                        checkedIndex.remove(any)
                    } else {
                        checkedIndex.add(any)
                    }
                    notifyItemRangeChanged(0, itemCount)
                }
            }

            is ShowBookGroup -> {
                callback.openGroup(any)
            }

            is String -> {
                if (!editMode) {
                    callback.addMore()
                }
            }
        }
    }

    /**
     * Finds the first Book with the same bookUrl and routes it through selected(), so it opens or
     * toggles depending on edit mode.
     */
    fun selectedOfBookUrl(book: Book?) {
        for (item in items) {
            if (item is Book && item.bookUrl == book?.bookUrl) {
                selected(item)
                break
            }
        }
    }

}
