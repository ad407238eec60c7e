/*
 * Two helpers shared by the community list fragments. bindPages wires a RecyclerView and the
 * refresh layout's pull gestures to one load callback and starts the first load. loadPage collects
 * a page flow into the adapter and closes the refresh or load-more indicator; callers' load resets
 * their view model when reloading, then calls it.
 */
package com.lanrolor.fantasyhouse.ui.main.community

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.base.BaseFragment
import com.lanrolor.fantasyhouse.base.adapter.RecyclerAdapter
import com.lanrolor.fantasyhouse.utils.toast
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Binds a paged community list and loads its first page: pulling down loads it again from the
 * start (load(true)), pulling up loads the next page (load(false)).
 */
fun BaseFragment.bindPages(
    refresh: SmartRefreshLayout,
    list: RecyclerView,
    adapter: RecyclerView.Adapter<*>,
    load: (Boolean) -> Unit
) {
    list.layoutManager = LinearLayoutManager(requireContext())
    list.adapter = adapter
    refresh.setOnRefreshListener { load(true) }
    refresh.setOnLoadMoreListener { load(false) }
    // The first load is a reload, so the list is filled with setItems from the first page.
    load(true)
}

/**
 * Collects the next page into the adapter, in place of its items when reload. An empty page
 * (isComplete) ends the paging; a failed request finishes the refresh as failed and says so.
 * onEnd runs after either.
 */
fun <T, P> BaseFragment.loadPage(
    refresh: SmartRefreshLayout,
    reload: Boolean,
    adapter: RecyclerAdapter<T, *>,
    page: Flow<P>,
    isComplete: () -> Boolean,
    onEnd: () -> Unit = {},
    items: (P) -> List<T>
) = launch {
    // Both indicators are closed because either gesture may have started this load.
    page.catch {
        refresh.finishRefresh(false)
        refresh.finishLoadMore(false)
        toast(R.string.load_failed)
    }.collect {
        if (reload) adapter.setItems(items(it)) else items(it).forEach(adapter::addItem)
        refresh.finishRefresh()
        // The third argument marks no more data when isComplete is true, which stops further
        // pull-up loads.
        refresh.finishLoadMore(0, true, isComplete())
    }
    // Runs after a failure too, since the catch block ends the flow without rethrowing.
    onEnd()
}
