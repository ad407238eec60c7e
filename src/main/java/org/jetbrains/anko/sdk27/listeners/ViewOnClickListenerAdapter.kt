/*
 * Wraps a lambda as View.OnClickListener; each click runs the lambda, then reports the same view
 * to SensorsDataAutoTrackHelper.trackViewOnClick.
 */
package org.jetbrains.anko.sdk27.listeners

import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ViewOnClickListenerAdapter(private val callback: (View?) -> Unit) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        callback.invoke(v)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
