/*
 * A TextView that exposes where a given line of its text ends.
 */
package com.lanrolor.fantasyhouse.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class CollapsibleTextView : AppCompatTextView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Returns the character offset just after that line; it throws if the view has not been laid
     * out yet.
     */
    fun getLineChart(int: Int): Int {
        return layout.getLineEnd(int)
    }
}
