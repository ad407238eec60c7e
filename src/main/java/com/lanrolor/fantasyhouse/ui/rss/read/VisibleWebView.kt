/*
 * Any visibility but GONE reaches WebView as VISIBLE, and a change to GONE is dropped without
 * calling super.
 */
package com.lanrolor.fantasyhouse.ui.rss.read

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView

/**
 * Web view that keeps running as if visible when its window is hidden, so audio goes on playing.
 */
class VisibleWebView(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    override fun onWindowVisibilityChanged(visibility: Int) {
        if (visibility != View.GONE) super.onWindowVisibilityChanged(View.VISIBLE)
    }
}
