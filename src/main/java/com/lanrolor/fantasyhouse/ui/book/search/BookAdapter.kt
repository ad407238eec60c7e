/*
 * Shows each Book as one text row with its name, and passes the Book of a tapped row to the
 * CallBack supplied by the owner. Click listeners are set once per holder in registerListener,
 * while convert only refreshes the text.
 */
package com.lanrolor.fantasyhouse.ui.book.search

import android.content.Context
import android.view.ViewGroup
import com.lanrolor.fantasyhouse.base.adapter.ItemViewHolder
import com.lanrolor.fantasyhouse.base.adapter.RecyclerAdapter
import com.lanrolor.fantasyhouse.data.entities.Book
import com.lanrolor.fantasyhouse.databinding.ItemFilletTextBinding

class BookAdapter(
    context: Context,
    val callBack: CallBack
) : RecyclerAdapter<Book, ItemFilletTextBinding>(context) {

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemFilletTextBinding {
        return ItemFilletTextBinding.inflate(inflater, parent, false)
    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemFilletTextBinding) {
        // The position is read at click time rather than captured at bind time, and the click is
        // ignored when getItem yields no Book for that position.
        holder.itemView.setOnClickListener {
            getItem(holder.layoutPosition)?.let {
                callBack.showBookInfo(it)
            }
        }
    }

    override fun convert(
        holder: ItemViewHolder,
        binding: ItemFilletTextBinding,
        item: Book,
        payloads: MutableList<Any>
    ) {
        binding.run {
            textView.text = item.name
        }
    }

    interface CallBack {
        fun showBookInfo(book: Book)
    }

}
