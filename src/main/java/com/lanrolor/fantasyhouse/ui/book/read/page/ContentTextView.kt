package com.lanrolor.fantasyhouse.ui.book.read.page

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Draws a reading page's text.
 */
class ContentTextView(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
