/*
 * Shows stored book sources from a LiveData query on bookSourceDao, feeding each result into
 * BookSourceAdapter. The query text comes through the sourceQuery event, and observeSources swaps
 * the observed LiveData so that only one query drives the list at a time. Switch changes and
 * deletes write to the database; the rows change only when the observed query emits.
 */
package com.lanrolor.fantasyhouse.ui.book.source.manage

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.base.BaseFragment
import com.lanrolor.fantasyhouse.data.entities.BookSource
import com.lanrolor.fantasyhouse.databinding.FragmentBookSourceBinding
import com.lanrolor.fantasyhouse.utils.gone
import com.lanrolor.fantasyhouse.utils.observeEvent
import com.lanrolor.fantasyhouse.utils.viewbindingdelegate.viewBindingFragment

/**
 * First page of the source manager: the stored sources, narrowed by the "sourceQuery" event;
 * each switch enables or disables its source, and the checked ones can be deleted.
 */
class BookSourceFragment : BaseFragment(R.layout.fragment_book_source) {

    private val binding by viewBindingFragment<FragmentBookSourceBinding>()
    private lateinit var adapter: BookSourceAdapter
    private var sourceLiveData: LiveData<List<BookSource>>? = null

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // Stores a copy with the new enabled flag; the adapter's own item is left unchanged.
        adapter = BookSourceAdapter(requireContext()) { source, enabled ->
            App.db.bookSourceDao.update(source.copy(enabled = enabled))
        }
        binding.rvBookSources.layoutManager = LinearLayoutManager(requireContext())
        binding.rvBookSources.adapter = adapter
        // Only the edit bar's delete action stays visible.
        binding.bottomBarVerify.root.gone()
        binding.bottomBarEdit.tvVerify.gone()
        binding.bottomBarEdit.tvSelectAll.gone()
        binding.bottomBarEdit.tvDelete.setOnClickListener {
            App.db.bookSourceDao.delete(*adapter.selectedSources.toTypedArray())
            // Cleared after deleting, so URLs of deleted sources do not stay selected.
            adapter.selected.clear()
        }
        observeSources("")
        viewLifecycleOwner.observeEvent<String>("sourceQuery") { observeSources(it) }
    }

    private fun observeSources(key: String) {
        // The previous query is detached first, so an older one cannot overwrite the list.
        // Example: typing "a" then "ab" leaves only the "ab" query observed.
        sourceLiveData?.removeObservers(viewLifecycleOwner)
        sourceLiveData = App.db.bookSourceDao.observeSearch(key).also { liveData ->
            liveData.observe(viewLifecycleOwner) { adapter.setItems(it) }
        }
    }
}
