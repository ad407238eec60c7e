package com.lanrolor.fantasyhouse.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Holds the ad page shown between reading pages.
 */
class ReadAdContainer(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
