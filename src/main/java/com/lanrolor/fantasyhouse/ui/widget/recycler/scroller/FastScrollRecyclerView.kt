package com.lanrolor.fantasyhouse.ui.widget.recycler.scroller

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * Recycler view of long lists.
 */
class FastScrollRecyclerView(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs)
