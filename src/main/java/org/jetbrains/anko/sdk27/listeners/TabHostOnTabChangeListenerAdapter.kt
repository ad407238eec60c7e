/*
 * Wraps a lambda as TabHost.OnTabChangeListener; each tab change runs the lambda with the tab id,
 * then passes the same id, possibly null, to SensorsDataAutoTrackHelper.trackTabHost.
 */
package org.jetbrains.anko.sdk27.listeners

import android.widget.TabHost

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class TabHostOnTabChangeListenerAdapter(private val callback: (String?) -> Unit) : TabHost.OnTabChangeListener {

    @SensorsDataInstrumented
    override fun onTabChanged(tabId: String?) {
        callback.invoke(tabId)
        SensorsDataAutoTrackHelper.trackTabHost(tabId)
    }
}
