/*
 * Shows a bottom action bar with select-all, delete and category buttons as its own window, added
 * to and removed from the activity's WindowManager. Each click is passed to the Callback, and the
 * owner updates the select-all label through upSelectedAll. The showing flag makes show and hide
 * do nothing when repeated, so the same view is never added twice.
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

class BookshelfBottomEditModeWindow(
    val activity: Activity,
    val callback: Callback
) {
    private val selectAllView: TextView
    private val params = WindowManager.LayoutParams()
    private val editView: View
    /**
     * Set by show and cleared by hide even when the WindowManager call throws.
     */
    private var showing = false
    val isShow: Boolean
        get() = showing

    init {
        // A non-focusable window does not take key input from the activity beneath it.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        // The bar has the same height as the main navigation, so with bottom gravity it sits in
        // that space.
        params.height = activity.resources.getDimensionPixelOffset(R.dimen.main_nav_height)
        params.format = PixelFormat.RGBA_8888
        params.gravity = Gravity.BOTTOM
        editView = View.inflate(activity, R.layout.view_bookshelf_bottom_edit, null)
        selectAllView = editView.findViewById(R.id.tv_select_all)
        editView.findViewById<TextView>(R.id.tv_del).setOnClickListener {
            callback.del()
        }
        editView.findViewById<TextView>(R.id.tv_category).setOnClickListener {
            callback.category()
        }
        selectAllView.setOnClickListener {
            callback.selectedAll()
        }
    }

    fun hide() {
        if (!showing) {
            return
        }
        val windowManager =
            activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        try {
            // Errors are printed and not rethrown, so the flag is still cleared.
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

    fun upSelectedAll(allSelected: Boolean) {
        // true means every item is selected, so the button then offers to unselect them.
        if (allSelected) {
            selectAllView.setText(R.string.unselect_all)
        } else {
            selectAllView.setText(R.string.select_all)
        }
    }

    interface Callback {
        fun selectedAll()
        fun del()
        fun category()
    }

}
