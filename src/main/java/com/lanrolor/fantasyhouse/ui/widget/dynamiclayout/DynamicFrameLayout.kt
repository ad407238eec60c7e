/*
 * Inflates the error and progress stubs straight into this frame, where they stack over any
 * content the layout adds; the binding gives callers access to them.
 */
package com.lanrolor.fantasyhouse.ui.widget.dynamiclayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lanrolor.fantasyhouse.databinding.ViewDynamicBinding

/**
 * Frame that holds stubs for an error view and a progress view over its content.
 */
class DynamicFrameLayout(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val binding = ViewDynamicBinding.inflate(LayoutInflater.from(context), this)
}
