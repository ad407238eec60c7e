/*
 * Shows what the intent carries at once, then lets BookInfoViewModel replace it. Observers for the
 * book, its sources and the latest chapter are set before initData starts, so no posted value is
 * missed. The read and shelf buttons come in pairs that act alike, and tapping a source row
 * switches the shown book. Reading stores the book through the view model first, then opens
 * ReadBookActivity with the book handed over by an IntentDataHelp key.
 */
package com.lanrolor.fantasyhouse.ui.book.info

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.base.VMBaseActivity
import com.lanrolor.fantasyhouse.base.adapter.ItemViewHolder
import com.lanrolor.fantasyhouse.base.adapter.RecyclerAdapter
import com.lanrolor.fantasyhouse.data.entities.Book
import com.lanrolor.fantasyhouse.data.entities.SearchBook
import com.lanrolor.fantasyhouse.databinding.ActivityBookInfoBinding
import com.lanrolor.fantasyhouse.databinding.ItemChangeSourceBinding
import com.lanrolor.fantasyhouse.help.IntentDataHelp
import com.lanrolor.fantasyhouse.report.sensors.SensorsCache
import com.lanrolor.fantasyhouse.ui.book.read.ReadBookActivity
import com.lanrolor.fantasyhouse.utils.getViewModel
import org.jetbrains.anko.startActivity

/**
 * A book's page, opened with its name and author (cover, intro and source where the caller has
 * them): its details, the sources that have it, reading and the shelf.
 */
class BookInfoActivity : VMBaseActivity<ActivityBookInfoBinding, BookInfoViewModel>() {

    override val viewModel: BookInfoViewModel
        get() = getViewModel(BookInfoViewModel::class.java)

    private val sourceAdapter by lazy { SourceAdapter() }
    /**
     * showBook runs on every book post (lookup, info load, source change), but the browse report
     * goes out only for the first one.
     */
    private var reported = false

    override fun getViewBinding() = ActivityBookInfoBinding.inflate(layoutInflater)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val name = intent.getStringExtra("name") ?: ""
        val author = intent.getStringExtra("author") ?: ""
        binding.tvName.text = name
        binding.tvAuthor.text = getString(R.string.author_show, author)
        binding.ivCover.load(intent.getStringExtra("cover"), name, author)
        binding.tvIntro.findViewById<TextView>(R.id.tv_intro_text).text = intent.getStringExtra("intro")
        // Hidden until the lookup answers; showBook shows it when no source has the book.
        binding.tvNotBook.isVisible = false
        binding.rvBookSources.layoutManager = LinearLayoutManager(this)
        binding.rvBookSources.adapter = sourceAdapter
        viewModel.bookData.observe(this) { showBook(it) }
        viewModel.sourcesData.observe(this) { sourceAdapter.setItems(it) }
        viewModel.latestChapterData.observe(this) { binding.tvLasted.text = it }
        initListeners()
        viewModel.initData(name, author)
    }

    private fun initListeners() = binding.run {
        ivBack.setOnClickListener { finish() }
        tvRead.setOnClickListener { readBook() }
        tvRead1.setOnClickListener { readBook() }
        tvShelf.setOnClickListener {
            // The twin shelf buttons mirror each other's checked state before the view model is
            // told.
            tvShelf1.isChecked = tvShelf.isChecked
            viewModel.changeBookshelf(tvShelf.isChecked)
        }
        tvShelf1.setOnClickListener {
            tvShelf.isChecked = tvShelf1.isChecked
            viewModel.changeBookshelf(tvShelf1.isChecked)
        }
        tvLookAll.setOnClickListener {
            // Does nothing until a book has been found.
            viewModel.bookData.value?.let {
                startActivity<BookInfoChapterListActivity>("bookUrl" to it.bookUrl)
            }
        }
    }

    private fun showBook(book: Book?) = binding.run {
        tvNotBook.isVisible = book == null
        book ?: return@run
        tvName.text = book.name
        tvAuthor.text = getString(R.string.author_show, book.author)
        ivCover.load(book.coverUrl, book.name, book.author)
        // A book without an intro keeps the intro that came with the intent.
        book.intro?.let { tvIntro.findViewById<TextView>(R.id.tv_intro_text).text = it }
        tvShelf.isChecked = viewModel.inBookshelf
        tvShelf1.isChecked = viewModel.inBookshelf
        // Rows compare their bookUrl with the shown book's, so a rebind moves the check mark to
        // the new source.
        sourceAdapter.notifyDataSetChanged()
        if (!reported) {
            reported = true
            SensorsCache.reportBrowseBook(intent.getStringExtra("source") ?: "", book)
        }
    }

    /**
     * The view model first inserts the book, hidden when it is not on the shelf, and calls this
     * only after that succeeds.
     */
    private fun readBook() = viewModel.readBook { book ->
        startActivity<ReadBookActivity>(
            "bookUrl" to book.bookUrl,
            "inBookshelf" to viewModel.inBookshelf,
            "key" to IntentDataHelp.putData(book)
        )
    }

    inner class SourceAdapter : RecyclerAdapter<SearchBook, ItemChangeSourceBinding>(this) {

        override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemChangeSourceBinding {
            return ItemChangeSourceBinding.inflate(inflater, parent, false)
        }

        override fun convert(
            holder: ItemViewHolder,
            binding: ItemChangeSourceBinding,
            item: SearchBook,
            payloads: MutableList<Any>
        ) {
            binding.cbSelect.isChecked = item.bookUrl == viewModel.bookData.value?.bookUrl
            // Shows the source's name, or the raw origin when no such source is stored.
            binding.tvOrigin.text =
                App.db.bookSourceDao.getBookSource(item.origin)?.bookSourceName ?: item.origin
        }

        override fun registerListener(holder: ItemViewHolder, binding: ItemChangeSourceBinding) {
            holder.itemView.setOnClickListener {
                // The position is read at tap time, so a row that moved still maps to its current
                // item.
                getItem(holder.layoutPosition)?.let { viewModel.changeTo(it) }
            }
        }
    }
}
