/*
 * Adapts a lambda to View.OnKeyListener, forwarding view, key code and event and returning the
 * lambda's Boolean.
 */
package org.jetbrains.anko.sdk27.listeners

import android.view.KeyEvent
import android.view.View

class ViewOnKeyListenerAdapter(private val callback: (View?, Int, KeyEvent?) -> Boolean) : View.OnKeyListener {

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean =
        callback.invoke(v, keyCode, event)
}
