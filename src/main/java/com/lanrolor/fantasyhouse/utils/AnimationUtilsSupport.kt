/*
 * Loads an animation resource and, when AppConfig reports e-ink mode, sets its duration to 0 so
 * that it finishes at once.
 */
package com.lanrolor.fantasyhouse.utils

import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.AnimRes
import com.lanrolor.fantasyhouse.help.AppConfig

object AnimationUtilsSupport {

    fun loadAnimation(context: Context, @AnimRes id: Int): Animation {
        return AnimationUtils.loadAnimation(context, id).apply {
            if (AppConfig.isEInkMode) {
                duration = 0
            }
        }
    }

}
