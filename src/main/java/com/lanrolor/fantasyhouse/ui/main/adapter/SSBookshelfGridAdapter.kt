/*
 * Grid bookshelf adapter that picks a layout per view type and fills it. Books show a cover,
 * title, check box and update badge, while groups show up to four cover thumbnails. Check-box and
 * badge visibility read editMode and the checked state from the base class, so they refresh
 * whenever the base rebinds all rows.
 */
package com.lanrolor.fantasyhouse.ui.main.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.base.adapter.ItemViewHolder
import com.lanrolor.fantasyhouse.data.entities.Book
import com.lanrolor.fantasyhouse.data.entities.ShowBookGroup
import com.lanrolor.fantasyhouse.databinding.ItemBookshelfGridAdBinding
import com.lanrolor.fantasyhouse.databinding.ItemBookshelfGridAddBinding
import com.lanrolor.fantasyhouse.databinding.ItemBookshelfGridAkakaBinding
import com.lanrolor.fantasyhouse.databinding.ItemBookshelfGridGroupBinding
import com.lanrolor.fantasyhouse.help.ImageLoader
import com.lanrolor.fantasyhouse.model.bookshelf.BookshelfAd
import com.lanrolor.fantasyhouse.ui.book.InitCover
import com.lanrolor.fantasyhouse.utils.invisible
import com.lanrolor.fantasyhouse.utils.visible

class SSBookshelfGridAdapter(context: Context, callback: Callback) :
    SSBaseBookshelfAdapter(context, callback) {

    /**
     * Hides the badge while the callback reports a non-local book (origin other than loc_book) as
     * updating. Otherwise it shows the badge only for a positive lastCheckCount outside edit mode,
     * so 3 new chapters while not editing shows it.
     */
    private fun ItemBookshelfGridAkakaBinding.upRefresh(book: Book) {
        if (book.origin != "loc_book" && callback.isUpdate(book.bookUrl)) {
            tvUpdated.invisible()
            redHost.invisible()
        } else {
            tvUpdated.visible(book.lastCheckCount > 0 && !editMode)
            redHost.visible(book.lastCheckCount > 0 && !editMode)
        }
    }

    override fun convert(
        holder: ItemViewHolder,
        binding: ViewBinding,
        item: Any,
        payloads: MutableList<Any>
    ) {
        when (item) {
            is Book -> {
                binding as ItemBookshelfGridAkakaBinding
                // A cover saved in InitCover's preferences under name_author (key A_B for name A,
                // author B) wins over the book's own coverUrl.
                val coverUrl = InitCover.getSp(context)
                    .getString("${item.name}_${item.author}", null)
                    ?: item.coverUrl
                binding.ivCover.load(
                    coverUrl,
                    item.name,
                    item.author,
                )
                binding.tvBookName.text = item.name
                binding.cbCheck.isVisible = editMode
                binding.cbCheck.isChecked =isChecked(getItemByLayoutPosition(holder.layoutPosition))
                item.lastCheckCount
                binding.upRefresh(item)
            }
            // 书籍分组
            is ShowBookGroup -> (binding as ItemBookshelfGridGroupBinding).run {
                tvBookName.text = item.group.groupName
                val cIvs = listOf(ivC1, ivC2, ivC3, ivC4)
                // All four slots are written on each bind so a recycled view keeps no earlier
                // group's cover; with two covers, ivC3 and ivC4 get the transparent placeholder.
                for (i in 0..3) {
                    if (i < item.covers.size) {
                        val cover = item.covers[i]
                        // Null or empty cover strings inside the list also fall back to the
                        // placeholder, with the default book image as the error drawable.
                        if (!cover.isNullOrEmpty()) {
                            cIvs[i].load(cover, "", "")
                        } else {
                            ImageLoader
                                .load(context, R.drawable.bg_transparent)
                                .error(R.mipmap.img_book)
                                .into(cIvs[i])
                        }
                    } else {
                        ImageLoader
                            .load(context, R.drawable.bg_transparent)
                            .error(R.mipmap.img_book)
                            .into(cIvs[i])
                    }
                }
            }

            is BookshelfAd -> {
                (binding as ItemBookshelfGridAdBinding)
            }
        }
    }

    /**
     * Codes match getItemViewType in the base; 4, 5 and any unknown type fall back to the book
     * layout.
     */
    override fun getViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return when (viewType) {
            1 -> ItemBookshelfGridAkakaBinding.inflate(inflater, parent, false)
            2 -> ItemBookshelfGridGroupBinding.inflate(inflater, parent, false)
            3 -> ItemBookshelfGridAddBinding.inflate(inflater, parent, false)
            6 -> ItemBookshelfGridAdBinding.inflate(inflater, parent, false)
            else -> ItemBookshelfGridAkakaBinding.inflate(inflater, parent, false)
        }
    }
}
