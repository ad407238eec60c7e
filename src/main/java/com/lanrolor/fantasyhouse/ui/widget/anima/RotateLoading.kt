package com.lanrolor.fantasyhouse.ui.widget.anima

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * Spinning loading indicator.
 */
class RotateLoading(context: Context, attrs: AttributeSet? = null) : ProgressBar(context, attrs)
