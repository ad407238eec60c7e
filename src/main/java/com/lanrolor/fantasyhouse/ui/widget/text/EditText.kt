package com.lanrolor.fantasyhouse.ui.widget.text

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The app's edit text.
 */
class EditText(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs)
