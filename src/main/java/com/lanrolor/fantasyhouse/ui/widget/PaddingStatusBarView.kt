/*
 * Measures its height from the platform's status_bar_height dimension, found by name, and takes
 * the full width it is offered.
 */
package com.lanrolor.fantasyhouse.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Blank view as tall as the status bar, so content drawn under it starts below.
 */
class PaddingStatusBarView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when no such resource exists, and the view then gets no height.
        val height = if (id > 0) resources.getDimensionPixelSize(id) else 0
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height)
    }
}
