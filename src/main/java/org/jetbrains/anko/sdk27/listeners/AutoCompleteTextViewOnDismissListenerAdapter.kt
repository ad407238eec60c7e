/*
 * Turns a no-argument lambda into AutoCompleteTextView.OnDismissListener, running it on each
 * dismiss.
 */
package org.jetbrains.anko.sdk27.listeners

import android.widget.AutoCompleteTextView

class AutoCompleteTextViewOnDismissListenerAdapter(private val callback: () -> Unit) : AutoCompleteTextView.OnDismissListener {

    override fun onDismiss() {
        callback.invoke()
    }
}
