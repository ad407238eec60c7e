/*
 * search starts one request per enabled source under a fresh search id, and drops the results of
 * any older search, so only the latest search fills searchBookLiveData and clears
 * isSearchLiveData. The other methods keep the keyword history and look up a stored result for a
 * name and author.
 */
package com.lanrolor.fantasyhouse.ui.book.search

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.base.BaseViewModel
import com.lanrolor.fantasyhouse.data.entities.SearchBook
import com.lanrolor.fantasyhouse.data.entities.SearchKeyword
import com.lanrolor.fantasyhouse.help.coroutine.Coroutine
import com.lanrolor.fantasyhouse.model.webBook.WebBook

/**
 * Searches every enabled book source at once. Each source's results are kept in searchBookDao
 * and merged into the shown list, one entry per name and author, as they arrive.
 */
class SearchViewModel(application: Application) : BaseViewModel(application) {
    val searchBookLiveData = MutableLiveData<List<SearchBook>>()
    val isSearchLiveData = MutableLiveData<Boolean>()
    var searchKey: String = ""
    private val tasks = arrayListOf<Coroutine<*>>()
    private var searchId = 0

    fun search(key: String) {
        searchKey = key
        // Each new search bumps the id; the callbacks compare against it, so late results from an
        // earlier search are ignored.
        val id = ++searchId
        val books = arrayListOf<SearchBook>()
        searchBookLiveData.value = books
        isSearchLiveData.value = true
        val sources = App.db.bookSourceDao.allEnabled
        var left = sources.size
        // Counts down once per finished source, success or error. Example: with 3 sources, the
        // flag clears when the third one ends.
        val done = { if (id == searchId && --left == 0) isSearchLiveData.value = false }
        // With no enabled sources, the search ends at once.
        if (left == 0) isSearchLiveData.value = false
        sources.forEach { source ->
            tasks += WebBook(source).searchBook(key, scope = this).onSuccess { result ->
                if (id != searchId) return@onSuccess
                App.db.searchBookDao.insert(*result.toTypedArray())
                // The first result for a given name and author keeps the row; later ones are only
                // stored, where SearchAdapter counts them.
                result.filter { found -> books.none { it.name == found.name && it.author == found.author } }
                    .forEach { books.add(it) }
                // A fresh copy each time, so observers receive a new list object.
                searchBookLiveData.value = ArrayList(books)
                done()
            }.onError { done() }
        }
    }

    fun stop() {
        tasks.forEach { it.cancel() }
        tasks.clear()
        if (isSearchLiveData.value == true) {
            // Bumping the id stops pending callbacks from adding rows or counting down.
            searchId++
            isSearchLiveData.value = false
        }
    }

    fun saveSearchKey(key: String) {
        execute {
            val keyword = App.db.searchKeywordDao.get(key)?.apply {
                // A known keyword gains one use and a new time; an unknown one becomes a new
                // SearchKeyword, and the same insert stores either.
                usage++
                lastUseTime = System.currentTimeMillis()
            } ?: SearchKeyword(key)
            App.db.searchKeywordDao.insert(keyword)
        }
    }

    fun getSearchBook(name: String, author: String, success: (SearchBook?) -> Unit) {
        execute {
            App.db.searchBookDao.getChangeSourceSearch(name, author).firstOrNull()
        }.onSuccess { success(it) }
    }
}
