/*
 * Adapts a lambda to View.OnGenericMotionListener, forwarding view and motion event and returning
 * the lambda's Boolean.
 */
package org.jetbrains.anko.sdk27.listeners

import android.view.MotionEvent
import android.view.View

class ViewOnGenericMotionListenerAdapter(private val callback: (View?, MotionEvent?) -> Boolean) : View.OnGenericMotionListener {

    override fun onGenericMotion(v: View?, event: MotionEvent?): Boolean =
        callback.invoke(v, event)
}
