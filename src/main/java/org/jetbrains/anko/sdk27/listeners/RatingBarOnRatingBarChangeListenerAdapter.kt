/*
 * Wraps a lambda as RatingBar.OnRatingBarChangeListener: each rating change runs the lambda with
 * bar, rating and fromUser, then reports the bar to SensorsDataAutoTrackHelper.
 */
package org.jetbrains.anko.sdk27.listeners

import android.widget.RatingBar

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class RatingBarOnRatingBarChangeListenerAdapter(private val callback: (RatingBar?, Float, Boolean) -> Unit) : RatingBar.OnRatingBarChangeListener {

    @SensorsDataInstrumented
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        callback.invoke(ratingBar, rating, fromUser)
        // Reported whether or not fromUser is true, and without the rating value.
        SensorsDataAutoTrackHelper.trackViewOnClick(ratingBar)
    }
}
