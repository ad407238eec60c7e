/*
 * Wraps a lambda as ExpandableListView.OnChildClickListener: each child click runs the lambda,
 * reports parent, view, group and child positions to SensorsDataAutoTrackHelper, then returns the
 * lambda's result.
 */
package org.jetbrains.anko.sdk27.listeners

import android.view.View
import android.widget.ExpandableListView

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ExpandableListViewOnChildClickListenerAdapter(private val callback: (ExpandableListView?, View?, Int, Int, Long) -> Boolean) : ExpandableListView.OnChildClickListener {

    @SensorsDataInstrumented
    override fun onChildClick(parent: ExpandableListView?, v: View?, groupPosition: Int, childPosition: Int, id: Long): Boolean {
        // Held in a local so the tracking call can run before returning it; the id goes only to
        // the lambda.
        val callBackValue = callback.invoke(parent, v, groupPosition, childPosition, id)
        SensorsDataAutoTrackHelper.trackExpandableListViewOnChildClick(parent, v, groupPosition, childPosition)
        return callBackValue
    }
}
