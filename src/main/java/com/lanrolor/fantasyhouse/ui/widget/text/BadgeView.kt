package com.lanrolor.fantasyhouse.ui.widget.text

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Small counter badge, such as a book's unread chapters.
 */
class BadgeView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)
