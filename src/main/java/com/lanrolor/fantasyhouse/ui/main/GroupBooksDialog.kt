/*
 * Shows the books of one group in a bottom dialog, where the user can open a book, select books,
 * delete them, or move them to another group. show() packs the options into the fragment
 * arguments. onFragmentCreated unpacks them, builds both a list and a grid adapter, and loads
 * books into both. The adapters report clicks back through the adapter-package Callback methods
 * below. The dialog's own Callback tells the host about update status, and when the dialog is
 * destroyed it receives the final selection and edit flag.
 */
package com.lanrolor.fantasyhouse.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.base.AkkBaseBottomDialog
import com.lanrolor.fantasyhouse.data.entities.Book
import com.lanrolor.fantasyhouse.data.entities.ShowBookGroup
import com.lanrolor.fantasyhouse.databinding.DialogGroupBooksBinding
import com.lanrolor.fantasyhouse.help.IntentDataHelp
import com.lanrolor.fantasyhouse.help.http.provider.NetDataProvider
import com.lanrolor.fantasyhouse.ui.book.read.ReadBookActivity
import com.lanrolor.fantasyhouse.ui.book.search.SearchInputActivity
import com.lanrolor.fantasyhouse.ui.main.adapter.SSBaseBookshelfAdapter
import com.lanrolor.fantasyhouse.ui.main.adapter.SSBookshelfGridAdapter
import com.lanrolor.fantasyhouse.ui.main.adapter.SSBookshelfListAdapter
import com.lanrolor.fantasyhouse.ui.widget.dialog.TitleConfirmDialog
import com.lanrolor.fantasyhouse.utils.getPrefBoolean
import com.lanrolor.fantasyhouse.utils.toast
import com.lanrolor.fantasyhouse.utils.viewbindingdelegate.viewBindingFragment
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.sdk27.listeners.onClick

class GroupBooksDialog : AkkBaseBottomDialog(), com.lanrolor.fantasyhouse.ui.main.adapter.Callback {

    private val binding by viewBindingFragment(DialogGroupBooksBinding::bind)
    /**
     * Points at whichever of listAdapter or gridAdapter is attached to rvBooks; upSort assigns it,
     * so nothing may read it before upSort runs.
     */
    lateinit var adapter: SSBaseBookshelfAdapter
    private lateinit var listAdapter: SSBookshelfListAdapter
    private lateinit var gridAdapter: SSBookshelfGridAdapter
    private var name = ""
    private var selectedCount = 0
    private var groupId = 0L
    /**
     * Books handed in by the caller; they are re-marked as selected after every load and are also
     * moved when the user picks a new group.
     */
    var initSelected : ArrayList<Book>? = null
    private var initSelectedCount = 0
    private var callback: Callback? = null

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }
    var editMode : Boolean = false
    private var selectedAll = false

    /**
     * Arguments must be read first because initViews uses editMode, selectedAll and name, and
     * bindObserves needs the adapters that initViews creates.
     */
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            groupId = it.getLong("id", 0)
            name = it.getString("name", "")
            selectedCount = it.getInt("selected_count", 0)
            selectedAll = it.getBoolean("selected_all", false)
            editMode = it.getBoolean("edit_mode", false)
            initSelected = it.getParcelableArrayList("init_selected")
            initSelected?.let { initSelected ->
                initSelectedCount = initSelected.size
            }
        }
        initViews()
        bindObserves()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundResource(R.drawable.bg_group_books_bg)
    }

    private fun bindObserves() {
        // For id -2 the books are read once from booksLocal rather than observed, so this list
        // does not refresh when the database changes.
        if (groupId == -2L) {
            App.db.bookDao.booksLocal.let { books ->
                listAdapter.setItems(books)
                // Both adapters are filled, each followed by an extra "add" entry, so either
                // layout has the same content.
                listAdapter.addItem("add")
                gridAdapter.setItems(books)
                gridAdapter.addItem("add")
                initSelected?.forEach {
                    adapter.selectedOfBookUrl(it)
                }
            }
        } else {
            // Observed with the dialog as lifecycle owner; every emission replaces the items and
            // re-applies initSelected, so those books stay selected after a refresh.
            App.db.bookDao.observeByGroupOrder(groupId).observe(this) { books ->
                listAdapter.setItems(books)
                listAdapter.addItem("add")
                gridAdapter.setItems(books)
                gridAdapter.addItem("add")
                initSelected?.forEach {
                    adapter.selectedOfBookUrl(it)
                }
            }
        }
    }

    private fun initViews() = binding.run {
        listAdapter = SSBookshelfListAdapter(requireContext(), this@GroupBooksDialog)
        gridAdapter = SSBookshelfGridAdapter(requireContext(), this@GroupBooksDialog)
        // upSort has to come before the adapter.editMode and adapter.selectedAll assignments,
        // because it is what initialises the lateinit adapter.
        upSort()
        adapter.editMode = editMode
        adapter.selectedAll = selectedAll
        editMode(editMode)
        tvTitle.text = name
        // With an empty selection only a toast appears; otherwise the user confirms, the rows are
        // deleted locally, deletion is requested through NetDataProvider, and edit mode is
        // switched off.
        frame.tvDel.onClick {
            val selectedBooks = adapter.selectedBook
            if (selectedBooks.isEmpty()) {
                toast(com.lanrolor.fantasyhouse.R.string.no_books_selected)
            } else {
                TitleConfirmDialog.show(childFragmentManager,
                    getString(R.string.dialog_title),
                    getString(R.string.book_delete_hint, selectedBooks.size)
                ).listenConfirm {
                    selectedBooks.forEach {
                        App.db.bookDao.delete(it)
                    }
                    // Launched in GlobalScope, so the network deletion is not tied to the dialog's
                    // lifecycle and can continue after it closes.
                    GlobalScope.launch {
                        NetDataProvider.delBook(books = selectedBooks.toTypedArray())
                    }
                    adapter.editMode = false
                    editMode(false)
                }
            }
        }
        frame.tvSelectAll.onClick {
            adapter.selectedAll = !adapter.selectedAll
        }
        frame.tvCategory.onClick {
            GroupsDialog.show(childFragmentManager).setCallback(object : GroupsDialog.Callback {
                override fun groupSelectComplete(groupId: Long) {
                    var change = groupId
                    // A chosen id of -4 is stored as group 0; any other id, for example 7, is
                    // stored unchanged.
                    if (change == -4L) {
                        change = 0L
                    }
                    val selectedBook = adapter.selectedBook
                    execute {

                        // The current selection and initSelected are merged into a new list before
                        // updating, so a book found in both lists is updated twice with the same
                        // group.
                        ArrayList<Book>(selectedBook).apply {
                            initSelected?.let { currentList ->
                                addAll(currentList)
                            }
                        }.forEach { book ->
                            book.group = change
                            App.db.bookDao.update(book)
                        }
                    }
                    // editMode is cleared before dismiss, so the groupSelectComplete call in
                    // onDestroy reports false to the host.
                    editMode = false;
                    dismiss();
                    toast(R.string.move_book_success_toast)
                }
            })
        }
    }

    private fun upSort() = binding.run {
        // The "grid_mode" preference defaults to true, which gives a three-column grid; false
        // gives a vertical list.
        val mode = getPrefBoolean("grid_mode", true)
        if (mode) {
            rvBooks.adapter = gridAdapter
            adapter = gridAdapter
            rvBooks.layoutManager = GridLayoutManager(requireContext(), 3)
        } else {
            rvBooks.adapter = listAdapter
            adapter = listAdapter
            rvBooks.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_group_books, container, false)
    }

    override fun refresh() {
    }

    override fun isUpdate(bookUrl: String): Boolean {
        // Without a host callback, every book is reported as not updating.
        return callback?.isUpdate(bookUrl) ?: false
    }

    override fun openGroup(group: ShowBookGroup?) {
    }

    override fun open(book: Book?) {
        // A null book is ignored.
        book ?: return
        // ReadBookActivity receives the bookUrl plus a key returned by
        // IntentDataHelp.putData(book) for the book itself.
        AnkoInternals.internalStartActivity(
            requireActivity(),
            ReadBookActivity::class.java,
            arrayOf(
                "bookUrl" to book.bookUrl,
                "key" to IntentDataHelp.putData(book)
            )
        )
    }

    override fun addMore() {
        AnkoInternals.internalStartActivity(
            requireActivity(),
            SearchInputActivity::class.java,
            emptyArray<Pair<String, Any?>>()
        )
    }

    /**
     * Updates only the dialog's flag and the bottom edit bar; callers set the adapter's own
     * editMode separately.
     */
    override fun editMode(editMode: Boolean) {
        this.editMode = editMode
        binding.editBottom.visibility = if (editMode) View.VISIBLE else View.GONE
    }

    interface Callback {
        fun groupSelectComplete(result: List<Book>, selectNow: Boolean)
        fun isUpdate(bookUrl: String): Boolean
    }

    override fun onDestroy() {
        super.onDestroy()
        // The host always receives the adapter's selection at destruction time, whether the dialog
        // closed by dismiss or otherwise.
        callback?.groupSelectComplete(adapter.selectedBook, editMode)
    }

    companion object {
        /**
         * The keys written here must match the ones read in onFragmentCreated. The dialog is shown
         * at once under the "groupBooksDialog" tag, and the returned instance lets the caller
         * attach a callback afterwards.
         */
        fun show(
            fm: FragmentManager,
            id: Long,
            editMode: Boolean = false,
            name: String = "",
            selectedCount: Int = 0,
            selectedAll: Boolean = false,
            initSelected : ArrayList<Book>? = null) : GroupBooksDialog {
            return GroupBooksDialog().apply {
                arguments = Bundle().apply {
                    putLong("id", id)
                    putString("name", name)
                    putBoolean("edit_mode", editMode)
                    putInt("selected_count", selectedCount)
                    putBoolean("selected_all", selectedAll)
                    putParcelableArrayList("init_selected",initSelected)
                }
                show(fm,"groupBooksDialog")
            }
        }
    }
}
