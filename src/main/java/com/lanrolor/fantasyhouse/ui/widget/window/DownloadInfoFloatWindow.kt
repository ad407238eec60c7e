/*
 * Shows a small download-queue view as an overlay in the activity's window manager, and tapping it
 * opens CacheActivity. The init block sets the layout params and inflates the view once. show adds
 * the view, and the suspending hide waits and then removes the same view, so show must run first.
 * Both catch window-manager errors and only print the stack trace.
 */
package com.lanrolor.fantasyhouse.ui.widget.window

import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.ui.book.cache.CacheActivity
import com.lanrolor.fantasyhouse.utils.getDp
import kotlinx.coroutines.delay
import org.jetbrains.anko.startActivity

class DownloadInfoFloatWindow(val activity: Activity) {

    private val layoutParams: WindowManager.LayoutParams = WindowManager.LayoutParams()
    private val contentView: View?

    init {
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        // The height is fixed at 40 converted units, while the width wraps the content.
        layoutParams.height = 40.getDp()
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.format = PixelFormat.RGBA_8888
        layoutParams.windowAnimations = R.style.AlphaWindowAnim
        // verticalMargin is a fraction of the screen height, so the converted 88 is divided by
        // heightPixels; for example, 264 over 2400 gives 0.11.
        layoutParams.verticalMargin = 88f.getDp() / App.INSTANCE.resources.displayMetrics.heightPixels
        contentView = View.inflate(activity, R.layout.view_toast_download_queue, null)
        contentView?.setOnClickListener {
            activity.startActivity<CacheActivity>()
        }
    }

    fun show() {
        val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        if (contentView != null && windowManager != null) {
            try {
                windowManager.addView(contentView, layoutParams)
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    /**
     * Must be called from a coroutine. Calling it again after the view is removed makes removeView
     * throw, and that error is only logged.
     */
    suspend fun hide(duration: Long) {
        delay(duration)
        val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        if (contentView != null && windowManager != null) {
            try {
                windowManager.removeView(contentView)
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }
}
