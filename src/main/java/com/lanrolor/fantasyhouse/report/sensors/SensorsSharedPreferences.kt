/*
 * Stores the exit-report state shared across SensorsExitBookContentHelper instances in a private
 * preferences file: the first-entry time, the last report time and the accumulated ReadInfo.
 * ReadInfo is kept as a Gson JSON string. Every setter writes with apply, which commits
 * asynchronously.
 */
package com.lanrolor.fantasyhouse.report.sensors

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.reflect.TypeToken
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.utils.GSON

object SensorsSharedPreferences {

    private const val TAG = "SensorsSharedPreferences"
    private const val PREFS_NAME = "prefs_name_fh_sensors"
    private const val KEY_EXIT_BOOK_CONTENT_READ_INFO = "exit_book_content_read_info"
    private const val KEY_EXIT_BOOK_CONTENT_REPORT_TIME = "exit_book_content_report_time"
    private const val KEY_EXIT_BOOK_CONTENT_FIRST_TIME = "exit_book_content_first_time"
    private val preferences: SharedPreferences =
        App.INSTANCE.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Clears every key in this file, so the next helper created records a new first-entry time and
     * starts from zeroed totals.
     */
    fun clearAll() {
        preferences.edit().clear().apply()
    }

    var exitBookContentFirstTime: Long
        get() {
            // Returns 0 when the value was never set; the helper treats values of 0 or below as
            // absent.
            return preferences.getLong(KEY_EXIT_BOOK_CONTENT_FIRST_TIME, 0)
        }
        set(value) {
            preferences.edit().putLong(KEY_EXIT_BOOK_CONTENT_FIRST_TIME, value).apply()
        }

    var exitBookContentReadInfo: SensorsExitBookContentHelper.ReadInfo
        get() {
            // A missing key yields an empty string. Unparsable JSON or a null result falls back to
            // a zeroed ReadInfo, so callers never receive null.
            val readInfoStr = preferences.getString(KEY_EXIT_BOOK_CONTENT_READ_INFO, "")
            val readInfo = runCatching {
                val type = object : TypeToken<SensorsExitBookContentHelper.ReadInfo>() {}.type
                GSON.fromJson<SensorsExitBookContentHelper.ReadInfo?>(readInfoStr, type)
            }.getOrNull() ?: SensorsExitBookContentHelper.ReadInfo()
            return readInfo
        }
        set(value) {
            val jsonStr = GSON.toJson(value)
            preferences.edit().putString(KEY_EXIT_BOOK_CONTENT_READ_INFO, jsonStr).apply()
        }

    var exitBookContentReportTime: Long
        get() {
            // With no stored value this returns the current time, so the first one-minute interval
            // counts from when it is first read rather than from the epoch.
            return preferences.getLong(KEY_EXIT_BOOK_CONTENT_REPORT_TIME, System.currentTimeMillis())
        }
        set(value) {
            preferences.edit().putLong(KEY_EXIT_BOOK_CONTENT_REPORT_TIME, value).apply()
        }
}
