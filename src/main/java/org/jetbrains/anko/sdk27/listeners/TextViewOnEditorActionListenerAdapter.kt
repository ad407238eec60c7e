/*
 * Adapts a lambda to TextView.OnEditorActionListener, forwarding view, action id and the possibly
 * null key event, and returning the lambda's Boolean.
 */
package org.jetbrains.anko.sdk27.listeners

import android.view.KeyEvent
import android.widget.TextView

class TextViewOnEditorActionListenerAdapter(private val callback: (TextView?, Int, KeyEvent?) -> Boolean) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean =
        callback.invoke(v, actionId, event)
}
