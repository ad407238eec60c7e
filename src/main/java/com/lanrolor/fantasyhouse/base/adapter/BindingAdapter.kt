/*
 * Each row comes from a binding the subclass creates, wrapped in ItemViewHolder and passed to
 * registerListener at once. Binding goes through the payload overload, which looks the item up and
 * calls convert only when getItem finds one.
 */
package com.lanrolor.fantasyhouse.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * What RecyclerAdapter and DiffRecyclerAdapter share: listeners are registered once per holder
 * when it is created; convert binds an item to it. Subclasses keep the item list.
 */
abstract class BindingAdapter<ITEM, VB : ViewBinding>(val context: Context) :
    RecyclerView.Adapter<ItemViewHolder>() {

    val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Null for a position outside the list, such as NO_POSITION.
     */
    abstract fun getItem(position: Int): ITEM?

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val holder = ItemViewHolder(getViewBinding(parent, viewType))
        // The cast holds because the holder wraps the binding that getViewBinding just returned.
        // Listeners set here outlive rebinds, so they should read the holder's current position
        // rather than capture an item.
        registerListener(holder, holder.binding as VB)
        return holder
    }

    /**
     * RecyclerView binds through the payload overload below, so this required override stays
     * empty.
     */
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
