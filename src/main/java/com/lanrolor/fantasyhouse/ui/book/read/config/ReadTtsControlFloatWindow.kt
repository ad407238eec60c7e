/*
 * Shows a voice-control view as a panel window over the activity at given x/y coordinates, through
 * the activity's WindowManager. The view is inflated once in init and reused for every show. The
 * isShowing flag keeps show and hide paired, so the view is added at most once and removed only
 * while added. WindowManager failures are caught and printed, and isShowing is left unchanged.
 */
package com.lanrolor.fantasyhouse.ui.book.read.config

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.lanrolor.fantasyhouse.R

@SuppressLint("StaticFieldLeak", "InflateParams")
class ReadTtsControlFloatWindow(val activity: Activity) {

    private var isShowing = false
    private var floatView: View? = null
    private val layoutParams = WindowManager.LayoutParams(
        WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.WRAP_CONTENT
    ).apply {
        // Panel type places the view in a sub-window over the activity's own application window.
        type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
        // Not focusable, so key input keeps going to the activity window beneath.
        flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        format = PixelFormat.RGBA_8888
    }

    init {
        floatView = LayoutInflater.from(activity).inflate(R.layout.view_float_voice_control, null)
    }

    fun show(x: Int, y: Int) {
        if (isShowing) return
        floatView ?: return
        runCatching {
            val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            // Position is set on each show, so a later show after hide can place the view
            // somewhere new.
            layoutParams.x = x
            layoutParams.y = y
            windowManager?.run {
                addView(floatView, layoutParams)
                // Set only after addView returns; if addView throws, the flag stays false and a
                // later show can try again.
                isShowing = true
            }
        }.onFailure {
            it.printStackTrace()
        }
    }

    fun hide() {
        if (isShowing && floatView != null) {
            runCatching {
                val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
                windowManager?.run {
                    removeView(floatView)
                    // Cleared only after removeView succeeds; if it throws, the flag stays true
                    // and the view counts as still shown.
                    isShowing = false
                }
            }.onFailure {
                it.printStackTrace()
            }
        }
    }
}
