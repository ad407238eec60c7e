/*
 * Reads the chapter list once, on the calling thread, and shows it with the chapter at the book's
 * durChapterIndex ticked and scrolled to the top. The index and the book come from the activity's
 * ChapterListViewModel, which initBook fills before this page is made. The top and bottom buttons
 * jump to the first and last rows. A tap goes through openChapter, which either returns the index
 * to the calling activity or saves the new place and starts the reader.
 */
package com.lanrolor.fantasyhouse.ui.book.toc

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.base.VMBaseFragment
import com.lanrolor.fantasyhouse.base.adapter.ItemViewHolder
import com.lanrolor.fantasyhouse.base.adapter.RecyclerAdapter
import com.lanrolor.fantasyhouse.data.entities.BookChapter
import com.lanrolor.fantasyhouse.databinding.FragmentChapterListBinding
import com.lanrolor.fantasyhouse.databinding.ItemChapterListBinding
import com.lanrolor.fantasyhouse.help.IntentDataHelp
import com.lanrolor.fantasyhouse.ui.book.read.ReadBookActivity
import com.lanrolor.fantasyhouse.utils.getViewModelOfActivity
import com.lanrolor.fantasyhouse.utils.gone
import com.lanrolor.fantasyhouse.utils.startActivity
import com.lanrolor.fantasyhouse.utils.viewbindingdelegate.viewBindingFragment
import com.lanrolor.fantasyhouse.utils.visible

/**
 * The book's chapters with the current one marked. In the reader's TOC a tap returns the chapter's
 * index; elsewhere it opens the reader at that chapter.
 */
class ChapterListFragment : VMBaseFragment<ChapterListViewModel>(R.layout.fragment_chapter_list) {
    override val viewModel: ChapterListViewModel
        get() = getViewModelOfActivity(ChapterListViewModel::class.java)

    private val binding by viewBindingFragment(FragmentChapterListBinding::bind)
    private val layoutManager by lazy { LinearLayoutManager(requireContext()) }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // With no book, chapter 0 counts as current. A book with durChapterIndex 5 ticks the sixth
        // row and scrolls it to the top.
        val durIndex = viewModel.book?.durChapterIndex ?: 0
        // Read once, so later changes to the chapters show only when the page is made again.
        val chapters = App.db.bookChapterDao.getChapterList(viewModel.bookUrl)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = ChapterAdapter(requireContext(), durIndex, ::openChapter).apply { setItems(chapters) }
        // getOrNull leaves the title empty when the index is past the list, e.g. index 5 in a
        // three-chapter list.
        binding.tvCurrentChapterInfo.text = chapters.getOrNull(durIndex)?.title
        layoutManager.scrollToPositionWithOffset(durIndex, 0)
        binding.ivChapterTop.setOnClickListener { layoutManager.scrollToPositionWithOffset(0, 0) }
        binding.ivChapterBottom.setOnClickListener {
            // lastIndex is -1 for an empty list; coerceAtLeast keeps the target at 0.
            layoutManager.scrollToPositionWithOffset(chapters.lastIndex.coerceAtLeast(0), 0)
        }
    }

    private fun openChapter(chapter: BookChapter) {
        val activity = requireActivity()
        // Inside ChapterListActivity the pick only becomes the result, under "index", and nothing
        // is written to the database.
        if (activity is ChapterListActivity) {
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("index", chapter.index))
            activity.finish()
            return
        }
        // Outside it, a book is needed; without one the tap does nothing.
        val book = viewModel.book ?: return
        // The new place, the start of the chapter, is written to the book's row before the reader
        // is started with the book passed through IntentDataHelp.
        book.durChapterIndex = chapter.index
        book.durChapterPos = 0
        App.db.bookDao.update(book)
        startActivity<ReadBookActivity>("bookUrl" to book.bookUrl, "key" to IntentDataHelp.putData(book))
    }

    class ChapterAdapter(context: Context, private val durIndex: Int, val open: (BookChapter) -> Unit) :
        RecyclerAdapter<BookChapter, ItemChapterListBinding>(context) {

        override fun getViewBinding(parent: ViewGroup, viewType: Int) =
            ItemChapterListBinding.inflate(inflater, parent, false)

        override fun convert(
            holder: ItemViewHolder,
            binding: ItemChapterListBinding,
            item: BookChapter,
            payloads: MutableList<Any>
        ) {
            binding.tvChapterName.text = item.title
            binding.tvTag.gone()
            // Holders are reused, so the tick is hidden on every row whose index differs from
            // durIndex, not only shown on the match.
            if (item.index == durIndex) binding.ivChecked.visible() else binding.ivChecked.gone()
        }

        override fun registerListener(holder: ItemViewHolder, binding: ItemChapterListBinding) {
            holder.itemView.setOnClickListener {
                // getItem may give null for the holder's position; the tap is then ignored.
                getItem(holder.adapterPosition)?.let(open)
            }
        }
    }
}
