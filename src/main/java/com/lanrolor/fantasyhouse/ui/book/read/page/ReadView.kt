package com.lanrolor.fantasyhouse.ui.book.read.page

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Holds the reading pages.
 */
class ReadView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
