/*
 * Lists saved web bookmarks by title and reports two actions to the host through Callback: tapping
 * a row opens it, and tapping its close view deletes it. The RecyclerAdapter base calls
 * getViewBinding, convert and registerListener.
 */
package com.lanrolor.fantasyhouse.ui.main.discover

import android.content.Context
import android.view.ViewGroup
import com.lanrolor.fantasyhouse.base.adapter.ItemViewHolder
import com.lanrolor.fantasyhouse.base.adapter.RecyclerAdapter
import com.lanrolor.fantasyhouse.data.entities.WebBookmark
import com.lanrolor.fantasyhouse.databinding.ItemWebBookmarkBinding

class WebBookmarkAdapter(context: Context, val callback: Callback) :
    RecyclerAdapter<WebBookmark, ItemWebBookmarkBinding>(context) {

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemWebBookmarkBinding {
        return ItemWebBookmarkBinding.inflate(inflater)
    }

    override fun convert(
        holder: ItemViewHolder,
        binding: ItemWebBookmarkBinding,
        item: WebBookmark,
        payloads: MutableList<Any>
    ) {
        // Only the title is bound, so a row looks the same whatever other fields the bookmark
        // holds.
        binding.tvTitle.text = item.title
    }

    /**
     * Positions are read at click time, so after rows move or are removed each tap resolves to the
     * bookmark now shown.
     */
    override fun registerListener(holder: ItemViewHolder, binding: ItemWebBookmarkBinding) {
            binding.tvClose.setOnClickListener {
                callback.delete(getItem(holder.adapterPosition))
            }
            binding.root.setOnClickListener {
                callback.open(getItem(holder.adapterPosition))
            }
    }

   /**
    * The host implements both actions; the adapter does not remove the item from its own list.
    */
   interface Callback {
        fun open(item: WebBookmark?)
        fun delete(item: WebBookmark?)
    }
}
