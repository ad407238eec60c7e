/*
 * Binds merged search results, one row per book, with cover, name, author and intro, plus the
 * number of stored results for that name and author. A tap passes the name and author, not the row
 * object, to CallBack.showBookInfo.
 */
package com.lanrolor.fantasyhouse.ui.book.search

import android.content.Context
import android.view.ViewGroup
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.base.adapter.ItemViewHolder
import com.lanrolor.fantasyhouse.base.adapter.RecyclerAdapter
import com.lanrolor.fantasyhouse.data.entities.SearchBook
import com.lanrolor.fantasyhouse.databinding.ViewSearchBookItemBinding

/**
 * One row per book; the row counts the sources that returned the same name and author.
 */
class SearchAdapter(context: Context, val callBack: CallBack) :
    RecyclerAdapter<SearchBook, ViewSearchBookItemBinding>(context) {

    var key: String = ""

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ViewSearchBookItemBinding {
        return ViewSearchBookItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        holder: ItemViewHolder,
        binding: ViewSearchBookItemBinding,
        item: SearchBook,
        payloads: MutableList<Any>
    ) {
        binding.run {
            ivCover.load(item.coverUrl, item.name, item.author)
            tvBookName.text = item.name
            tvBookAuthor.text = context.getString(R.string.author_show, item.author)
            tvBookDesc.text = item.intro
            // Counts every stored result with the same name and author in searchBookDao, queried
            // on each bind, so the number grows as more sources answer and the rows are rebound.
            val sources = App.db.searchBookDao.getChangeSourceSearch(item.name, item.author).size
            tvBookSources.text = context.getString(R.string.search_book_sources, sources)
        }
    }

    override fun registerListener(holder: ItemViewHolder, binding: ViewSearchBookItemBinding) {
        holder.itemView.setOnClickListener {
            getItem(holder.layoutPosition)?.let {
                // The item is resolved at click time, so the click follows the row's current
                // position.
                callBack.showBookInfo(it.name, it.author)
            }
        }
    }

    interface CallBack {
        fun showBookInfo(name: String, author: String)
    }
}
