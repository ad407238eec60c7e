/*
 * Adapts a lambda to View.OnHoverListener, forwarding each hover event and returning the lambda's
 * Boolean.
 */
package org.jetbrains.anko.sdk27.listeners

import android.view.MotionEvent
import android.view.View

class ViewOnHoverListenerAdapter(private val callback: (View?, MotionEvent?) -> Boolean) : View.OnHoverListener {

    override fun onHover(v: View?, event: MotionEvent?): Boolean =
        callback.invoke(v, event)
}
