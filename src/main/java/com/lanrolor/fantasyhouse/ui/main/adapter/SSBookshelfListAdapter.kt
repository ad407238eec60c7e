/*
 * convert fills a row by the item's class, Book or ShowBookGroup; the add and ad rows are only
 * inflated here. getViewBinding picks the layout from the view type the base adapter assigns, and
 * the casts in convert rely on the two agreeing.
 */
package com.lanrolor.fantasyhouse.ui.main.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.lanrolor.fantasyhouse.base.adapter.ItemViewHolder
import com.lanrolor.fantasyhouse.data.entities.Book
import com.lanrolor.fantasyhouse.data.entities.ShowBookGroup
import com.lanrolor.fantasyhouse.databinding.ItemBookshelfListAdBinding
import com.lanrolor.fantasyhouse.databinding.ItemBookshelfListAddBinding
import com.lanrolor.fantasyhouse.databinding.ItemBookshelfListAkakaBinding
import com.lanrolor.fantasyhouse.databinding.ItemBookshelfListGroupAkakaBinding
import com.lanrolor.fantasyhouse.ui.book.InitCover

/**
 * The bookshelf in list mode: one row a book (its cover, name and reading chapter), a group (its
 * first covers and book count), the add row and ad rows; the same items and view types as the grid.
 */
class SSBookshelfListAdapter(context: Context, callback: Callback) :
    SSBaseBookshelfAdapter(context, callback) {

    override fun convert(holder: ItemViewHolder, binding: ViewBinding, item: Any, payloads: MutableList<Any>) {
        when (item) {
            is Book -> (binding as ItemBookshelfListAkakaBinding).run {
                ivCover.load(
                    InitCover.getSp(context).getString("${item.name}_${item.author}", null)
                        ?: item.coverUrl,
                    item.name,
                    item.author
                )
                tvBookName.text = item.name
                // Before a chapter has been read, the author is shown instead.
                tvBookReadingChapter.text = item.durChapterTitle ?: item.author
                cbCheck.isVisible = editMode
                cbCheck.isChecked = isChecked(item)
                // Local books have no update badge; a book being updated shows none either.
                val updated = item.lastCheckCount > 0 && !editMode &&
                        (item.isLocalBook || !callback.isUpdate(item.bookUrl))
                // Both views follow the same flag. For example, lastCheckCount 3 outside edit
                // mode, with no fetch running for the book, shows both.
                tvUpdated.isVisible = updated
                redHost.isVisible = updated
            }
            is ShowBookGroup -> (binding as ItemBookshelfListGroupAkakaBinding).run {
                tvBookName.text = item.group.groupName
                tvBookReadingChapter.text = item.count.toString()
                // Up to four covers; a slot past the group's covers gets null and loads with no
                // URL.
                listOf(ivC1, ivC2, ivC3, ivC4).forEachIndexed { i, cover ->
                    cover.load(item.covers.getOrNull(i), "", "")
                }
            }
        }
    }

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return when (viewType) {
            // Types 2, 3 and 6 have their own layouts; every other type, a book's included, gets
            // the book row.
            2 -> ItemBookshelfListGroupAkakaBinding.inflate(inflater, parent, false)
            3 -> ItemBookshelfListAddBinding.inflate(inflater, parent, false)
            6 -> ItemBookshelfListAdBinding.inflate(inflater, parent, false)
            else -> ItemBookshelfListAkakaBinding.inflate(inflater, parent, false)
        }
    }
}
