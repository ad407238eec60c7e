/*
 * Activity helpers: one reads the navigation bar height in pixels, returning 0 when SystemUtils
 * reports no bar, and the other fills DisplayMetrics from the default display.
 */
package com.lanrolor.fantasyhouse.utils

import android.app.Activity
import android.util.DisplayMetrics

/**
 * 获取导航栏高度
 */
fun Activity.getNavigationBarHeight(): Int {
    return if (SystemUtils.isNavigationBarExist(this)) {
        resources.getDimensionPixelSize(resources.getIdentifier("navigation_bar_height", "dimen", "android"))
    } else {
        0
    }
}

/**
 * 获取尺寸
 */
fun Activity.getSize(): DisplayMetrics {
    return DisplayMetrics().also {
        windowManager.defaultDisplay.getMetrics(it)
    }
}
