/*
 * Edit text that shows its tip through the platform's error indicator and message.
 */
package com.lanrolor.fantasyhouse.ui.widget.text

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Edit text that can show a tip about its input; a null or empty tip hides it.
 */
class TitleEditText(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {
    fun setTip(tip: String?) {
        // Setting error to null clears the indicator, so setTip("") hides a tip that is showing.
        error = if (tip.isNullOrEmpty()) null else tip
    }
}
