/*
 * Wraps a lambda as ExpandableListView.OnGroupClickListener: each group click runs the lambda,
 * reports parent, view and group position to SensorsDataAutoTrackHelper, then returns the lambda's
 * Boolean.
 */
package org.jetbrains.anko.sdk27.listeners

import android.view.View
import android.widget.ExpandableListView

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ExpandableListViewOnGroupClickListenerAdapter(private val callback: (ExpandableListView?, View?, Int, Long) -> Boolean) : ExpandableListView.OnGroupClickListener {

    @SensorsDataInstrumented
    override fun onGroupClick(parent: ExpandableListView?, v: View?, groupPosition: Int, id: Long): Boolean {
        // Stored first so tracking runs after the callback without changing the returned value;
        // the id is not tracked.
        val callBackValue = callback.invoke(parent, v, groupPosition, id)
        SensorsDataAutoTrackHelper.trackExpandableListViewOnGroupClick(parent, v, groupPosition)
        return callBackValue
    }
}
