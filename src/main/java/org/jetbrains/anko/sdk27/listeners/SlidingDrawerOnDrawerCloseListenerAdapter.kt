/*
 * Adapts a no-argument lambda to SlidingDrawer.OnDrawerCloseListener, run each time the drawer
 * closes.
 */
package org.jetbrains.anko.sdk27.listeners

import android.widget.SlidingDrawer

class SlidingDrawerOnDrawerCloseListenerAdapter(private val callback: () -> Unit) : SlidingDrawer.OnDrawerCloseListener {

    override fun onDrawerClosed() {
        callback.invoke()
    }
}
