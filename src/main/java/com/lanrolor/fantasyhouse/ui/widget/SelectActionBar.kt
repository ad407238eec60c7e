/*
 * Inflates the bar's layout as a child of this frame and exposes the binding, so the screen in
 * selection mode can reach the buttons and wire their clicks.
 */
package com.lanrolor.fantasyhouse.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lanrolor.fantasyhouse.databinding.ViewSelectActionBarBinding

/**
 * Bottom bar of a list in selection mode: select all, revert and the main action.
 */
class SelectActionBar(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val binding = ViewSelectActionBarBinding.inflate(LayoutInflater.from(context), this, true)
}
