/*
 * Vertical linear layout that holds the views of the inflated refresh layout, which the binding
 * exposes.
 */
package com.lanrolor.fantasyhouse.ui.widget.recycler

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.lanrolor.fantasyhouse.databinding.ViewRefreshRecyclerBinding

/**
 * A recycler view with a refresh progress bar.
 */
class RefreshRecyclerView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val binding: ViewRefreshRecyclerBinding

    init {
        // Set before inflating, so the inflated children stack top to bottom in layout order.
        orientation = VERTICAL
        binding = ViewRefreshRecyclerBinding.inflate(LayoutInflater.from(context), this)
    }
}
