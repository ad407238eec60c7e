/*
 * Draws the book-list tags and marks the one whose id equals selectedTagId. A tap stores the new
 * id and redraws every row so the old choice loses its mark. It then posts the id on "key_tag_id",
 * which HottestFragment observes to reload, and posts false on KEY_EXIT_TAG_LIST for
 * BookListFragment.
 */
package com.lanrolor.fantasyhouse.ui.main.community.adapter

import android.content.Context
import android.view.ViewGroup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lanrolor.fantasyhouse.base.adapter.ItemViewHolder
import com.lanrolor.fantasyhouse.base.adapter.RecyclerAdapter
import com.lanrolor.fantasyhouse.databinding.LayoutCommunityTagBinding
import com.lanrolor.fantasyhouse.ui.main.community.BookListFragment
import com.lanrolor.fantasyhouse.ui.main.community.data.BookListTag

/**
 * The book-list tags; a tap selects one, sends its id to the list pages ("key_tag_id") and closes
 * the tag list.
 */
class TagAdapter(context: Context, var selectedTagId: Int) :
    RecyclerAdapter<BookListTag, LayoutCommunityTagBinding>(context) {

    override fun getViewBinding(parent: ViewGroup, viewType: Int) = LayoutCommunityTagBinding.inflate(inflater, parent, false)

    override fun convert(holder: ItemViewHolder, binding: LayoutCommunityTagBinding, item: BookListTag, payloads: MutableList<Any>) {
        binding.root.text = item.name
        binding.root.isSelected = item.id == selectedTagId
    }

    override fun registerListener(holder: ItemViewHolder, binding: LayoutCommunityTagBinding) {
        binding.root.setOnClickListener {
            val tag = getItem(holder.layoutPosition) ?: return@setOnClickListener
            selectedTagId = tag.id
            // Every row is redrawn because the position of the previously selected tag is not
            // kept.
            notifyItemRangeChanged(0, itemCount)
            LiveEventBus.get<Int>("key_tag_id").post(tag.id)
            LiveEventBus.get<Boolean>(BookListFragment.KEY_EXIT_TAG_LIST).post(false)
        }
    }
}
