/*
 * A bottom dialog that lists book groups so the user can pick one or add a new custom group. It
 * watches the custom groups in the database and turns each group into a ShowBookGroup holding the
 * group, its book count and up to four cover URLs. It puts the group with id -4 first when it
 * exists, and it loads the same rows into both the list adapter and the grid adapter. A saved
 * preference decides which adapter is attached. Picking a group sends its id through Callback and
 * closes the dialog, while the add entry opens a name prompt that inserts a new group.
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
import com.lanrolor.fantasyhouse.base.AkkBaseBottomDialog
import com.lanrolor.fantasyhouse.data.entities.Book
import com.lanrolor.fantasyhouse.data.entities.BookGroup
import com.lanrolor.fantasyhouse.data.entities.ShowBookGroup
import com.lanrolor.fantasyhouse.databinding.DialogGroupsBinding
import com.lanrolor.fantasyhouse.ui.main.adapter.SSBaseBookshelfAdapter
import com.lanrolor.fantasyhouse.ui.main.adapter.SSBookshelfGridAdapter
import com.lanrolor.fantasyhouse.ui.main.adapter.SSBookshelfListAdapter
import com.lanrolor.fantasyhouse.ui.widget.dialog.SSTextInputDialog
import com.lanrolor.fantasyhouse.utils.getPrefBoolean
import com.lanrolor.fantasyhouse.utils.viewbindingdelegate.viewBindingFragment

class GroupsDialog : AkkBaseBottomDialog(),
    com.lanrolor.fantasyhouse.ui.main.adapter.Callback {

    /**
     * This field is optional, so openGroup reports a choice only when a host has set it.
     */
    private var callback: Callback? = null

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }
    /**
     * The binding is made from requireView(), so it is usable only once the view exists.
     */
    private val binding: DialogGroupsBinding by viewBindingFragment { fragment ->
        DialogGroupsBinding.bind(fragment.requireView())
    }
    /**
     * This holds whichever adapter upSort attached last.
     */
    private var adapter: SSBaseBookshelfAdapter? = null
    private lateinit var listAdapter: SSBookshelfListAdapter
    private lateinit var gridAdapter: SSBookshelfGridAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(com.lanrolor.fantasyhouse.R.layout.dialog_groups, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundResource(com.lanrolor.fantasyhouse.R.drawable.bg_group_books_bg)
    }

    /**
     * initViews must run before bindObserves, because the observer writes to the lateinit adapters
     * and would throw if they were not yet assigned.
     */
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        bindObserves()
    }

    private fun bindObserves() {
        // Each time the observer fires, it rebuilds every row from fresh DAO reads instead of
        // patching the old list.
        App.db.bookGroupDao.liveDataCustomGroup().observe(this) {
            // A null result for id -4 is skipped; otherwise that group comes ahead of the custom
            // ones.
            val allGroup = App.db.bookGroupDao.getByID(-4)
            val groups = arrayListOf<ShowBookGroup>()
            val showBookGroups = arrayListOf<BookGroup>()
            if (allGroup != null) showBookGroups.add(allGroup)
            showBookGroups.addAll(it)
            showBookGroups.forEach { bookGroup ->
                val books: List<Book> = App.db.bookDao.getBooksByGroup(bookGroup.groupId)
                // up to four covers are shown per group
                val datas = arrayListOf<String>()
                // For a group with 6 books, the count is 6 and the covers come from books 0 to 3.
                for (i in 0 until books.size) {
                    if (datas.size < 4) {
                        datas.add(books[i].coverUrl)
                    }
                }
                groups.add(ShowBookGroup(bookGroup, books.size, datas))
            }
            // Both adapters get the same rows, followed by an "add" entry that leads to addMore.
            listAdapter.setItems(groups)
            listAdapter.addItem("add")
            gridAdapter.setItems(groups)
            gridAdapter.addItem("add")
        }
    }

    private fun initViews() {
        listAdapter = SSBookshelfListAdapter(requireContext(), this)
        gridAdapter = SSBookshelfGridAdapter(requireContext(), this)
        binding.apply {
        }
        upSort()
    }

    private fun upSort() {
        val binding = binding
        // When grid_mode is unset it counts as true, giving a 3-column grid; false gives a
        // vertical list.
        if (getPrefBoolean(
                "grid_mode",
                true
            )
        ) {
            binding.rvGroups.adapter = gridAdapter
            adapter = gridAdapter
            binding.rvGroups.layoutManager = GridLayoutManager(requireContext(), 3)
        } else {
            binding.rvGroups.adapter = listAdapter
            adapter = listAdapter
            binding.rvGroups.layoutManager = LinearLayoutManager(requireContext()).apply {
                orientation = RecyclerView.VERTICAL
            }
        }
    }

    companion object {
        /**
         * Callers use the returned dialog to attach their Callback.
         */
        fun show(fm: FragmentManager): GroupsDialog {
            val dialog = GroupsDialog()
            dialog.show(fm, "groupsDialog")
            return dialog
        }
    }

    /**
     * Taps on single books are ignored here; only group taps matter.
     */
    override fun open(book: Book?) {
    }

    /**
     * The dialog closes even when group is null, and in that case no id is reported.
     */
    override fun openGroup(group: ShowBookGroup?) {
        group?.let {
            callback?.groupSelectComplete(it.group.groupId)
        }
        dismiss()
    }

    override fun isUpdate(bookUrl: String): Boolean {
        return false
    }

    override fun addMore() {
        showAddGroup()
    }

    override fun editMode(isEdit: Boolean) {
    }

    override fun refresh() {
    }

    private fun showAddGroup() {
        SSTextInputDialog.show(
            childFragmentManager,
            getString(com.lanrolor.fantasyhouse.R.string.dialog_title),
            "请输入自定义分类名称"
        ).listenConfirm { inputText ->
            execute {
                // pick the lowest bit not yet used as a group id
                var groupId = 1L
                // idsSum is used as a bitmask of taken ids; for example, with a mask of 0b1011,
                // ids 1 and 2 are taken, so the loop stops at 4. If every bit is set, shifting
                // past the sign bit reaches 0, and the loop ends with 0.
                val mask: Long = App.db.bookGroupDao.idsSum
                while ((groupId and mask) != 0L) {
                    groupId = groupId shl 1
                }
                // Using maxOrder + 1 puts the new group after all existing ones.
                val group = BookGroup(
                    groupId = groupId,
                    groupName = inputText,
                    order = App.db.bookGroupDao.maxOrder + 1
                )
                App.db.bookGroupDao.insert(group)
            }
        }
    }

    /**
     * The host implements this to receive the id of the chosen group.
     */
    interface Callback {
        fun groupSelectComplete(groupId: Long)
    }
}
