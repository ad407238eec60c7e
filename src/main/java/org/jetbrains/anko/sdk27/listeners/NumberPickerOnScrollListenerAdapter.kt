/*
 * Adapts a lambda to NumberPicker.OnScrollListener, forwarding the picker and its new scroll
 * state.
 */
package org.jetbrains.anko.sdk27.listeners

import android.widget.NumberPicker

class NumberPickerOnScrollListenerAdapter(private val callback: (NumberPicker?, Int) -> Unit) : NumberPicker.OnScrollListener {

    override fun onScrollStateChange(view: NumberPicker?, scrollState: Int) {
        callback.invoke(view, scrollState)
    }
}
