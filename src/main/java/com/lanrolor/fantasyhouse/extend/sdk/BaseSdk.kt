/*
 * Gives every SDK wrapper the same shape: a name, a description, a version and an init that may
 * throw JSONException. getEnable defaults to true, and each instance brings its own MainScope for
 * coroutines.
 */
package com.lanrolor.fantasyhouse.extend.sdk

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import org.json.JSONException

abstract class BaseSdk(val context: Context) : CoroutineScope by MainScope() {
    abstract fun getName(): String

    abstract fun getDescription(): String

    abstract fun getVersion(): String

    @Throws(JSONException::class)
    abstract fun init()

    /**
     * 是否启用
     */
    open fun getEnable(): Boolean = true
}
