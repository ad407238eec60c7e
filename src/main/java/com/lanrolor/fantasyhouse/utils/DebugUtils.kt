/*
 * Thin logging wrappers that default to one app tag. They have @JvmStatic but no @JvmOverloads, so
 * Java callers must always pass the tag.
 */
package com.lanrolor.fantasyhouse.utils

import android.util.Log
import com.jalvabex.baselib.utils.LogUtils

/** The app's log; [error] also reports the throwable to the crash service. */
object DebugUtils {
    private const val TAG = "FantasyHouse"

    @JvmStatic
    fun d(tag: String = TAG, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun i(tag: String = TAG, msg: String) {
        Log.i(tag, msg)
    }

    @JvmStatic
    fun e(tag: String = TAG, msg: String) {
        Log.e(tag, msg)
    }

    @JvmStatic
    fun error(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
        LogUtils.error(throwable)
    }
}
