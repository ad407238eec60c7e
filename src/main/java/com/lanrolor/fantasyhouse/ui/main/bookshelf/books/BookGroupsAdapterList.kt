/*
 * Rebuilds each row's cover grid on every bind, four covers to a line, and passes taps on the row
 * to the callback.
 */
package com.lanrolor.fantasyhouse.ui.main.bookshelf.books

import android.content.Context
import android.view.ViewGroup
import com.lanrolor.fantasyhouse.base.adapter.ItemViewHolder
import com.lanrolor.fantasyhouse.base.adapter.RecyclerAdapter
import com.lanrolor.fantasyhouse.data.entities.ShowBookGroup
import com.lanrolor.fantasyhouse.databinding.ItemBookshelfListGroupBinding
import com.lanrolor.fantasyhouse.ui.widget.image.CoverImageView

/**
 * The custom groups as rows: their covers in a grid, name and book count; a tap opens the group.
 */
class BookGroupsAdapterList(context: Context, val callback: Callback) :
    RecyclerAdapter<ShowBookGroup, ItemBookshelfListGroupBinding>(context) {

    override fun getViewBinding(parent: ViewGroup, viewType: Int) = ItemBookshelfListGroupBinding.inflate(inflater, parent, false)

    override fun convert(holder: ItemViewHolder, binding: ItemBookshelfListGroupBinding, item: ShowBookGroup, payloads: MutableList<Any>) = binding.run {
        tvGroupName.text = item.group.groupName
        tvGroupSize.text = item.count.toString()
        // Holders are reused, so without this a row would keep the previous group's covers next to
        // the new ones.
        ivGroup.removeAllViews()
        ivGroup.columnCount = 4
        item.covers.forEach { cover ->
            ivGroup.addView(CoverImageView(context).apply { load(cover, "", "") })
        }
    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemBookshelfListGroupBinding) {
        binding.root.setOnClickListener {
            // getItem may give null, and open receives it as it is.
            callback.open(getItem(holder.layoutPosition))
        }
    }

    interface Callback {
        fun open(group: ShowBookGroup?)
    }
}
