/*
 * Adapts a lambda to View.OnTouchListener, forwarding each touch event and returning the lambda's
 * Boolean.
 */
package org.jetbrains.anko.sdk27.listeners

import android.view.MotionEvent
import android.view.View

class ViewOnTouchListenerAdapter(private val callback: (View?, MotionEvent?) -> Boolean) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean =
        callback.invoke(v, event)
}
