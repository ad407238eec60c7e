/*
 * Adapts a lambda to GestureOverlayView.OnGesturePerformedListener, forwarding the overlay and the
 * recognized gesture each time a gesture is performed.
 */
package org.jetbrains.anko.sdk27.listeners

import android.gesture.Gesture
import android.gesture.GestureOverlayView

class GestureOverlayViewOnGesturePerformedListenerAdapter(private val callback: (GestureOverlayView?, Gesture?) -> Unit) : GestureOverlayView.OnGesturePerformedListener {

    override fun onGesturePerformed(overlay: GestureOverlayView?, gesture: Gesture?) {
        callback.invoke(overlay, gesture)
    }
}
