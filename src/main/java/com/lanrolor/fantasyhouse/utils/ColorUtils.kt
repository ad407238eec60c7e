/*
 * Weighs the channels into a brightness and calls a colour light above 60% of full scale; alpha is
 * ignored. White gives a darkness of 0, and pure red gives 0.701, so red isn't light.
 */
package com.lanrolor.fantasyhouse.utils

import android.graphics.Color

object ColorUtils {

    /** Whether dark text reads well on the color, by its perceived brightness. */
    fun isColorLight(color: Int): Boolean {
        val darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255
        return darkness < 0.4
    }
}
