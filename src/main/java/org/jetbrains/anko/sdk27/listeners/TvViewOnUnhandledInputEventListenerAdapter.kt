/*
 * Adapts a lambda to TvView.OnUnhandledInputEventListener, forwarding each unhandled input event
 * and returning the lambda's Boolean.
 */
package org.jetbrains.anko.sdk27.listeners

import android.media.tv.TvView
import android.view.InputEvent

class TvViewOnUnhandledInputEventListenerAdapter(private val callback: (InputEvent?) -> Boolean) : TvView.OnUnhandledInputEventListener {

    override fun onUnhandledInputEvent(event: InputEvent?): Boolean =
        callback.invoke(event)
}
