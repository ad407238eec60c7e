/*
 * Shows saved search keywords as a list of chips; a tap hands the tapped word to
 * CallBack.searchHistory.
 */
package com.lanrolor.fantasyhouse.ui.book.search

import android.content.Context
import android.view.ViewGroup
import com.lanrolor.fantasyhouse.base.adapter.ItemViewHolder
import com.lanrolor.fantasyhouse.base.adapter.RecyclerAdapter
import com.lanrolor.fantasyhouse.data.entities.SearchKeyword
import com.lanrolor.fantasyhouse.databinding.ItemHistroyFilletTextBinding

/**
 * Items are SearchKeyword rows, of which only the word is shown.
 */
class HistoryKeyAdapter(context: Context, val callBack: CallBack) :
    RecyclerAdapter<SearchKeyword, ItemHistroyFilletTextBinding>(context) {

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemHistroyFilletTextBinding {
        return ItemHistroyFilletTextBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        holder: ItemViewHolder,
        binding: ItemHistroyFilletTextBinding,
        item: SearchKeyword,
        payloads: MutableList<Any>
    ) {
        binding.textView.text = item.word
    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemHistroyFilletTextBinding) {
        holder.itemView.setOnClickListener {
            // The position is read at click time, so the click follows the row's current item; a
            // position with no item gives null and the click does nothing.
            getItem(holder.layoutPosition)?.let {
                callBack.searchHistory(it.word)
            }
        }
    }

    interface CallBack {
        fun searchHistory(key: String)
    }
}
