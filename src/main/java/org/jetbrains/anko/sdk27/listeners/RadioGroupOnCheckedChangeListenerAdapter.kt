/*
 * Wraps a lambda as RadioGroup.OnCheckedChangeListener; each change runs the lambda with the group
 * and checked id, then sends both to SensorsDataAutoTrackHelper.trackRadioGroup.
 */
package org.jetbrains.anko.sdk27.listeners

import android.widget.RadioGroup

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class RadioGroupOnCheckedChangeListenerAdapter(private val callback: (RadioGroup?, Int) -> Unit) : RadioGroup.OnCheckedChangeListener {

    @SensorsDataInstrumented
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        callback.invoke(group, checkedId)
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
    }
}
