package com.lanrolor.fantasyhouse.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Holds a long text such as a book's intro.
 */
class CollapsibleViewGroup(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
