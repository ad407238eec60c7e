/*
 * Horizontal progress bar that is always put into indeterminate mode.
 */
package com.lanrolor.fantasyhouse.ui.widget.anima

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * Thin indeterminate bar shown while a list refreshes.
 */
class RefreshProgressBar(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {
    /**
     * Runs after the superclass constructor has read the XML attributes, so it overrides any
     * indeterminate setting in a layout.
     */
    init {
        isIndeterminate = true
    }
}
