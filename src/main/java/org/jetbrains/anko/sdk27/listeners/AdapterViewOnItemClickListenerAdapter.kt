/*
 * Wraps a four-argument lambda as AdapterView.OnItemClickListener; each item click runs the
 * lambda, then reports parent, view and position to SensorsDataAutoTrackHelper.
 */
package org.jetbrains.anko.sdk27.listeners

import android.view.View
import android.widget.AdapterView

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class AdapterViewOnItemClickListenerAdapter(private val callback: (AdapterView<*>?, View?, Int, Long) -> Unit) : AdapterView.OnItemClickListener {

    @SensorsDataInstrumented
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        callback.invoke(parent, view, position, id)
        // Runs after the callback and without the id, so a callback that throws skips this report.
        SensorsDataAutoTrackHelper.trackListView(parent, view, position)
    }
}
