package com.lanrolor.fantasyhouse.lib.theme.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

/**
 * Check box tinted by the app theme.
 */
class ATECheckBox(context: Context, attrs: AttributeSet? = null) : AppCompatCheckBox(context, attrs)
