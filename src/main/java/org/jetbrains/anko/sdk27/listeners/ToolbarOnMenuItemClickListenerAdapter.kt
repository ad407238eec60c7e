/*
 * Wraps a lambda as Toolbar.OnMenuItemClickListener: the lambda runs first,
 * SensorsDataAutoTrackHelper.trackMenuItem then gets the item, and the lambda's stored Boolean is
 * returned.
 */
package org.jetbrains.anko.sdk27.listeners

import android.view.MenuItem
import android.widget.Toolbar

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ToolbarOnMenuItemClickListenerAdapter(private val callback: (MenuItem?) -> Boolean) : Toolbar.OnMenuItemClickListener {

    @SensorsDataInstrumented
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        val callBackValue = callback.invoke(item)
        SensorsDataAutoTrackHelper.trackMenuItem(item)
        return callBackValue
    }
}
