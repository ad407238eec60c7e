/*
 * Text view with the accent colour as its background and white text; both colours are read from
 * resources once, at construction.
 */
package com.lanrolor.fantasyhouse.ui.widget.text

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.lanrolor.fantasyhouse.R

/**
 * Text on the accent colour.
 */
class AccentBgTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    /**
     * Runs after the XML attributes are applied, so it overrides any background or textColor set
     * in a layout.
     */
    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.accent))
        setTextColor(ContextCompat.getColor(context, R.color.agg_text_color_white))
    }
}
