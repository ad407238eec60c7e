/*
 * Adapts a lambda to CalendarView.OnDateChangeListener, forwarding the view and the year, month
 * and dayOfMonth values exactly as received.
 */
package org.jetbrains.anko.sdk27.listeners

import android.widget.CalendarView

class CalendarViewOnDateChangeListenerAdapter(private val callback: (CalendarView?, Int, Int, Int) -> Unit) : CalendarView.OnDateChangeListener {

    override fun onSelectedDayChange(view: CalendarView?, year: Int, month: Int, dayOfMonth: Int) {
        callback.invoke(view, year, month, dayOfMonth)
    }
}
