/*
 * Wraps the default preferences in typed properties. userAgent and isEInkMode are read when the
 * object is first used and are renewed only through onSharedPreferenceChanged, so they follow a
 * change only when this object gets that callback. The other properties read or write the
 * preferences on every access.
 */
package com.lanrolor.fantasyhouse.help

import android.content.SharedPreferences
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.constant.SearchEngine
import com.lanrolor.fantasyhouse.utils.getPrefBoolean
import com.lanrolor.fantasyhouse.utils.getPrefInt
import com.lanrolor.fantasyhouse.utils.getPrefString
import com.lanrolor.fantasyhouse.utils.putPrefBoolean
import com.lanrolor.fantasyhouse.utils.putPrefInt

/**
 * The app's settings in the default preferences. The values read on every request or animation
 * are kept in fields, which onSharedPreferenceChanged renews when their preference changes.
 */
object AppConfig : SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Used whenever the userAgent preference is missing or blank; a fixed mobile browser string.
     */
    private const val DEFAULT_USER_AGENT =
        "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/90.0.4430.91 Mobile Safari/537.36"

    var userAgent = readUserAgent()
        private set

    var isEInkMode = App.INSTANCE.getPrefBoolean("isEInkMode")
        private set

    var isNightTheme: Boolean
        get() = App.INSTANCE.getPrefBoolean("isNightTheme")
        set(value) = App.INSTANCE.putPrefBoolean("isNightTheme", value)

    /** One of SearchEngine's ENGINE_ values. */
    var aboutSearchEngine: Int
        get() = App.INSTANCE.getPrefInt("aboutSearchEngine", SearchEngine.ENGINE_360)
        set(value) = App.INSTANCE.putPrefInt("aboutSearchEngine", value)

    /**
     * Reads as 5 until a value is stored.
     */
    var ttsSpeechRate: Int
        get() = App.INSTANCE.getPrefInt("ttsSpeechRate", 5)
        set(value) = App.INSTANCE.putPrefInt("ttsSpeechRate", value)

    /**
     * A null, empty or whitespace-only preference falls back to the default, so userAgent is never
     * blank.
     */
    private fun readUserAgent() = App.INSTANCE.getPrefString("userAgent").takeUnless { it.isNullOrBlank() } ?: DEFAULT_USER_AGENT

    /**
     * Only the two cached keys matter here. Other keys, and a null key, match no branch, because
     * the other properties read their preference every time anyway.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        when (key) {
            "userAgent" -> userAgent = readUserAgent()
            "isEInkMode" -> isEInkMode = App.INSTANCE.getPrefBoolean("isEInkMode")
        }
    }
}
