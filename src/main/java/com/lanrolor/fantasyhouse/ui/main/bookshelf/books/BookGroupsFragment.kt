/*
 * Lists the user's custom book groups as rows in a vertical list. The adapter is built first. The
 * groups are then read from the database in a background coroutine, and each non-empty group is
 * turned into a ShowBookGroup holding its book count and up to four cover URLs. That list is
 * posted to the adapter on the main thread. A "groupChange" event repeats the load, and tapping a
 * row opens a dialog with that group's books.
 */
package com.lanrolor.fantasyhouse.ui.main.bookshelf.books

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.base.BaseFragment
import com.lanrolor.fantasyhouse.data.entities.ShowBookGroup
import com.lanrolor.fantasyhouse.databinding.FragmentBookGroupsBinding
import com.lanrolor.fantasyhouse.help.coroutine.Coroutine
import com.lanrolor.fantasyhouse.ui.main.GroupBooksDialog
import com.lanrolor.fantasyhouse.utils.observeEvent
import com.lanrolor.fantasyhouse.utils.viewbindingdelegate.viewBindingFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BookGroupsFragment :
    BaseFragment(R.layout.fragment_book_groups),
    BookGroupsAdapterList.Callback {
    companion object {

        fun newInstance(): BookGroupsFragment {
            return BookGroupsFragment()
        }
    }

    private val binding by viewBindingFragment(FragmentBookGroupsBinding::bind)
    /**
     * Set only by initRecyclerView, which must run before initGroup posts its result here, or the
     * lateinit access fails.
     */
    lateinit var bookGroupsAdapter: BookGroupsAdapterList

    override fun onFragmentCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Kept before initData because the group load writes into bookGroupsAdapter.
        initRecyclerView()
        initData()
    }

    private fun initData() {
        initGroup()
        // Every "groupChange" event rebuilds the whole list from the database.
        observeEvent<Boolean>("groupChange") {
            initGroup()
        }
    }

    private fun initGroup() {
        Coroutine.async {
            val newBookGroup = App.db.bookGroupDao.customGroup()
            val newShowBookGroup = arrayListOf<ShowBookGroup>()
            newBookGroup.forEach {
                val books = App.db.bookDao.getBooksByGroup(it.groupId)
                // at most four covers are shown per group
                val covers = arrayListOf<String>()
                // Covers follow the order the DAO returns the books, so a group of 6 books shows
                // the first 4 covers and a group of 2 shows 2.
                books.forEachIndexed { index, book ->
                    if (covers.size < 4) {
                        covers.add(book.coverUrl)
                    }
                }
                // A group with no books is left out of the list entirely.
                if (books.isNotEmpty()) {
                    newShowBookGroup.add(
                        ShowBookGroup(
                            it,
                            books.size,
                            covers
                        )
                    )
                }
            }
            // The finished list replaces the adapter's items on the main thread, since the
            // database reads above ran off it.
            launch(Dispatchers.Main) {
                bookGroupsAdapter.setItems(newShowBookGroup)
            }
        }
    }

    fun initRecyclerView() {
        bookGroupsAdapter = BookGroupsAdapterList(requireContext(), this)
        binding.rvBookshelf.layoutManager = LinearLayoutManager(requireContext())
        binding.rvBookshelf.adapter = bookGroupsAdapter
    }

    override fun open(group: ShowBookGroup?) {
        // A null group is ignored.
        group?.let {
            GroupBooksDialog.show(childFragmentManager, group.group.groupId, name = group.group.groupName)
        }
    }
}
