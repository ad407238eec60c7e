/*
 * Reader settings held in a singleton. pageAnim is read once, when the object is first used, and
 * bg stays null until upBg runs.
 */
package com.lanrolor.fantasyhouse.help

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.utils.getPrefInt

/** The reader's settings. */
object ReadBookConfig {

    /** The page turn, one of the flip_way_ integers; kept in the "flipWay" preference. */
    var pageAnim = App.INSTANCE.getPrefInt("flipWay")

    /** The page background. */
    var bg: Drawable? = null
        private set

    /** Renews the page background for the day or night setting. */
    fun upBg() {
        // Reads the theme setting on each call, so upBg must run again after isNightTheme changes.
        bg = ColorDrawable(if (AppConfig.isNightTheme) Color.rgb(0x21, 0x21, 0x21) else Color.rgb(0xF5, 0xF0, 0xE6))
    }
}
