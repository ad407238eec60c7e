package com.lanrolor.fantasyhouse.ui.widget.text

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text framed by a stroke.
 */
class StrokeTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)
