/*
 * Wraps a lambda as CompoundButton.OnCheckedChangeListener; each change runs the lambda with the
 * button and its new state, then reports the button to SensorsDataAutoTrackHelper.
 */
package org.jetbrains.anko.sdk27.listeners

import android.widget.CompoundButton

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class CompoundButtonOnCheckedChangeListenerAdapter(private val callback: (CompoundButton?, Boolean) -> Unit) : CompoundButton.OnCheckedChangeListener {

    @SensorsDataInstrumented
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        callback.invoke(buttonView, isChecked)
        // Only the button is reported here; isChecked is not passed on.
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
    }
}
