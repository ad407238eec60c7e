/*
 * One list holds two kinds of item: a BookList drawn as the header and BookListInfo rows drawn as
 * books. getItemViewType maps the kind to 0 or 1, getViewBinding inflates the matching layout, and
 * convert casts the binding back by the item's class, so the three must agree. Shelf taps pass the
 * book and its position to onShelfClick, leaving the caller to change the shelf state and redraw.
 */
package com.lanrolor.fantasyhouse.ui.main.community.adapter

import android.content.Context
import android.text.format.DateFormat
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.base.adapter.ItemViewHolder
import com.lanrolor.fantasyhouse.base.adapter.RecyclerAdapter
import com.lanrolor.fantasyhouse.databinding.ItemCommunityDetailsBookBinding
import com.lanrolor.fantasyhouse.databinding.ItemCommunityDetailsHeaderBinding
import com.lanrolor.fantasyhouse.ui.main.community.data.BookList
import com.lanrolor.fantasyhouse.ui.main.community.data.BookListInfo

/**
 * A list's details: its header (the BookList), then its books, each with its shelf button.
 */
class BookListDetailsAdapter(context: Context, val onShelfClick: (BookListInfo, Int) -> Unit) :
    RecyclerAdapter<Any, ViewBinding>(context) {

    /**
     * Any item that is not a BookList gets type 1 and is bound as a book row.
     */
    override fun getItemViewType(item: Any, position: Int) = if (item is BookList) 0 else 1

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ViewBinding =
        if (viewType == 0) ItemCommunityDetailsHeaderBinding.inflate(inflater, parent, false)
        else ItemCommunityDetailsBookBinding.inflate(inflater, parent, false)

    override fun convert(holder: ItemViewHolder, binding: ViewBinding, item: Any, payloads: MutableList<Any>) {
        when (item) {
            is BookList -> (binding as ItemCommunityDetailsHeaderBinding).run {
                tvBookListName.text = item.title
                tvIntro.text = item.content
                // createTime is taken as seconds and multiplied by 1000 into the milliseconds
                // DateFormat expects.
                tvDate.text = DateFormat.format("yyyy-MM-dd", item.createTime * 1000)
            }
            is BookListInfo -> (binding as ItemCommunityDetailsBookBinding).run {
                ivBookCover.load(item.imgsourceurl, item.bookname, item.author)
                tvBookName.text = item.bookname
                tvBookAuthor.text = item.author
                tvIntro.text = item.remark
                tvBookshelf.setText(if (item.isadd) R.string.on_shelf else R.string.add_to_shelf)
            }
        }
    }

    override fun registerListener(holder: ItemViewHolder, binding: ViewBinding) {
        // Only book rows get the listener; the header layout has no shelf button.
        if (binding is ItemCommunityDetailsBookBinding) binding.tvBookshelf.setOnClickListener {
            (getItem(holder.layoutPosition) as? BookListInfo)?.let { onShelfClick(it, holder.layoutPosition) }
        }
    }
}
