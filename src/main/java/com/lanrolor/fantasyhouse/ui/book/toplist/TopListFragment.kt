/*
 * Shows a list in a RecyclerView that sits inside the fragment's root refresh/load-more layout,
 * with a thin inset line drawn under each row. On creation it stores the "id" argument in the view
 * model, then builds the list and loads it once through reset(). reset() calls viewModel.reset()
 * and replaces the adapter's items with what topListFlow emits. next(), run on load-more, appends
 * emitted items to a copy of the current list. Both report success or failure to the layout, along
 * with viewModel.isComplete.
 */
package com.lanrolor.fantasyhouse.ui.book.toplist

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.base.BaseFragment
import com.lanrolor.fantasyhouse.databinding.FragmentTopListBinding
import com.lanrolor.fantasyhouse.ui.book.toplist.adapter.TopListAdapter
import com.lanrolor.fantasyhouse.utils.dp
import com.lanrolor.fantasyhouse.utils.getViewModel
import com.lanrolor.fantasyhouse.utils.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class TopListFragment : BaseFragment(R.layout.fragment_top_list) {

    private val binding by viewBinding(FragmentTopListBinding::bind)
    /**
     * The getter calls getViewModel on every access; it does not cache a value in this field.
     */
    val viewModel: TopListViewModel
        get() = getViewModel(TopListViewModel::class.java)
    /**
     * Assigned in initViews; next() and reset() read adapter.items, so they only work after that.
     */
    lateinit var adapter: TopListAdapter

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // A missing bundle or missing key both give an empty string, so classificationid is never
        // null.
        viewModel.classificationid = arguments?.getString("id", "") ?: ""
        initViews()
    }

    private fun initViews() = binding.run {
        adapter = TopListAdapter(requireContext())
        rvTopList.adapter = adapter
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ResourcesCompat.getColor(
                resources,
                R.color.line_dark,
                requireContext().theme
            )
        }
        rvTopList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val itemPosition = parent.getChildAdapterPosition(view)
                if (itemPosition > adapter.itemCount - 1) {
                    outRect.bottom = 1.dp
                }
            }

            // draws a divider line below each child
            override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                super.onDraw(c, parent, state)
                val childCount = parent.childCount
                repeat(childCount) { index ->
                    val child = parent.getChildAt(index)
                    val params = child.layoutParams as RecyclerView.LayoutParams
                    // Uses the child's drawn bottom, including margin and translation, so lines
                    // follow animated rows; for example bottom 200, margin 0, translationY 3.6
                    // gives 204.
                    val top = child.bottom + params.bottomMargin + child.translationY.roundToInt()
                    val bottom = top + 1f.dp
                    c.drawLine(14f.dp, top.toFloat(), c.width - 14f.dp, bottom, paint)
                }
            }
        })
        root.setOnRefreshListener { reset() }
        root.setOnLoadMoreListener { next() }
        // Pull-to-refresh is turned off, so the listener above does not fire from a pull, and the
        // reset() call below does the first load.
        root.setEnableRefresh(false)
        reset()
    }

    private fun next() = launch {
        viewModel.topListFlow.catch {
            binding.root.finishLoadMore(500,false,viewModel.isComplete)
        }.map {
            // Builds a new list from the current items plus the new page, so the adapter gets a
            // fresh list instead of a mutated one.
            ArrayList(adapter.items).apply {
                addAll(it)
            }
        }.collect {
            binding.root.finishLoadMore(500,true,viewModel.isComplete)
            adapter.items = it
        }
    }

    private fun reset() = launch {
        // Runs before the flow is collected, so whatever it clears in the view model is cleared
        // before that load.
        viewModel.reset()
        viewModel.topListFlow.catch {
            binding.root.finishRefresh(500,false,viewModel.isComplete)
        }.collect {
            binding.root.finishRefresh(500,true,viewModel.isComplete)
            // Replaces the whole list, unlike next(), which appends.
            adapter.items = it
        }
    }
}
