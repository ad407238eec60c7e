/*
 * Adapts a lambda to View.OnScrollChangeListener, passing the view, the new scrollX and scrollY,
 * then the old ones, in that order.
 */
package org.jetbrains.anko.sdk27.listeners

import android.view.View

class ViewOnScrollChangeListenerAdapter(private val callback: (View?, Int, Int, Int, Int) -> Unit) : View.OnScrollChangeListener {

    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        callback.invoke(v, scrollX, scrollY, oldScrollX, oldScrollY)
    }
}
