package com.lanrolor.fantasyhouse.ui.widget.text

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout as MaterialTextInputLayout

/**
 * The app's labelled input field.
 */
class TextInputLayout(context: Context, attrs: AttributeSet? = null) : MaterialTextInputLayout(context, attrs)
