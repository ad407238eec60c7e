/*
 * Lists the bookmarks of the view model's book, read live from the database in pages of 20, and
 * answers the adapter's two callbacks. The view model belongs to the activity, so bookUrl is the
 * one initBook set before the pager made this page. A tap ends the activity with the bookmark's
 * chapter index and position as its result.
 */
package com.lanrolor.fantasyhouse.ui.book.toc

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.paging.LivePagedListBuilder
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.base.VMBaseFragment
import com.lanrolor.fantasyhouse.data.entities.Bookmark
import com.lanrolor.fantasyhouse.databinding.FragmentBookmarkBinding
import com.lanrolor.fantasyhouse.utils.getViewModelOfActivity
import com.lanrolor.fantasyhouse.utils.viewbindingdelegate.viewBindingFragment
import com.lanrolor.fantasyhouse.utils.visible

/** The book's bookmarks: a tap returns its place to the reader, a long press edits its text. */
class BookmarkFragment : VMBaseFragment<ChapterListViewModel>(R.layout.fragment_bookmark),
    BookmarkAdapter.Callback {
    /**
     * Taken from the activity, so this page and the chapter page share one book and one bookUrl.
     */
    override val viewModel: ChapterListViewModel
        get() = getViewModelOfActivity(ChapterListViewModel::class.java)

    private val binding by viewBindingFragment(FragmentBookmarkBinding::bind)

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = BookmarkAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // With a page size of 20, rows load 20 at a time as the list scrolls. The query is
        // observed for the view's lifetime, so inserts, edits and deletes redraw the list.
        LivePagedListBuilder(App.db.bookmarkDao.observeByBook(viewModel.bookUrl), 20).build()
            .observe(viewLifecycleOwner) {
                adapter.submitList(it)
                // The empty view shows while the book has no bookmarks and hides again once one
                // appears.
                binding.empty.root.visible(it.isEmpty())
            }
    }

    override fun onClick(bookmark: Bookmark) {
        requireActivity().run {
            setResult(
                Activity.RESULT_OK,
                Intent().putExtra("index", bookmark.chapterIndex).putExtra("pos", bookmark.chapterPos)
            )
            finish()
        }
    }

    override fun onLongClick(view: View?, bookmark: Bookmark) {
        BookmarkEditDialog.show(childFragmentManager, bookmark.content).confirm = {
            // A copy: the shown list keeps the old text, so its diff sees the change.
            App.db.bookmarkDao.update(bookmark.copy(content = it))
        }
    }
}
