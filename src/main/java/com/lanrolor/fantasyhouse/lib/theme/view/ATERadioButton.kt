package com.lanrolor.fantasyhouse.lib.theme.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton

/**
 * Radio button tinted by the app theme.
 */
class ATERadioButton(context: Context, attrs: AttributeSet? = null) : AppCompatRadioButton(context, attrs)
