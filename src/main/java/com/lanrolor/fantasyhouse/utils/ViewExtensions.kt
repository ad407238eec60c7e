/*
 * Shortcuts for view visibility, a lookup of the view's activity through context wrappers, and dp
 * and sp conversion using the system display metrics.
 */
package com.lanrolor.fantasyhouse.utils

import android.app.Activity
import android.content.ContextWrapper
import android.content.res.Resources
import android.util.TypedValue
import android.view.View

fun View.visible() {
    visibility = View.VISIBLE
}

/** Shows the view when [visible] holds, else hides it and frees its space. */
fun View.visible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/** The activity the view lives in, found through the wrappers around its context. */
fun View.getActivity(): Activity? {
    var context = context
    // Views often hold a wrapper such as a theme wrapper, so the loop unwraps; it ends with null
    // at a context that isn't a wrapper.
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

/**
 * Uses the system's metrics, not the app's resources, so configuration overrides made by the app
 * aren't seen.
 */
private fun Float.toPx(unit: Int) = TypedValue.applyDimension(unit, this, Resources.getSystem().displayMetrics)

val Float.dp: Float get() = toPx(TypedValue.COMPLEX_UNIT_DIP)

/**
 * Truncates the result: at density 2.75, 10.dp is 27.5 px and becomes 27.
 */
val Int.dp: Int get() = toFloat().dp.toInt()

@JvmName("dpOf")
fun Float.getDp() = dp

@JvmName("dpOf")
fun Int.getDp() = dp

fun Float.getSp() = toPx(TypedValue.COMPLEX_UNIT_SP)
