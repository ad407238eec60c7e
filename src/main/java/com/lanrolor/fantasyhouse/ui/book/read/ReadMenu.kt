package com.lanrolor.fantasyhouse.ui.book.read

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Holds the reader's menu over the page.
 */
class ReadMenu(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
