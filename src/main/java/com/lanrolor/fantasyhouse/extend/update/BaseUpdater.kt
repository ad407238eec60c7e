/*
 * Base for versioned update tasks: subclasses fetch a remote version and apply it, and the applied
 * version persists in preferences under their own key.
 */
package com.lanrolor.fantasyhouse.extend.update

import android.content.Context
import com.lanrolor.fantasyhouse.utils.getPrefLong
import com.lanrolor.fantasyhouse.utils.putPrefLong

abstract class BaseUpdater(val context: Context) {

    var updating = false

    var curVersion: Long = 0L
        get() {
            // Read from preferences on each access, so a new instance sees the saved version.
            return context.getPrefLong(getVersionKey(), 0L)
        }
        set(value) {
            field = value
            context.putPrefLong(getVersionKey(), value)
        }

    abstract fun getName(): String

    abstract fun getDetails(): String

    abstract fun getVersionKey(): String

    abstract suspend fun newVersion(): Long?

    abstract suspend fun onUpdate(version: Long): Boolean

}
