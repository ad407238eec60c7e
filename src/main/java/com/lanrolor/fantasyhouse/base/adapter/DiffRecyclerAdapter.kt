package com.lanrolor.fantasyhouse.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Setting items diffs the new list against the shown one with diffItemCallback, off the main
 * thread, and then updates the rows that changed.
 */
abstract class DiffRecyclerAdapter<ITEM, VB : ViewBinding>(val context: Context) :
    RecyclerView.Adapter<ItemViewHolder>() {

    val inflater: LayoutInflater = LayoutInflater.from(context)

    abstract val diffItemCallback: DiffUtil.ItemCallback<ITEM>

    private val asyncListDiffer by lazy { AsyncListDiffer(this, diffItemCallback) }

    var items: List<ITEM>
        get() = asyncListDiffer.currentList
        set(value) = asyncListDiffer.submitList(value)

    fun getItem(position: Int): ITEM? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val holder = ItemViewHolder(getViewBinding(parent, viewType))
        registerListener(holder, holder.binding as VB)
        return holder
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        getItem(position)?.let {
            convert(holder, holder.binding as VB, it, payloads)
        }
    }

    abstract fun getViewBinding(parent: ViewGroup, viewType: Int): VB

    abstract fun convert(holder: ItemViewHolder, binding: VB, item: ITEM, payloads: MutableList<Any>)

    abstract fun registerListener(holder: ItemViewHolder, binding: VB)
}
