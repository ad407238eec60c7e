/*
 * Theme choices, with helpers that reduce a color or the night-theme setting to Light or Dark.
 */
package com.lanrolor.fantasyhouse.constant

import com.lanrolor.fantasyhouse.help.AppConfig
import com.lanrolor.fantasyhouse.utils.ColorUtils

enum class Theme {

    Dark, Light, Auto, Transparent;

    companion object {

        /**
         * A light color maps to Light and any other color maps to Dark.
         */
        fun getTheme(color: Int): Theme {
            return if (ColorUtils.isColorLight(color)) Light else Dark
        }

        /**
         * Neither helper ever returns Auto or Transparent.
         */
        fun getTheme(): Theme {
            return if (AppConfig.isNightTheme) {
                Dark
            } else {
                Light
            }
        }

    }

}
