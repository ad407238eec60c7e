/*
 * Bridges an androidx Lifecycle to abstract callbacks. One observer forwards each event to its
 * matching method, tracks isPause across resume and pause, and unregisters itself after destroy.
 * Subclasses must call addObserver before any events arrive.
 */
package com.quadalio.adwrap

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.quadalio.common.utils.ActivityUtils

abstract class BaseAdController(
    val activity: Activity, private val lifecycle: Lifecycle
) {
    /**
     * True between ON_PAUSE and the next ON_RESUME. It is updated before the subclass callback
     * runs, so the callback sees the new state.
     */
    var isPause: Boolean = false

    abstract fun onCreate()

    abstract fun onDestroy()

    abstract fun onPause()

    abstract fun onResume()

    private val lifecycleObserver = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    onCreate()
                }
                Lifecycle.Event.ON_START -> {
                    onStart()
                }
                Lifecycle.Event.ON_RESUME -> {
                    isPause = false
                    onResume()
                }
                Lifecycle.Event.ON_PAUSE -> {
                    isPause = true
                    onPause()
                }
                Lifecycle.Event.ON_STOP -> {
                    onStop()
                }
                Lifecycle.Event.ON_DESTROY -> {
                    // onDestroy runs while still registered, and removal afterwards stops any
                    // further events.
                    onDestroy()
                    removeObserver()
                }
                else -> {}
            }
        }
    }

    /**
     * A newly added observer receives catch-up events up to the lifecycle's current state, so late
     * registration still triggers onCreate and onStart.
     */
    fun addObserver() {
        lifecycle.addObserver(lifecycleObserver)
    }

    abstract fun onStart()

    abstract fun onStop()

    fun isActivityDestroy(activity: Activity?): Boolean {
        return ActivityUtils.assertActivityDestroyed(activity)
    }

    fun removeObserver() {
        lifecycle.removeObserver(lifecycleObserver)
    }
}
