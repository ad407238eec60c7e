/*
 * Lists the visible web books once at creation, each row showing its stored chapter count against
 * its total. Tapping a row opens a range dialog whose 1-based numbers become 0-based indexes for
 * CacheBookService. Each upDownload event the service posts rebinds all rows, so the counts follow
 * the download.
 */
package com.lanrolor.fantasyhouse.ui.book.cache

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.base.BaseActivity
import com.lanrolor.fantasyhouse.base.adapter.ItemViewHolder
import com.lanrolor.fantasyhouse.base.adapter.RecyclerAdapter
import com.lanrolor.fantasyhouse.data.entities.Book
import com.lanrolor.fantasyhouse.databinding.ActivityCacheBookBinding
import com.lanrolor.fantasyhouse.databinding.DialogDownloadChoiceBinding
import com.lanrolor.fantasyhouse.databinding.ItemBookLineBinding
import com.lanrolor.fantasyhouse.help.BookHelp
import com.lanrolor.fantasyhouse.service.CacheBookService
import com.lanrolor.fantasyhouse.utils.gone
import com.lanrolor.fantasyhouse.utils.observeEvent
import com.lanrolor.fantasyhouse.utils.visible

/**
 * The shelf's web books with how many of their chapters are stored; a book's download button
 * asks for a chapter range and hands it to CacheBookService.
 */
class CacheActivity : BaseActivity<ActivityCacheBookBinding>() {

    private val adapter by lazy { CacheAdapter(this) }

    override fun getViewBinding() = ActivityCacheBookBinding.inflate(layoutInflater)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        setSupportActionBar(binding.titleBar.toolbar)
        setTitle(R.string.download_management)
        binding.bottomEdit.root.gone()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Hidden books, which are those read without being shelved, are left out. The list is not
        // reloaded while the screen is open.
        val books = App.db.bookDao.webBooks.filter { !it.hide }
        adapter.setItems(books)
        binding.empty.root.visible(books.isEmpty())
        // Rebinding reruns getCachedCount for every row.
        observeEvent<String>("upDownload") { adapter.notifyDataSetChanged() }
    }

    private fun download(book: Book) {
        val choice = DialogDownloadChoiceBinding.inflate(layoutInflater).apply {
            // Prefilled with the whole book, in the user's 1-based numbering.
            editStart.setText("1")
            editEnd.setText(book.totalChapterNum.toString())
        }
        AlertDialog.Builder(this)
            .setTitle(book.name)
            .setView(choice.root)
            .setPositiveButton(R.string.action_download) { _, _ ->
                val start = choice.editStart.text.toString().toIntOrNull() ?: 1
                val end = choice.editEnd.text.toString().toIntOrNull()?.takeIf { it > 0 } ?: Int.MAX_VALUE
                // Entries 1 and 50 become indexes 0 and 49. An empty, zero or negative end becomes
                // Int.MAX_VALUE and is passed as Int.MAX_VALUE - 1.
                CacheBookService.start(this, book.bookUrl, start - 1, end - 1)
            }
            .show()
    }

    private inner class CacheAdapter(context: Context) : RecyclerAdapter<Book, ItemBookLineBinding>(context) {

        override fun getViewBinding(parent: ViewGroup, viewType: Int) =
            ItemBookLineBinding.inflate(inflater, parent, false)

        override fun convert(holder: ItemViewHolder, binding: ItemBookLineBinding, item: Book, payloads: MutableList<Any>) {
            binding.tvName.text = item.name
            binding.tvInfo.text = getString(R.string.download_count, BookHelp.getCachedCount(item), item.totalChapterNum)
        }

        override fun registerListener(holder: ItemViewHolder, binding: ItemBookLineBinding) {
            // The position is read at tap time and getItem may return null, so a row that was
            // removed in the meantime starts nothing.
            binding.root.setOnClickListener { getItem(holder.layoutPosition)?.let { download(it) } }
        }
    }
}
