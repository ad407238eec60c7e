/*
 * Adapts a lambda to View.OnLayoutChangeListener, passing the view, then new left, top, right and
 * bottom, then the old bounds in the same order.
 */
package org.jetbrains.anko.sdk27.listeners

import android.view.View

class ViewOnLayoutChangeListenerAdapter(private val callback: (View?, Int, Int, Int, Int, Int, Int, Int, Int) -> Unit) : View.OnLayoutChangeListener {

    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        callback.invoke(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
    }
}
