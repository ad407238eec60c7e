package com.lanrolor.fantasyhouse.lib.theme.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * Seek bar tinted by the app theme.
 */
class ATESeekBar(context: Context, attrs: AttributeSet? = null) : AppCompatSeekBar(context, attrs)
