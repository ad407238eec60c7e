/*
 * Shows the book search results for one query in a list and drives the search through
 * SearchViewModel. A query arrives from the fragment arguments, a "searchQuery" bus event or the
 * refresh button. query() then stops any running search, saves the key and starts a new one. The
 * view model's result list fills the adapter. Its searching flag toggles the no-network and empty
 * views and posts "startStatus" on the event bus. When the fragment stops, the current results are
 * counted and reported to SensorsCache, together with the source label held in from.
 */
package com.lanrolor.fantasyhouse.ui.book.search

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.base.BaseFragment
import com.lanrolor.fantasyhouse.data.entities.SearchBook
import com.lanrolor.fantasyhouse.databinding.FragmentBookSourceSearchBinding
import com.lanrolor.fantasyhouse.report.sensors.SensorsCache
import com.lanrolor.fantasyhouse.ui.book.info.BookInfoActivity
import com.lanrolor.fantasyhouse.utils.getViewModel
import com.lanrolor.fantasyhouse.utils.isNetworkAvailable
import com.lanrolor.fantasyhouse.utils.observeEvent
import com.lanrolor.fantasyhouse.utils.viewbindingdelegate.viewBindingFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import org.jetbrains.anko.startActivity

class SearchBookFragment : BaseFragment(R.layout.fragment_book_source_search), SearchAdapter.CallBack {
    companion object {
        private const val DEFAULT_FROM = "搜索"
        /**
         * The arguments are read in initLiveData, so a query passed here starts a search as soon
         * as the view is created.
         */
        fun newInstance(query: String, from: String) = SearchBookFragment().apply {
            arguments = Bundle().apply {
                putString("query", query)
                putString("from", from)
            }
        }
    }

    private val binding by viewBindingFragment(FragmentBookSourceSearchBinding::bind)
    private lateinit var adapter: SearchAdapter
    /**
     * While true, new results no longer move the list back to the top; query() sets it back to
     * false for each new search.
     */
    private var isUserScrolled = false
    private var from = DEFAULT_FROM

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Any scroll state change counts as a user scroll, including the list settling to
            // idle.
            isUserScrolled = true
        }
    }
    /**
     * The getter resolves the view model on every access instead of keeping it in a field.
     */
    val viewModel: SearchViewModel
        get() = getViewModel(SearchViewModel::class.java)

    private fun initLiveData() {
        viewModel.searchBookLiveData.observe(this) {
            upSearchItems(it)
        }
        viewModel.isSearchLiveData.observe(this) {
            if (it) {
                startSearch()
            } else {
                searchFinally()
            }
        }
        // query() runs before from is read from the arguments, but from is only used when
        // reporting in onStop, so the label is in place by then.
        this.arguments?.getString("query")?.let { query(it) }
        this.arguments?.getString("from")?.let { from = it }
    }

    private fun initViews() {
        adapter = SearchAdapter(requireContext(), this)
        binding.rvBooks.adapter = adapter
        binding.rvBooks.layoutManager = LinearLayoutManager(requireContext())
        binding.rvBooks.addOnScrollListener(scrollListener)

        observeEvent<String>("searchQuery") {
            // Searches started by this event or by the refresh button are labelled with the
            // default source, not the one passed in the arguments.
            from = DEFAULT_FROM
            query(it)
        }

        binding.empty.tvRelevantResults.setOnClickListener {
            LiveEventBus.get<String>("goToRelativeResults").post("")
        }
        binding.noNetwork.tvRefresh.setOnClickListener {
            from = DEFAULT_FROM
            query(viewModel.searchKey)
        }
    }

    private fun query(query: String) {
        // Blank or whitespace-only queries are ignored, which leaves the current key and results
        // unchanged.
        if (query.isNotBlank()) {
            isUserScrolled = false
            adapter.key = query
            viewModel.stop()
            viewModel.saveSearchKey(query)
            viewModel.search(query)
        }
    }

    private fun reportInSiteSearch() {
        val searchResults = viewModel.searchBookLiveData.value
        if (searchResults != null) {
            val searchWord = adapter.key
            // Results whose name or author equals the search word, and the rest
            val inSiteSearchWordBooksNum =
                searchResults.count { it.name == searchWord || it.author == searchWord }
            // Example: 10 results, 3 of which match the search word exactly by name or author, are
            // reported as 10, 3 and 7.
            val searchResultsAuthor = searchResults.size - inSiteSearchWordBooksNum
            SensorsCache.reportSiteSearch(searchWord, from, searchResults.size, inSiteSearchWordBooksNum, searchResultsAuthor)
        }
    }

    private fun searchFinally() {
        LiveEventBus.get<Boolean>("startStatus").post(false)
        val searchResults = viewModel.searchBookLiveData.value
        // A null or empty result list counts as no results.
        if (searchResults?.isNotEmpty() == true) {
            binding.noNetwork.viewNoNetwork.isVisible = false
            binding.empty.searchResultEmpty.isVisible = false
        } else {
            val isNetworkAvailable = isNetworkAvailable(App.INSTANCE)
            if (isNetworkAvailable) {
                binding.empty.searchResultEmpty.isVisible = true
                binding.noNetwork.viewNoNetwork.isVisible = false
            } else {
                // The empty-result view keeps whatever visibility it already had.
                binding.noNetwork.viewNoNetwork.isVisible = true
            }
        }
    }


    private fun startSearch() {
        LiveEventBus.get<Boolean>("startStatus").post(true)
        if (isNetworkAvailable(App.INSTANCE)) {
            binding.noNetwork.viewNoNetwork.isVisible = false
        } else {
            binding.noNetwork.viewNoNetwork.isVisible = true
        }
    }

    private fun upSearchItems(items: List<SearchBook>) {
        items.toMutableList().let {
            adapter.setItems(it)
        }
        if (items.isNotEmpty()) {
            binding.empty.searchResultEmpty.isVisible = false
        }
        // Once the user has scrolled, later batches of results keep the current scroll position.
        if (!isUserScrolled) {
            binding.rvBooks.scrollToPosition(0)
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        initLiveData()
    }

    override fun onStop() {
        super.onStop()
        // The report is sent on every stop and uses whatever results are current at that moment,
        // so stopping twice reports twice.
        reportInSiteSearch()
    }

    override fun showBookInfo(name: String, author: String) {
        // The stored result is looked up by name and author; if the lookup returns null, no screen
        // is opened.
        viewModel.getSearchBook(name, author) {
            it?.let { requireActivity().startActivity<BookInfoActivity>("name" to it.name, "author" to it.author) }
        }
    }
}
