package com.lanrolor.fantasyhouse.base.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Listeners are registered once per holder when it is created; convert binds an item to it.
 */
abstract class RecyclerAdapter<ITEM, VB : ViewBinding>(val context: Context) :
    RecyclerView.Adapter<ItemViewHolder>() {

    val inflater: LayoutInflater = LayoutInflater.from(context)

    private val itemList = arrayListOf<ITEM>()

    val items: List<ITEM>
        get() = itemList

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<ITEM>?) {
        itemList.clear()
        items?.let { itemList.addAll(it) }
        notifyDataSetChanged()
    }

    fun addItem(item: ITEM) {
        itemList.add(item)
        notifyItemInserted(itemList.lastIndex)
    }

    /**
     * Null for a position outside the list, such as NO_POSITION.
     */
    fun getItem(position: Int): ITEM? = itemList.getOrNull(position)

    fun getItemByLayoutPosition(position: Int): ITEM? = getItem(position)

    override fun getItemCount(): Int = itemList.size

    open fun getItemViewType(item: ITEM, position: Int): Int = 0

    final override fun getItemViewType(position: Int): Int {
        return getItem(position)?.let { getItemViewType(it, position) } ?: 0
    }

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
