package com.lanrolor.fantasyhouse.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Shows the battery level in a reading page's header or footer.
 */
class BatteryView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)
