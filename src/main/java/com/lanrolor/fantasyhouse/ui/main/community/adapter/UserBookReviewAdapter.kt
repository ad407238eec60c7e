/*
 * Binds each UserBookReview to a row with the reviewer's nickname, the text and the time; the rows
 * take no taps.
 */
package com.lanrolor.fantasyhouse.ui.main.community.adapter

import android.content.Context
import android.text.format.DateFormat
import android.view.ViewGroup
import com.lanrolor.fantasyhouse.base.adapter.ItemViewHolder
import com.lanrolor.fantasyhouse.base.adapter.RecyclerAdapter
import com.lanrolor.fantasyhouse.databinding.ItemCommunityFriendBookReviewBinding
import com.lanrolor.fantasyhouse.ui.main.community.data.UserBookReview

/**
 * One book's reviews.
 */
class UserBookReviewAdapter(context: Context) :
    RecyclerAdapter<UserBookReview, ItemCommunityFriendBookReviewBinding>(context) {

    override fun getViewBinding(parent: ViewGroup, viewType: Int) = ItemCommunityFriendBookReviewBinding.inflate(inflater, parent, false)

    override fun convert(holder: ItemViewHolder, binding: ItemCommunityFriendBookReviewBinding, item: UserBookReview, payloads: MutableList<Any>) {
        binding.tvUserName.text = item.nickname
        binding.tvContent.text = item.content
        // createtime is passed as it is, so it is read as milliseconds, and it is shown to the
        // minute, unlike the date-only formats of the other review rows.
        binding.tvDate.text = DateFormat.format("yyyy-MM-dd HH:mm", item.createtime)
    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemCommunityFriendBookReviewBinding) = Unit
}
