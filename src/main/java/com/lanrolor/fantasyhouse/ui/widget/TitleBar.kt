/*
 * Inflates the title bar layout into this app bar and keeps a reference to its toolbar alone.
 */
package com.lanrolor.fantasyhouse.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import com.lanrolor.fantasyhouse.databinding.ViewTitleBarBinding

/**
 * App bar holding the toolbar that activities set as their action bar.
 */
class TitleBar(context: Context, attrs: AttributeSet? = null) : AppBarLayout(context, attrs) {
    /**
     * attachToParent true adds the inflated layout to this view; only the toolbar reference is
     * kept, and the rest stays reachable through the view tree.
     */
    val toolbar: Toolbar = ViewTitleBarBinding.inflate(LayoutInflater.from(context), this, true).toolbar
}
