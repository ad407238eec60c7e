/*
 * Shows a book's table of contents in a ChapterListFragment, using chapters already stored in the
 * database when there are any and otherwise fetching them from the book's source. When that fetch
 * fails or returns nothing, AutoSourceManager searches other sources, and the replacement book and
 * its chapters are saved before the list is shown. The tips text view reports loading and errors.
 * View updates are posted to MainScope because the callbacks that trigger them can run on IO
 * threads. The loading job and the source manager are cancelled in onDestroy.
 */
package com.lanrolor.fantasyhouse.ui.book.info

import android.os.Bundle
import android.view.View
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.base.VMBaseActivity
import com.lanrolor.fantasyhouse.bookshelf.source.change.AutoSourceManager
import com.lanrolor.fantasyhouse.data.entities.Book
import com.lanrolor.fantasyhouse.databinding.ActivityBookInfoChapterListBinding
import com.lanrolor.fantasyhouse.model.webBook.WebBook
import com.lanrolor.fantasyhouse.ui.book.toc.ChapterListFragment
import com.lanrolor.fantasyhouse.ui.book.toc.ChapterListViewModel
import com.lanrolor.fantasyhouse.utils.DebugUtils
import com.lanrolor.fantasyhouse.utils.getViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class BookInfoChapterListActivity :
    VMBaseActivity<ActivityBookInfoChapterListBinding, ChapterListViewModel>() {
    val TAG = "BookInfoChapterListActivity"
    private lateinit var chapterListFragment: ChapterListFragment

    override fun getViewBinding(): ActivityBookInfoChapterListBinding {
        return ActivityBookInfoChapterListBinding.inflate(layoutInflater)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Without a bookUrl extra nothing is loaded and the screen stays as inflated.
        val bookUrl = intent.getStringExtra("bookUrl") ?: return
        viewModel.initBook(bookUrl) {
            //目录从缓存获取
            job = launch {
                // Any stored chapters skip the network, so a book with 120 cached chapters shows
                // its list at once.
                if (App.db.bookChapterDao.getChapterCount(bookUrl) > 0) {
                    showChapterList()
                } else {
                    showTips(App.INSTANCE.resources.getString(R.string.loading))
                    // Falls back to the search result record, converted to a Book, when the book
                    // is not on the shelf.
                    val book =
                        App.db.bookDao.getBook(bookUrl) ?: App.db.searchBookDao.getSearchBook(bookUrl)
                            ?.toBook()
                    if (book == null) {
                        DebugUtils.e(TAG, "没有书")
                        showTips(App.INSTANCE.resources.getString(R.string.error_get_book_info))
                        return@launch
                    }
                    val source = App.db.bookSourceDao.getBookSource(book.origin)
                    if (source == null) {
                        DebugUtils.e(TAG, "没有源")
                        showTips(App.INSTANCE.resources.getString(R.string.error_load_toc))
                        return@launch
                    }
                    WebBook(source).getChapterList(book, this).onSuccess(Dispatchers.IO) {
                        if (!it.isNullOrEmpty()) {
                            // The book is saved with hide set, and saving its chapters makes the
                            // cached count check above succeed on later openings.
                            book.hide = true
                            App.db.bookDao.insert(book)
                            App.db.bookChapterDao.insert(*it.toTypedArray())
                            showChapterList()
                        } else {
                            // An empty list is handled like an error and starts the source switch.
                            autoChangeSource(book)
                        }
                    }.onError {
                        autoChangeSource(book)
                    }
                }
            }
        }
    }

    private val autoSourceManager by lazy {
        AutoSourceManager()
    }

    /**
     * On success the view model is re-initialised with the replacement book's URL, so the list
     * reads the chapters just stored under it.
     */
    fun autoChangeSource(book: Book) {
        autoSourceManager.changeSource(book.name,
            book.author,
            { info, chapterList, msg, failList ->
                //替换书源成功
                info.hide = true
                App.db.bookDao.insert(info)
                App.db.bookChapterDao.insert(*chapterList.toTypedArray())
                viewModel.initBook(info.bookUrl) {
                    showChapterList()
                }
            },
            { msg, failList ->
                //替换书源失败
                showTips(App.INSTANCE.resources.getString(R.string.error_get_chapter_list))
            })

    }

    /**
     * Each call adds another fragment to layout_container. commitAllowingStateLoss lets the add go
     * through even after the activity state is saved.
     */
    private fun initFragment() {
        chapterListFragment = ChapterListFragment()
        val tx = supportFragmentManager.beginTransaction()
        tx.add(R.id.layout_container, chapterListFragment)
        tx.commitAllowingStateLoss()
    }

    fun showChapterList() {
        // This is called from coroutine and IO callbacks, so the view changes are posted to the
        // main thread.
        MainScope().launch() {
            binding.tvTips.text = ""
            binding.tvTips.visibility = View.GONE
            initFragment()
        }
    }

    /**
     * Holds the cache-or-fetch coroutine so that onDestroy can cancel it.
     */
    private var job: Job? = null

    fun showTips(tips: String) {
        MainScope().launch() {
            binding.tvTips.text = tips
        }
    }

    override val viewModel: ChapterListViewModel
        get() = getViewModel(ChapterListViewModel::class.java)

    override fun onDestroy() {
        super.onDestroy()
        // Stops any source switch and the loading job started by this screen.
        autoSourceManager.cancel()
        job?.cancel()
    }

}
