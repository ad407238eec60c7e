/*
 * Adapts a lambda to DatePicker.OnDateChangedListener, passing the picker and its year,
 * monthOfYear and dayOfMonth through untouched.
 */
package org.jetbrains.anko.sdk27.listeners

import android.widget.DatePicker

class DatePickerOnDateChangedListenerAdapter(private val callback: (DatePicker?, Int, Int, Int) -> Unit) : DatePicker.OnDateChangedListener {

    override fun onDateChanged(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        callback.invoke(view, year, monthOfYear, dayOfMonth)
    }
}
