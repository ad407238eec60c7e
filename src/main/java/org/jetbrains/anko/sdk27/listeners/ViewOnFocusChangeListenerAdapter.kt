/*
 * Adapts a lambda to View.OnFocusChangeListener, passing the view and whether it now has focus.
 */
package org.jetbrains.anko.sdk27.listeners

import android.view.View

class ViewOnFocusChangeListenerAdapter(private val callback: (View?, Boolean) -> Unit) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        callback.invoke(v, hasFocus)
    }
}
