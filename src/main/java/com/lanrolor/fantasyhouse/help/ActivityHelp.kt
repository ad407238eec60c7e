/*
 * Turns activity start and stop events into one start and one pause of the ad timer for each stay
 * in the foreground. The counting flag is the only state, and both callbacks read and set it on
 * the main thread, where lifecycle callbacks run.
 */
package com.lanrolor.fantasyhouse.help

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.PowerManager
import com.quadalio.common.utils.ActivityUtils
import com.quadalio.core.api.AggregateAD

/**
 * The app's activity lifecycle callbacks: the ad layer's hot-zone timer counts while the app is in
 * front. A stop with the screen off or the app no longer on top is the move to the background, as the
 * ad layer's own activity monitoring judges it.
 */
object ActivityHelp : Application.ActivityLifecycleCallbacks {
    /**
     * True from startTimer until pauseTimer, so a second activity starting doesn't start the timer
     * again.
     */
    private var counting = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        if (!counting) AggregateAD.startTimer()
        counting = true
    }
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {
        val screenOn = (activity.getSystemService(Activity.POWER_SERVICE) as PowerManager).isInteractive
        // A stop while the app is still on top and the screen is on is a move between the app's
        // own activities, so counting goes on.
        if (counting && !(ActivityUtils.isCurAppTop(activity) && screenOn)) {
            AggregateAD.pauseTimer()
            counting = false
        }
    }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
