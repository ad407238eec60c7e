package com.lanrolor.fantasyhouse.lib.theme.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * Progress bar tinted by the app theme.
 */
class ATEProgressBar(context: Context, attrs: AttributeSet? = null) : ProgressBar(context, attrs)
