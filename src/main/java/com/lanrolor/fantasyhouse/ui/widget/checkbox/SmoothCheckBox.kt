package com.lanrolor.fantasyhouse.ui.widget.checkbox

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

/**
 * The app's check box for reading settings.
 */
class SmoothCheckBox(context: Context, attrs: AttributeSet? = null) : AppCompatCheckBox(context, attrs)
