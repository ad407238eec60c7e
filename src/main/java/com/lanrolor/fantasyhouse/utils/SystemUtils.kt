/*
 * Reads the current window insets. Before the decor view is attached there are none, and the
 * result is false.
 */
package com.lanrolor.fantasyhouse.utils

import android.app.Activity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object SystemUtils {

    /** Whether the window shows a navigation bar now. */
    fun isNavigationBarExist(activity: Activity) = ViewCompat.getRootWindowInsets(activity.window.decorView)
        ?.isVisible(WindowInsetsCompat.Type.navigationBars()) == true
}
