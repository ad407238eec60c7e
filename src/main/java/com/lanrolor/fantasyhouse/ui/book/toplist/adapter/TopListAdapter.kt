/*
 * Shows TagBook entries as RecyclerView rows with cover, name, author, intro and a scaled count.
 * DiffRecyclerAdapter asks this class for the diff callback, the row binding, the binding of each
 * item and the click listener for each holder. A tap on a row opens BookInfoActivity with that
 * book's fields, then records the click with the Sensors Data helper.
 */
package com.lanrolor.fantasyhouse.ui.book.toplist.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.base.adapter.DiffRecyclerAdapter
import com.lanrolor.fantasyhouse.base.adapter.ItemViewHolder
import com.lanrolor.fantasyhouse.databinding.ItemToplistBinding
import com.lanrolor.fantasyhouse.ui.book.info.BookInfoActivity
import com.lanrolor.fantasyhouse.ui.book.toplist.data.TagBook
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.jetbrains.anko.startActivity

class TopListAdapter(context: Context) :
    DiffRecyclerAdapter<TagBook, ItemToplistBinding>(context) {

    /**
     * The getter builds a new callback object on every access.
     */
    override val diffItemCallback: DiffUtil.ItemCallback<TagBook>
        get() = object : DiffUtil.ItemCallback<TagBook>() {

            override fun areItemsTheSame(oldItem: TagBook, newItem: TagBook): Boolean {
                // Data class equality compares all six fields, so a changed count counts as a
                // different item.
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: TagBook, newItem: TagBook): Boolean {
                // Returning false marks every matched item as changed, so it is rebound on each
                // update.
                return false
            }

        }

    override fun getViewBinding(parent: ViewGroup, i: Int): ItemToplistBinding{
        return ItemToplistBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        holder: ItemViewHolder,
        binding: ItemToplistBinding,
        item: TagBook,
        payloads: MutableList<Any>
    ) {
        binding.run {
            imgViewBookCover.load(item.imgurl,item.bookName, item.author)
            textViewBookName.text = item.bookName
            textViewAuthor.text = item.author
            // Counts above 1000 are divided by 1000: 2500 gives 2.5f, while 1000 gives 1000.0f.
            textViewNo.text = context.resources.getString(
                R.string.search_index_format,
                if(item.num > 1000) item.num / 1000.0f else item.num.toFloat()
            )
            textViewContent.text = item.intro
        }
    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemToplistBinding) {
        binding.root.setOnClickListener {
            // The position is read at click time, not at bind time; if getItem yields null, no
            // activity starts.
            getItem(holder.adapterPosition)?.let { book ->
                context.startActivity<BookInfoActivity>(
                    "name" to book.bookName,
                    "author" to book.author,
                    "cover" to book.imgurl,
                    "intro" to book.intro,
                    "source" to "source_discover"
                )
            }
            // The click is tracked even when no activity was started.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }


}
