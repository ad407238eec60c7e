/*
 * Binds each BookReview to a row with the book's cover and name, the reviewer's nickname, the text
 * and the date. A tap hands the item at the holder's current position to onOpen, and a position
 * with no item is ignored.
 */
package com.lanrolor.fantasyhouse.ui.main.community.adapter

import android.content.Context
import android.text.format.DateFormat
import android.view.ViewGroup
import com.lanrolor.fantasyhouse.base.adapter.ItemViewHolder
import com.lanrolor.fantasyhouse.base.adapter.RecyclerAdapter
import com.lanrolor.fantasyhouse.databinding.ItemCommunityBookReviewBinding
import com.lanrolor.fantasyhouse.ui.main.community.data.BookReview

/**
 * All readers' reviews, each with the reviewed book; a tap opens that book's reviews.
 */
class BookReviewAdapter(context: Context, val onOpen: (BookReview) -> Unit) : RecyclerAdapter<BookReview, ItemCommunityBookReviewBinding>(context) {

    override fun getViewBinding(parent: ViewGroup, viewType: Int) = ItemCommunityBookReviewBinding.inflate(inflater, parent, false)

    override fun convert(holder: ItemViewHolder, binding: ItemCommunityBookReviewBinding, item: BookReview, payloads: MutableList<Any>) = binding.run {
        civBook.load(item.bookImgurl, item.bookName, item.author)
        tvBookName.text = item.bookName
        tvUserName.text = item.nickName
        tvContent.text = item.content
        // createTime is passed as it is, so here it is read as milliseconds.
        tvDate.text = DateFormat.format("yyyy-MM-dd", item.createTime)
    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemCommunityBookReviewBinding) {
        binding.root.setOnClickListener { getItem(holder.layoutPosition)?.let(onOpen) }
    }
}
