package com.lanrolor.fantasyhouse.ui.widget.text

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

/**
 * The app's auto-complete text field.
 */
class AutoCompleteTextView(context: Context, attrs: AttributeSet? = null) : AppCompatAutoCompleteTextView(context, attrs)
