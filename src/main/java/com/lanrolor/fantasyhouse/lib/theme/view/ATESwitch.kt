package com.lanrolor.fantasyhouse.lib.theme.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * Switch tinted by the app theme.
 */
class ATESwitch(context: Context, attrs: AttributeSet? = null) : SwitchCompat(context, attrs)
