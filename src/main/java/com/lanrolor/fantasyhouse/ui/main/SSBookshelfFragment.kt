/*
 * Shows the bookshelf as a list of items rebuilt from an observed query of ungrouped books. Group
 * cards come first, then the books, then an "add" marker, laid out as a three-column grid or a
 * vertical list depending on the grid_mode preference. Both adapters get the same items on every
 * change. The adapter field points at whichever one is attached, and edit-mode actions such as
 * delete, move to group and select all read their selection from it. Books picked inside a group
 * dialog are kept per group id and merged with the adapter's selection when deleting or reopening
 * a group.
 */
package com.lanrolor.fantasyhouse.ui.main

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.base.BaseFragment
import com.lanrolor.fantasyhouse.data.entities.Book
import com.lanrolor.fantasyhouse.data.entities.BookGroup
import com.lanrolor.fantasyhouse.data.entities.ShowBookGroup
import com.lanrolor.fantasyhouse.databinding.FragmentSsBookshelfBinding
import com.lanrolor.fantasyhouse.help.AppConfig
import com.lanrolor.fantasyhouse.help.IntentDataHelp
import com.lanrolor.fantasyhouse.help.http.provider.NetDataProvider
import com.lanrolor.fantasyhouse.ui.book.read.ReadBookActivity
import com.lanrolor.fantasyhouse.ui.book.search.SearchInputActivity
import com.lanrolor.fantasyhouse.ui.main.adapter.Callback
import com.lanrolor.fantasyhouse.ui.main.adapter.SSBaseBookshelfAdapter
import com.lanrolor.fantasyhouse.ui.main.adapter.SSBookshelfGridAdapter
import com.lanrolor.fantasyhouse.ui.main.adapter.SSBookshelfListAdapter
import com.lanrolor.fantasyhouse.ui.widget.BookshelfBottomEditModeWindow
import com.lanrolor.fantasyhouse.ui.widget.BookshelfTopEditModeWindow
import com.lanrolor.fantasyhouse.ui.widget.dialog.SSTextInputDialog
import com.lanrolor.fantasyhouse.ui.widget.dialog.TitleConfirmDialog
import com.lanrolor.fantasyhouse.utils.getPrefBoolean
import com.lanrolor.fantasyhouse.utils.getViewModelOfActivity
import com.lanrolor.fantasyhouse.utils.observeEvent
import com.lanrolor.fantasyhouse.utils.putPrefBoolean
import com.lanrolor.fantasyhouse.utils.startActivity
import com.lanrolor.fantasyhouse.utils.toast
import com.lanrolor.fantasyhouse.utils.visible
import com.lanrolor.fantasyhouse.utils.viewbindingdelegate.viewBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as the adapter Callback and as the callback of both edit windows, so item clicks and window
 * buttons all end up in the methods below.
 */
class SSBookshelfFragment : BaseFragment(R.layout.fragment_ss_bookshelf), Callback,
    BookshelfTopEditModeWindow.Callback, BookshelfBottomEditModeWindow.Callback {

    private val binding by viewBinding(FragmentSsBookshelfBinding::bind)
    /**
     * Looked up on each access and shared with the hosting activity, which supplies upToc and
     * updateList.
     */
    private val activityViewModel: MainViewModel
        get() = getViewModelOfActivity(MainViewModel::class.java)

    /**
     * Assigned by upSort to the attached adapter, so upSort must run before any edit-mode action
     * reads selection from it.
     */
    private lateinit var adapter: SSBaseBookshelfAdapter
    /**
     * Both adapters are created once and both receive every item list, so switching layout needs
     * no reload.
     */
    private lateinit var listAdapter: SSBookshelfListAdapter
    private lateinit var gridAdapter: SSBookshelfGridAdapter
    /**
     * Readable from outside, but changed only through editMode.
     */
    var isEditMode: Boolean = false
        private set
    /**
     * The current observed query, kept so upBookshelf can detach it before subscribing again.
     */
    private var list: LiveData<List<Book>>? = null
    /**
     * Keyed by group id. A later result from the same group replaces that group's entry instead of
     * adding to it.
     */
    private val groupBookSelectedMap = mutableMapOf<Long, ArrayList<Book>>()
    /**
     * Both windows are built lazily on first show or hide, so requireActivity is only called once
     * the fragment is attached.
     */
    private val editTopWindow: BookshelfTopEditModeWindow by lazy {
        BookshelfTopEditModeWindow(
            requireActivity(),
            this
        )
    }
    private val editBottomWindow: BookshelfBottomEditModeWindow by lazy {
        BookshelfBottomEditModeWindow(
            requireActivity(),
            this
        )
    }

    private val adHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * The adapters must exist before initViews, because upSort attaches one and upBookshelf feeds
     * both.
     */
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        listAdapter = SSBookshelfListAdapter(requireContext(), this)
        gridAdapter = SSBookshelfGridAdapter(requireContext(), this)


        initViews()
        bindListeners()
        bindObserves()
    }

    /**
     * Ends by syncing the night and grid buttons' text and icons with the stored settings.
     */
    private fun bindListeners() {
        binding.ivSearch.setOnClickListener(SSBookshelfClickListener {
            startActivity<SearchInputActivity>()
        })


        binding.refreshLayout.apply {
            setColorSchemeColors(
                ResourcesCompat.getColor(
                    this@SSBookshelfFragment.resources,
                    R.color.theme_blue,
                    App.INSTANCE.theme
                )
            )
            // The spinner is stopped at once and nothing here turns it back on. The refresh is
            // handed to the activity's view model with App.db.bookDao.webBooks.
            setOnRefreshListener {
                isRefreshing = false
                activityViewModel.upToc(App.db.bookDao.webBooks)
            }
        }


        binding.ivNight.setOnClickListener(SSBookshelfClickListener {
            updateNightStatue(!AppConfig.isNightTheme)
        })

        binding.ivGrid.setOnClickListener(SSBookshelfClickListener {
            changeStyleStatue()
        })

        binding.bookshelfEmpty.tvGoSearch.setOnClickListener(SSBookshelfClickListener {
            startActivity<SearchInputActivity>()
        })

        initNightStatue()
        initStyleStatue()
    }

    private fun changeStyleStatue() {
        // The default of true, shared with initStyleStatue and upSort, makes an unset preference
        // mean grid mode everywhere.
        updateStyleStatue(!getPrefBoolean("grid_mode", true))
    }

    private fun initNightStatue() {
        updateNightText(AppConfig.isNightTheme)
    }

    private fun initStyleStatue() {
        updateStyleText(getPrefBoolean("grid_mode", true))
    }

    /**
     * The theme is reapplied only when the value actually changes, but the button label is always
     * refreshed.
     */
    private fun updateNightStatue(isNight: Boolean) {
        if (AppConfig.isNightTheme != isNight) {
            AppConfig.isNightTheme = isNight
            App.INSTANCE.applyDayNight()
        }
        updateNightText(isNight)
    }

    /**
     * The button names the mode it switches to. In night theme it shows the day label with a sun
     * icon, otherwise the night label with a moon.
     */
    private fun updateNightText(isNight: Boolean) {
        binding.ivNight.text =
            if (isNight) resources.getText(R.string.day) else resources.getText(R.string.night)
        binding.ivNight.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            if (isNight) R.drawable.ic_sun else R.drawable.ic_moon,
            0,
            0
        )
    }

    /**
     * The preference is stored before the event is posted, because the observer (upSort) reads the
     * preference to choose the adapter. The posted payload itself is ignored.
     */
    private fun updateStyleStatue(isGrid: Boolean) {
        putPrefBoolean("grid_mode", isGrid)
        LiveEventBus.get<Boolean>("change_bookshelf_sort_mode").post(true)
        updateStyleText(isGrid)
    }

    /**
     * In grid mode the button offers list mode, and in list mode it offers grid mode.
     */
    private fun updateStyleText(isGrid: Boolean) {
        binding.ivGrid.text =
            if (isGrid) resources.getText(R.string.list_mode) else resources.getText(R.string.grid_mode)
        binding.ivGrid.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            if (isGrid) R.drawable.ic_list2 else R.drawable.ic_list1,
            0,
            0
        )
    }


    private fun bindObserves() {
        // Any event on this channel, whatever its value, re-runs upSort.
        observeEvent<Boolean>("change_bookshelf_sort_mode") {
            upSort()
        }
    }

    private fun initViews() {
        // upSort goes first so the adapter field is set before the observed list starts filling
        // the adapters.
        upSort()
        upBookshelf()
    }

    /**
     * Moves only adapter.selectedBook into the picked group. Books chosen inside group dialogs are
     * not moved here.
     */
    fun showGroupBooksDialog() {
        GroupsDialog.show(childFragmentManager).setCallback(object : GroupsDialog.Callback {
            override fun groupSelectComplete(groupId: Long) {
                // A picked id of -4 is stored as 0; any other id is stored unchanged.
                val id =
                    if (groupId == -4L) 0L else groupId
                adapter.selectedBook.forEach { book ->
                    book.group = id
                    App.db.bookDao.update(book)
                }
                // Only the top window is hidden here. cancel then turns off adapter edit mode,
                // hides the bottom window and drops group-dialog selections.
                editTopWindow.hide()
                cancel()
                toast(R.string.move_book_success_toast)
            }
        })
    }

    fun upBookshelf() {
        // Removing the old observers first keeps repeated calls, such as refresh or after a
        // delete, from stacking observers.
        list?.removeObservers(this)
        list = App.db.bookDao.observeNoGroup()
        // Each emission rebuilds the whole item list, so the extra DAO reads inside run again
        // every time the ungrouped books change.
        list?.observe(this) {
            val items = mutableListOf<Any>()
            // The card for group -2 counts App.db.bookDao.booksLocal and carries no covers. It is
            // skipped when that list is empty or the group row is missing.
            App.db.bookGroupDao.getByID(-2L)?.let { bookGroup ->
                val byGroupBooks = App.db.bookDao.booksLocal
                if (byGroupBooks.isNotEmpty()) {
                    items.add(
                        ShowBookGroup(
                            bookGroup,
                            byGroupBooks.size,
                            listOf()
                        )
                    )
                }
            }

            App.db.bookGroupDao.customGroup().forEach { bookGroup ->
                val bookList = App.db.bookDao.getBooksByGroupOrder(bookGroup.groupId)
                // Holds the coverUrl of up to the first four books in the DAO's order. For
                // example, a group of 7 books gets entries from books 0 to 3, and null URLs still
                // take a slot.
                val covers = arrayListOf<String?>()
                // at most four covers per group
                for (i in bookList.indices) {
                    if (covers.size < 4) {
                        covers.add(bookList[i].coverUrl)
                    }
                }
                // A custom group with no books gets no card.
                if (bookList.isNotEmpty()) {
                    items.add(
                        ShowBookGroup(
                            bookGroup,
                            bookList.size,
                            covers
                        )
                    )
                }
            }

            // The ungrouped Book objects follow the cards, so the list mixes ShowBookGroup, Book
            // and String items.
            items.addAll(it)

            // The marker is added only when the shelf has something, so an empty shelf shows the
            // empty view alone.
            if (items.isNotEmpty()) {
                items.add("add")
            }

            // Exactly one of the empty view and the refresh layout is visible at a time.
            binding.bookshelfEmpty.root.visible(items.isEmpty())
            binding.refreshLayout.visible(items.isNotEmpty())

            gridAdapter.setItems(items)
            listAdapter.setItems(items)
        }
    }

    private fun upSort() {
        // Sets only the icon; the button text is handled by updateStyleText.
        if (getPrefBoolean("grid_mode", true)) {
            binding.ivGrid.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                R.drawable.ic_list2, 0, 0)
        } else {
            binding.ivGrid.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                R.drawable.ic_list1, 0, 0)
        }
        val group = getPrefBoolean("grid_mode", true)
        if (group) {
            binding.rvBookshelf.adapter = gridAdapter
            adapter = gridAdapter
            // Three columns. The lookup below decides how many columns each position spans.
            binding.rvBookshelf.layoutManager =
                GridLayoutManager(requireContext(), 3).apply {
                    this.spanSizeLookup = object :
                        GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // view types 4 and 5 take the whole row
                            if (gridAdapter.getItemViewType(position) == 4
                                || gridAdapter.getItemViewType(position) == 5) {
                                return 3
                            }
                            // Every other view type fills one of the three columns.
                            return 1
                        }
                    }
                }
        } else {
            binding.rvBookshelf.adapter = listAdapter
            binding.rvBookshelf.layoutManager = LinearLayoutManager(this.requireContext()).apply {
                this.orientation = LinearLayoutManager.VERTICAL
            }
            adapter = listAdapter
        }
    }

    override fun del() {
        // Deletes the adapter's selection plus every group dialog's stored selection. For example,
        // 2 books picked on the shelf and 3 in one group give a confirmation for 5 books.
        val selectBooks = ArrayList<Book>()
        selectBooks.addAll(adapter.selectedBook)
        groupBookSelectedMap.forEach {
            selectBooks.addAll(it.value)
        }
        if (selectBooks.isEmpty()) {
            toast(R.string.no_books_selected)
        } else {
            TitleConfirmDialog.show(
                childFragmentManager,
                resources.getString(R.string.dialog_title),
                resources.getString(R.string.book_delete_hint, selectBooks.size)
            ).listenConfirm {
                // Rows are removed locally first, then the shelf is rebuilt.
                // NetDataProvider.delBook runs in GlobalScope, so it is not cancelled when the
                // fragment goes away.
                selectBooks.forEach {
                    App.db.bookDao.delete(it)
                }
                LiveEventBus.get<Int>("editBook").post(2)
                upBookshelf()
                GlobalScope.launch {
                    NetDataProvider.delBook(books = selectBooks.toTypedArray())
                }
                // Edit mode is turned off on both the adapter and the fragment. editMode(false)
                // also hides both windows and clears the group selections.
                adapter.editMode = false
                editMode(false)
            }
        }
    }

    /**
     * Leaves isEditMode and the top window unchanged. Callers that need a full exit also call
     * editMode(false), as the back handler does.
     */
    override fun cancel() {
        adapter.editMode = false
        editBottomWindow.hide()
        groupBookSelectedMap.clear()
    }

    override fun category() {
        // With no custom group yet, the user first names one and it is created before the picker
        // opens. Otherwise the picker opens directly.
        if (App.db.bookGroupDao.customGroup().isEmpty()) {
            val text1: String = App.INSTANCE.resources.getString(R.string.new_group)
            val text2: String = App.INSTANCE.resources.getString(R.string.text_input_hint_text)
            SSTextInputDialog.show(parentFragmentManager, text1, text2).listenConfirm {
                if (it.isNotBlank()) {
                    // Database work runs on Dispatchers.IO, and the picker is shown back on Main.
                    launch(Dispatchers.IO) {
                        val groupIds = App.db.bookGroupDao.idsSum
                        // lowest bit not used by any existing group
                        var groupId = 1L
                        // For example, ids adding up to 7 (binary 111): 1, 2 and 4 all overlap, so
                        // the loop stops at 8.
                        while (groupId and groupIds != 0L) {
                            groupId = groupId shl 1
                        }
                        // The new group is placed after the current highest order.
                        val newGroup = BookGroup(groupId, it, App.db.bookGroupDao.maxOrder + 1)
                        App.db.bookGroupDao.insert(newGroup)
                        withContext(Dispatchers.Main) {
                            showGroupBooksDialog()
                        }
                    }
                }
            }
        } else {
            showGroupBooksDialog()
        }
    }

    override fun selectedAll() {
        // Toggles select-all. Turning it off also drops selections made inside group dialogs,
        // while turning it on leaves them as they are.
        adapter.selectedAll = !adapter.selectedAll
        editBottomWindow.upSelectedAll(adapter.selectedAll)
        if (!adapter.selectedAll) {
            groupBookSelectedMap.clear()
        }
    }

    override fun addMore() {
        startActivity<SearchInputActivity>()
    }

    override fun open(book: Book?) {
        // A null book is ignored. The book itself is passed through IntentDataHelp under "key",
        // and its URL is passed separately.
        book?.let {
            startActivity<ReadBookActivity>(
                Pair("bookUrl", book.bookUrl),
                Pair("key", IntentDataHelp.putData(book)),
                Pair("entrance", "从书架进入")
            )
        }
    }

    override fun openGroup(bookGroup: ShowBookGroup?) {
        bookGroup?.let {
            // The dialog is seeded with every book selected so far, from group dialogs and the
            // adapter, and with their combined count.
            val source = ArrayList<Book>()
            groupBookSelectedMap.forEach {
                source.addAll(it.value)
            }
            source.addAll(adapter.selectedBook)
            GroupBooksDialog.show(
                childFragmentManager,
                bookGroup.group.groupId,
                adapter.editMode,
                bookGroup.group.groupName,
                adapter.selectedBookCount + getGroupBookSelectedCount(),
                adapter.selectedAll,
                source,
            ).setCallback(object : GroupBooksDialog.Callback {
                // Replaces this group's stored selection and adopts the dialog's selectable flag
                // as the adapter's edit mode. The cast throws if the dialog returns a List that is
                // not an ArrayList.
                override fun groupSelectComplete(books: List<Book>, selectable: Boolean) {
                    adapter.editMode = selectable
                    groupBookSelectedMap[bookGroup.group.groupId] = books as ArrayList<Book>
                }

                override fun isUpdate(bookUrl: String): Boolean {
                    // Uses the same check as this fragment's own isUpdate.
                    return activityViewModel.updateList.contains(bookUrl)
                }

            })
        }
    }

    /**
     * Adds up the selection sizes over all groups; groups holding 2 and 3 selected books give 5.
     */
    private fun getGroupBookSelectedCount(): Int {
        var count = 0
        groupBookSelectedMap.forEach {
            count += it.value.size
        }
        return count
    }

    /**
     * The only place isEditMode changes. Leaving edit mode hides both windows and forgets
     * group-dialog selections, but adapter.editMode is left to the caller.
     */
    override fun editMode(isEdit: Boolean) {
        isEditMode = isEdit
        if (isEditMode) {
            editTopWindow.show()
            editBottomWindow.show()
        } else {
            editTopWindow.hide()
            editBottomWindow.hide()
            groupBookSelectedMap.clear()
        }
        // Posted on both entering and leaving, so other listeners can follow the state.
        LiveEventBus.get<Boolean>("bookshelf_edit_mode").post(isEdit)
    }

    override fun refresh() {
        upBookshelf()
    }

    override fun isUpdate(bookUrl: String): Boolean {
        // A book counts as updating while its URL is in the activity view model's updateList.
        return activityViewModel.updateList.contains(bookUrl)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The callback is enabled from the start and tied to this fragment's lifecycle. While the
        // fragment is started it takes every back press, and outside edit mode it passes the
        // press on to the next handler.
        requireActivity().onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isEditMode) {
                        editMode(false)
                        cancel()
                    } else {
                        // Disabled around the re-dispatch so the dispatcher skips this callback
                        // and reaches the next handler, then re-enabled so later presses come back
                        // here.
                        isEnabled = false
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                        isEnabled = true
                    }
                }

            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adHandler.removeCallbacksAndMessages(null)
    }

    override fun onStop() {
        super.onStop()
        adHandler.removeCallbacksAndMessages(null)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            adHandler.removeCallbacksAndMessages(null)
        }
    }

}
