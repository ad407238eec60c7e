/*
 * Adapts a no-argument lambda to SlidingDrawer.OnDrawerOpenListener, run each time the drawer
 * opens.
 */
package org.jetbrains.anko.sdk27.listeners

import android.widget.SlidingDrawer

class SlidingDrawerOnDrawerOpenListenerAdapter(private val callback: () -> Unit) : SlidingDrawer.OnDrawerOpenListener {

    override fun onDrawerOpened() {
        callback.invoke()
    }
}
