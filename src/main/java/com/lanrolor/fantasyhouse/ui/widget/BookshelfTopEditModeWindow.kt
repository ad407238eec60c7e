/*
 * Shows a top bar with a cancel button as its own window over the activity, with show and hide
 * guarded by a showing flag like the bottom bar. Cancel hides the bar first and then calls the
 * callback.
 */
package com.lanrolor.fantasyhouse.ui.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.lanrolor.fantasyhouse.R

class BookshelfTopEditModeWindow(
    val activity: Activity,
    val callback: Callback
) {
    private val params = WindowManager.LayoutParams()
    private val editView: View
    private var showing = false

    init {
        // These flags are separate bits, so combining them with xor sets all three, just as or
        // would.
        params.flags =
            (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE xor
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS xor
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        // With top gravity and wrap_content height, the bar is as tall as its layout.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.format = PixelFormat.RGBA_8888
        params.gravity = Gravity.TOP
        editView = View.inflate(activity, R.layout.view_bookshelf_top_edit, null)
        editView.findViewById<View>(R.id.tv_cancel).setOnClickListener {
            // Hiding before the callback lets the callback code assume the bar is already gone.
            hide()
            callback.cancel()
        }
    }

    fun hide() {
        if (!showing) {
            return
        }
        val windowManager =
            activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        try {
            // Removal errors are only printed; showing is reset either way.
            windowManager.removeView(editView)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        showing = false
    }

    @SuppressLint("InflateParams")
    fun show() {
        if (showing) {
            return
        }
        val windowManager =
            activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        try {
            windowManager.addView(editView, params)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        showing = true
    }

    interface Callback {
        fun cancel()
    }

}
