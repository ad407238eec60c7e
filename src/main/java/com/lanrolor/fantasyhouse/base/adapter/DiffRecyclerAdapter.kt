/*
 * Keeps no list of its own: AsyncListDiffer owns the shown list, and the count and item lookups
 * both read its current list.
 */
package com.lanrolor.fantasyhouse.base.adapter

import android.content.Context
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding

/**
 * Setting items diffs the new list against the shown one with diffItemCallback, off the main
 * thread, and then updates the rows that changed.
 */
abstract class DiffRecyclerAdapter<ITEM, VB : ViewBinding>(context: Context) :
    BindingAdapter<ITEM, VB>(context) {

    abstract val diffItemCallback: DiffUtil.ItemCallback<ITEM>

    /**
     * This is lazy because diffItemCallback is overridden in subclasses and is not yet set while
     * this base constructor runs.
     */
    private val asyncListDiffer by lazy { AsyncListDiffer(this, diffItemCallback) }

    /**
     * Submitting the same list instance again does nothing. A read right after a set may still
     * return the old list until the diff is applied.
     */
    var items: List<ITEM>
        get() = asyncListDiffer.currentList
        set(value) = asyncListDiffer.submitList(value)

    final override fun getItem(position: Int): ITEM? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size
}
