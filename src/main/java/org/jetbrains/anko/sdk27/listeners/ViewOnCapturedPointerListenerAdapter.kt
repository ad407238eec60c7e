/*
 * Adapts a lambda to View.OnCapturedPointerListener, forwarding view and motion event and
 * returning the lambda's Boolean.
 */
package org.jetbrains.anko.sdk27.listeners

import android.view.MotionEvent
import android.view.View

class ViewOnCapturedPointerListenerAdapter(private val callback: (View?, MotionEvent?) -> Boolean) : View.OnCapturedPointerListener {

    override fun onCapturedPointer(view: View?, event: MotionEvent?): Boolean =
        callback.invoke(view, event)
}
