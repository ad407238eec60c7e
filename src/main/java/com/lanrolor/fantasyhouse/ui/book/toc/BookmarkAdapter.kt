/*
 * Binds paged Bookmark rows to ItemBookmarkBinding views and forwards taps to a Callback.
 * PagedListAdapter compares incoming lists with DIFF_CALLBACK, creates holders in
 * onCreateViewHolder and calls onBindViewHolder for each position. onBindViewHolder hands each
 * loaded bookmark to MyViewHolder.bind, which fills the text fields, formats the timestamp and
 * sets click and long-click listeners that call the callback.
 */
package com.lanrolor.fantasyhouse.ui.book.toc

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lanrolor.fantasyhouse.data.entities.Bookmark
import com.lanrolor.fantasyhouse.databinding.ItemBookmarkBinding
import java.text.SimpleDateFormat

class BookmarkAdapter(
    val callback: Callback
) : PagedListAdapter<Bookmark, BookmarkAdapter.MyViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // getItem returns null for a placeholder position that is not yet loaded; in that case the
        // holder is left as it was.
        getItem(position)?.let {
            holder.bind(it, callback)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(ItemBookmarkBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    @SuppressLint("SimpleDateFormat")
    class MyViewHolder(val binding: ItemBookmarkBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Created on first use, then reused by the same holder across later binds.
         */
        val dateFormat by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm") }

        fun bind(bookmark: Bookmark, callback: Callback?) {
            binding.apply {
                tvChapterName.text = bookmark.chapterName
                tvBookText.text = bookmark.bookText
                tvContent.text = bookmark.content
                tvCreateDate.text = dateFormat.format(bookmark.time)
            }
            itemView.setOnClickListener {
                callback?.onClick(bookmark)
            }
            itemView.setOnLongClickListener {
                callback?.onLongClick(it, bookmark)
                // Returning true consumes the long press, so the plain click listener does not
                // also fire.
                true
            }
        }
    }

    interface Callback {
        fun onClick(bookmark: Bookmark)
        fun onLongClick(view: View?, bookmark: Bookmark)
    }


    companion object {
        @JvmField
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Bookmark>() {
            override fun areItemsTheSame(oldItem: Bookmark, newItem: Bookmark): Boolean {
                // Identity is the creation time alone, so two bookmarks with equal time count as
                // the same row.
                return oldItem.time == newItem.time
            }

            // bookText is not compared, so a change to it alone does not cause a rebind.
            override fun areContentsTheSame(oldItem: Bookmark, newItem: Bookmark): Boolean {
                return oldItem.time == newItem.time
                        && oldItem.bookUrl == newItem.bookUrl
                        && oldItem.chapterName == newItem.chapterName
                        && oldItem.content == newItem.content
            }
        }
    }
}
