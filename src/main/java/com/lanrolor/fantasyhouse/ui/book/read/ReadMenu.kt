/*
 * Wraps the reader menu layout in a FrameLayout and exposes its binding, so ReadBookActivity
 * reaches the title bar, chapter controls and buttons directly.
 */
package com.lanrolor.fantasyhouse.ui.book.read

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lanrolor.fantasyhouse.databinding.ViewReadMenuBinding

/**
 * The reader's menu: title bar on top, chapter and settings controls below.
 */
class ReadMenu(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val binding = ViewReadMenuBinding.inflate(LayoutInflater.from(context), this, true)
}
