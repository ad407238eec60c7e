/*
 * Binds each BookList to a card with its title, intro and three cover-and-name slots filled from
 * showBookList in order. A tap looks up the item at the holder's current position and starts
 * BookListDetailsActivity with the list parcelled as "book_list".
 */
package com.lanrolor.fantasyhouse.ui.main.community.adapter

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import com.lanrolor.fantasyhouse.base.adapter.ItemViewHolder
import com.lanrolor.fantasyhouse.base.adapter.RecyclerAdapter
import com.lanrolor.fantasyhouse.databinding.ItemCommunityBookListBinding
import com.lanrolor.fantasyhouse.ui.main.community.BookListDetailsActivity
import com.lanrolor.fantasyhouse.ui.main.community.data.BookList

/**
 * Book lists with their first three books; a tap opens the list's details.
 */
class BookListAdapter(context: Context) :
    RecyclerAdapter<BookList, ItemCommunityBookListBinding>(context) {

    override fun getViewBinding(parent: ViewGroup, viewType: Int) = ItemCommunityBookListBinding.inflate(inflater, parent, false)

    override fun convert(holder: ItemViewHolder, binding: ItemCommunityBookListBinding, item: BookList, payloads: MutableList<Any>) = binding.run {
        tvBookListName.text = item.title
        tvIntro.text = item.content
        // Slots pair with indexes 0 to 2. A list with fewer books gives nulls: with two books, the
        // third slot's name is cleared and its load gets nulls.
        listOf(civBookOne to tvBookNameOne, civBookTwo to tvBookNameTwo, civBookThree to tvBookNameThree)
            .forEachIndexed { i, (cover, name) ->
                val book = item.showBookList.getOrNull(i)
                cover.load(book?.imgsourceurl, book?.bookname, book?.author)
                name.text = book?.bookname
            }
    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemCommunityBookListBinding) {
        binding.root.setOnClickListener {
            // A position with no item gives null, and the tap is then ignored.
            val bookList = getItem(holder.layoutPosition) ?: return@setOnClickListener
            context.startActivity(
                Intent(context, BookListDetailsActivity::class.java).putExtra("book_list", bookList)
            )
        }
    }
}
