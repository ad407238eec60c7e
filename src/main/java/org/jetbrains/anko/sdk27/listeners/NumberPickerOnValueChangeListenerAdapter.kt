/*
 * Adapts a lambda to NumberPicker.OnValueChangeListener, passing the picker with its old and new
 * values in that order.
 */
package org.jetbrains.anko.sdk27.listeners

import android.widget.NumberPicker

class NumberPickerOnValueChangeListenerAdapter(private val callback: (NumberPicker?, Int, Int) -> Unit) : NumberPicker.OnValueChangeListener {

    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        callback.invoke(picker, oldVal, newVal)
    }
}
