/*
 * Adapts a lambda to Chronometer.OnChronometerTickListener, invoking it with the ticking
 * chronometer on every tick.
 */
package org.jetbrains.anko.sdk27.listeners

import android.widget.Chronometer

class ChronometerOnChronometerTickListenerAdapter(private val callback: (Chronometer?) -> Unit) : Chronometer.OnChronometerTickListener {

    override fun onChronometerTick(chronometer: Chronometer?) {
        callback.invoke(chronometer)
    }
}
