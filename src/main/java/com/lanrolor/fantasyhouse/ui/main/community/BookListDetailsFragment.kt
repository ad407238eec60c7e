/*
 * Shows a list's header and then its books, loaded page by page from the view model's flow through
 * bindPages and loadPage. A refresh resets the view model and puts the header first again. The
 * shelf button flips the book's isadd only once the view model reports success, then redraws that
 * row.
 */
package com.lanrolor.fantasyhouse.ui.main.community

import android.os.Bundle
import android.view.View
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.base.VMBaseFragment
import com.lanrolor.fantasyhouse.databinding.FragmentCommunityBookListDetailsBinding
import com.lanrolor.fantasyhouse.ui.main.community.adapter.BookListDetailsAdapter
import com.lanrolor.fantasyhouse.ui.main.community.data.BookListInfo
import com.lanrolor.fantasyhouse.ui.main.community.viewmodel.BookListDetailsViewModel
import com.lanrolor.fantasyhouse.utils.getViewModel
import com.lanrolor.fantasyhouse.utils.viewbindingdelegate.viewBindingFragment

/**
 * The books of the list in argument "book_list", paged; each can be put on the shelf or taken off.
 */
class BookListDetailsFragment :
    VMBaseFragment<BookListDetailsViewModel>(R.layout.fragment_community_book_list_details) {

    /**
     * Scoped to this fragment, so each opened list has its own paging state.
     */
    override val viewModel by lazy { getViewModel(this, BookListDetailsViewModel::class.java) }
    private val binding by viewBindingFragment(FragmentCommunityBookListDetailsBinding::bind)
    private val adapter by lazy { BookListDetailsAdapter(requireContext(), ::changeShelf) }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.bookList = arguments?.getParcelable("book_list")
        bindPages(binding.refresh, binding.rvBook, adapter, ::load)
    }

    private fun load(refresh: Boolean) {
        if (refresh) viewModel.reset()
        loadPage(binding.refresh, refresh, adapter, viewModel.bookListDetailsFlow, { viewModel.isComplete }) {
            // The list's header leads the first page.
            if (refresh) listOfNotNull<Any>(viewModel.bookList) + it.bean.bookListInfos else it.bean.bookListInfos
        }
    }

    private fun changeShelf(info: BookListInfo, position: Int) {
        // Runs only from the view model's success callback, so the row changes after the shelf
        // does, never before.
        val done = {
            info.isadd = !info.isadd
            adapter.notifyItemChanged(position)
        }
        // isadd true means the book is on the shelf, so the tap removes it; false adds it.
        if (info.isadd) viewModel.delBook(info, done) else viewModel.addToBookshelf(info, done)
    }
}
