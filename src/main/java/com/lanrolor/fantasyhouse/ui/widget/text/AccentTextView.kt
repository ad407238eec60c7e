/*
 * Text view that takes the accent colour resource as its text colour when it is built.
 */
package com.lanrolor.fantasyhouse.ui.widget.text

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.lanrolor.fantasyhouse.R

/**
 * Text in the accent colour.
 */
class AccentTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    /**
     * Runs after the superclass constructor, so a textColor from XML doesn't survive.
     */
    init {
        setTextColor(ContextCompat.getColor(context, R.color.accent))
    }
}
