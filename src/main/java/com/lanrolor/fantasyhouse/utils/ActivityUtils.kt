/*
 * Returns true for a null activity or a finishing one, and from API 17 also for a destroyed one;
 * older versions only check isFinishing.
 */
package com.lanrolor.fantasyhouse.utils

import android.app.Activity
import android.os.Build

object ActivityUtils {
    fun assertActivityDestroyed(activity: Activity?): Boolean =
            if (activity == null) true
            else if (Build.VERSION.SDK_INT >= 17) activity.isDestroyed || activity.isFinishing
            else activity.isFinishing
}
