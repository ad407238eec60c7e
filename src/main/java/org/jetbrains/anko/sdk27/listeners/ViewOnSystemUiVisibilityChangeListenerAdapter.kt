/*
 * Adapts a lambda to View.OnSystemUiVisibilityChangeListener, handing it the new visibility flags
 * as an Int.
 */
package org.jetbrains.anko.sdk27.listeners

import android.view.View

class ViewOnSystemUiVisibilityChangeListenerAdapter(private val callback: (Int) -> Unit) : View.OnSystemUiVisibilityChangeListener {

    override fun onSystemUiVisibilityChange(visibility: Int) {
        callback.invoke(visibility)
    }
}
