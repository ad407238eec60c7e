/*
 * Overwrites only the night bits of the context's uiMode with the app's own setting.
 */
package com.lanrolor.fantasyhouse.help

import android.content.Context
import android.content.res.Configuration

object ThemeConfig {

    /** Makes the context's resources follow the app's day or night setting. */
    @Suppress("DEPRECATION")
    fun applyTheme(context: Context) {
        val resources = context.resources
        // A copy, so the rest of the configuration keeps its values.
        val config = Configuration(resources.configuration)
        val night = if (AppConfig.isNightTheme) Configuration.UI_MODE_NIGHT_YES else Configuration.UI_MODE_NIGHT_NO
        // Clears the night bits, then sets YES or NO, leaving the UI type bits as they were.
        config.uiMode = (config.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or night
        resources.updateConfiguration(config, resources.displayMetrics)
    }
}
