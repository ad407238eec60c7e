/*
 * Adapts a lambda to TimePicker.OnTimeChangedListener, passing the picker, hourOfDay and minute as
 * received.
 */
package org.jetbrains.anko.sdk27.listeners

import android.widget.TimePicker

class TimePickerOnTimeChangedListenerAdapter(private val callback: (TimePicker?, Int, Int) -> Unit) : TimePicker.OnTimeChangedListener {

    override fun onTimeChanged(view: TimePicker?, hourOfDay: Int, minute: Int) {
        callback.invoke(view, hourOfDay, minute)
    }
}
