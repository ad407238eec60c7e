/*
 * Helpers on Context: typed wrappers over the default shared preferences, lookups of build values
 * from the manifest, resources and package info, a connectivity check, a fallback files folder and
 * a url opener. Several come as a plain function plus an extension or property that calls it.
 * @JvmName gives those distinct JVM names, because each would otherwise compile to the same static
 * method.
 */
package com.lanrolor.fantasyhouse.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.preference.PreferenceManager
import androidx.core.content.pm.PackageInfoCompat
import com.lanrolor.fantasyhouse.R
import java.io.File

/**
 * Every helper here, and the fragment helpers that call them, reads and writes this one default
 * file.
 */
private val Context.defaultPrefs get() = PreferenceManager.getDefaultSharedPreferences(this)

/**
 * A missing key yields defValue; a key stored as another type makes SharedPreferences throw
 * ClassCastException.
 */
fun Context.getPrefBoolean(key: String, defValue: Boolean = false) = defaultPrefs.getBoolean(key, defValue)

/**
 * apply writes to disk in the background, but reads see the new value at once.
 */
fun Context.putPrefBoolean(key: String, value: Boolean) = defaultPrefs.edit().putBoolean(key, value).apply()

fun Context.getPrefInt(key: String, defValue: Int = 0) = defaultPrefs.getInt(key, defValue)

fun Context.putPrefInt(key: String, value: Int) = defaultPrefs.edit().putInt(key, value).apply()

fun Context.getPrefLong(key: String, defValue: Long = 0L) = defaultPrefs.getLong(key, defValue)

fun Context.putPrefLong(key: String, value: Long) = defaultPrefs.edit().putLong(key, value).apply()

fun Context.getPrefString(key: String, defValue: String? = null): String? = defaultPrefs.getString(key, defValue)

/**
 * A null value removes the key, so a later read returns defValue.
 */
fun Context.putPrefString(key: String, value: String?) = defaultPrefs.edit().putString(key, value).apply()

/** The channel the build was made for: the manifest's CHANNEL meta-data. */
fun getChannel(context: Context): String = context.packageManager
    .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
    .metaData?.getString("CHANNEL") ?: ""

/**
 * Without these names, both this extension and the property getter below would compile to
 * getChannel(Context) and clash with the plain function. The plain function asks for GET_META_DATA
 * so that metaData is filled, and it returns an empty string when the meta-data or its key is
 * absent.
 */
@JvmName("channelOf")
fun Context.getChannel() = getChannel(this)

@get:JvmName("channel")
val Context.channel get() = getChannel(this)

/**
 * This and the getters below read per-build values from integer and string resources.
 */
fun Context.getAppNo() = resources.getInteger(R.integer.app_no)

fun Context.getBuglyAppId() = getString(R.string.bugly_app_id)

fun Context.getUmengAppKey() = getString(R.string.umeng_app_key)

fun Context.getUmengMessageSecret() = getString(R.string.umeng_message_secret)

fun Context.getUmengXiaomiId() = getString(R.string.umeng_xiaomi_id)

fun Context.getUmengXiaomiKey() = getString(R.string.umeng_xiaomi_key)

fun Context.getUmengOppoAppKey() = getString(R.string.umeng_oppo_app_key)

fun Context.getUmengOppoSecretKey() = getString(R.string.umeng_oppo_secret_key)

/** Minutes of ad-free time that one rewarded video grants. */
fun Context.getFreeMinute() = resources.getInteger(R.integer.free_minute).toLong()

/**
 * Renamed because the getter would clash with getFreeMinute.
 */
@get:JvmName("freeMinute")
val Context.freeMinute get() = getFreeMinute()

/**
 * Returns an empty string when the package info has no version name.
 */
fun getVersionName(context: Context): String =
    context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

@JvmName("versionNameOf")
fun Context.getVersionName() = getVersionName(this)

fun getVersionCode(context: Context) =
    PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))

@JvmName("versionCodeOf")
fun Context.getVersionCode() = getVersionCode(this)

@Suppress("DEPRECATION")
fun isNetworkAvailable(context: Context): Boolean {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // With no default network, activeNetworkInfo is null and the result is false.
    return manager.activeNetworkInfo?.isConnected == true
}

@JvmName("networkAvailable")
fun Context.isNetworkAvailable() = isNetworkAvailable(this)

/**
 * getExternalFilesDir returns null when shared storage is unavailable, and the internal files
 * folder is used instead.
 */
val Context.externalFilesDir: File get() = getExternalFilesDir(null) ?: filesDir

/** Hands the url to the system, e.g. a browser or a download manager. */
fun Context.openUrl(url: String) {
    // FLAG_ACTIVITY_NEW_TASK lets this run from a non-activity context. startActivity throws
    // ActivityNotFoundException when no app handles the url.
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
