/*
 * Adapts a lambda to View.OnDragListener, forwarding each drag event and returning the lambda's
 * Boolean.
 */
package org.jetbrains.anko.sdk27.listeners

import android.view.DragEvent
import android.view.View

class ViewOnDragListenerAdapter(private val callback: (View?, DragEvent?) -> Boolean) : View.OnDragListener {

    override fun onDrag(v: View?, event: DragEvent?): Boolean =
        callback.invoke(v, event)
}
