/*
 * Shows one paged list of book lists, sorted by sortId and filtered by a tag id; subclasses change
 * only sortId. The tag comes from the "key_tag_id" argument at first, then from the "key_tag_id"
 * event, which restarts paging from the first page. Pages come from the view model's flow through
 * loadPage, and any tag list a page carries is posted on for BookListFragment.
 */
package com.lanrolor.fantasyhouse.ui.main.community

import android.os.Bundle
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.base.VMBaseFragment
import com.lanrolor.fantasyhouse.databinding.FragmentCommunityContentBinding
import com.lanrolor.fantasyhouse.ui.main.community.adapter.BookListAdapter
import com.lanrolor.fantasyhouse.ui.main.community.data.BookListTag
import com.lanrolor.fantasyhouse.ui.main.community.viewmodel.BookListViewModel
import com.lanrolor.fantasyhouse.utils.getViewModel
import com.lanrolor.fantasyhouse.utils.observeEvent
import com.lanrolor.fantasyhouse.utils.viewbindingdelegate.viewBindingFragment

/**
 * The book lists of the chosen tag (argument and event "key_tag_id"), most liked first, paged.
 * Each page's tag list goes to BookListFragment.
 */
open class HottestFragment : VMBaseFragment<BookListViewModel>(R.layout.fragment_community_content) {

    override val viewModel by lazy { getViewModel(this, BookListViewModel::class.java) }
    private val binding by viewBindingFragment(FragmentCommunityContentBinding::bind)
    private val adapter by lazy { BookListAdapter(requireContext()) }

    /** /booklist/getList's sortid: 4 orders by likes. */
    open val sortId = 4

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // sortId is read here, after construction, so a subclass override such as
        // RecommendFragment's 3 takes effect.
        viewModel.sortId = sortId
        // Without arguments typeId is 0, the tag id that stands for all lists.
        viewModel.typeId = arguments?.getInt("key_tag_id") ?: 0
        observeEvent<Int>("key_tag_id") {
            viewModel.typeId = it
            load(true)
        }
        bindPages(binding.refresh, binding.rvBookList, adapter, ::load)
    }

    private fun load(refresh: Boolean) {
        // Only a reload resets the view model, so a pull-up load goes on from the page already
        // reached.
        if (refresh) viewModel.reset()
        loadPage(binding.refresh, refresh, adapter, viewModel.bookListFlow, { viewModel.isComplete }) {
            it.typeList?.let { tags -> LiveEventBus.get<List<BookListTag>>(BookListFragment.KEY_BOOK_LIST_TAG).post(tags) }
            it.booklistList
        }
    }
}
