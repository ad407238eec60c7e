/*
 * Keeps rows in its own list. setItems copies the given elements and redraws every row, while
 * addItem appends one row and announces only that insertion.
 */
package com.lanrolor.fantasyhouse.base.adapter

import android.annotation.SuppressLint
import android.content.Context
import androidx.viewbinding.ViewBinding

abstract class RecyclerAdapter<ITEM, VB : ViewBinding>(context: Context) :
    BindingAdapter<ITEM, VB>(context) {

    private val itemList = arrayListOf<ITEM>()

    val items: List<ITEM>
        get() = itemList

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<ITEM>?) {
        itemList.clear()
        // A null argument leaves the list empty.
        items?.let { itemList.addAll(it) }
        notifyDataSetChanged()
    }

    fun addItem(item: ITEM) {
        itemList.add(item)
        notifyItemInserted(itemList.lastIndex)
    }

    final override fun getItem(position: Int): ITEM? = itemList.getOrNull(position)

    fun getItemByLayoutPosition(position: Int): ITEM? = getItem(position)

    override fun getItemCount(): Int = itemList.size

    open fun getItemViewType(item: ITEM, position: Int): Int = 0

    final override fun getItemViewType(position: Int): Int {
        // A position with no item, such as NO_POSITION, gets view type 0, the same value the
        // default hook gives.
        return getItem(position)?.let { getItemViewType(it, position) } ?: 0
    }
}
