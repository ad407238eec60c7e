/*
 * Starts the Sensors Data analytics SDK and keeps its user-level data current. `init` starts the
 * API with the server URL, then `refreshUserInfo` registers super properties and sets profile
 * values, then the install event is tracked. The super properties are channel, platform, serial
 * number, oaid and reading sex; the profile gets the same values plus the book count.
 * LocalReceiver reruns `refreshUserInfo` when the app broadcasts an OAID or serial-number change,
 * so values read at startup are replaced once they become available. The helpers live in the
 * companion so the receiver, which holds no SensorsSdk instance, can call them.
 */
package com.lanrolor.fantasyhouse.extend.sdk

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.utils.DebugUtils
import com.lanrolor.fantasyhouse.utils.DeviceInfo
import com.lanrolor.fantasyhouse.utils.getChannel
import com.lanrolor.fantasyhouse.utils.getPrefInt
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONException
import org.json.JSONObject

class SensorsSdk(context: Context) : BaseSdk(context) {

    /**
     * Only ACTION_OAID and ACTION_SERIAL_NUMBER are handled. Any other or null action is ignored,
     * as is a null context, because refreshUserInfo needs a context to read preferences and the
     * serial number.
     */
    class LocalReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                App.ACTION_OAID -> {
                    DebugUtils.i("APP", "SensorsSdk update OAID")
                    if (context != null) {
                        refreshUserInfo(context)
                    }
                }
                App.ACTION_SERIAL_NUMBER -> {
                    DebugUtils.i("APP", "SensorsSdk update SERIAL_NUMBER")
                    if (context != null) {
                        refreshUserInfo(context)
                    }
                }
            }
        }
    }

    companion object {

        private const val SERVER_URL = "https://analytics.example/sa?project=production&token=YOUR_SENSORS_TOKEN"

        val SA_SERVER_URL: String
            get() = SERVER_URL

        /**
         * Maps the stored reading_sex preference to the reported code: 0 becomes 1 and 1 becomes
         * 2. Any other value, including whatever getPrefInt returns for a missing key, becomes 0.
         */
        private fun getReadingSexCode(context: Context): Int {
            val sex = context.getPrefInt("reading_sex")
            return when (sex) {
                0 -> 1
                1 -> 2
                else -> 0
            }
        }

        /**
         * The serial number and sex are read before the try block, so only a JSONException from
         * building the object is caught here.
         */
        private fun registerSuperProperties(context: Context) {
            val serialNumber = DeviceInfo.getSerialNumber(context)
            val sex = getReadingSexCode(context)
            try {
                val jsonObject = JSONObject()
                jsonObject.put("channel", context.getChannel())
                jsonObject.put("platform_type", "Android")
                jsonObject.put("serial_num", serialNumber)
                jsonObject.put("oaid", App.oaId)
                jsonObject.put("sex", sex)
                SensorsDataAPI.sharedInstance().registerSuperProperties(jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Registers super properties first, then updates the profile. Both steps read the current
         * App.oaId and serial number at call time.
         */
        private fun refreshUserInfo(context: Context) {
            registerSuperProperties(context)
            updateProfile(context)
        }

        private fun updateProfile(context: Context) {
            val serialNumber = DeviceInfo.getSerialNumber(context)
            val sex = getReadingSexCode(context)
            SensorsDataAPI.sharedInstance().profileSet("serial_num", serialNumber)
            SensorsDataAPI.sharedInstance().profileSet("oaid", App.oaId)
            // Runs a book count query on App.db synchronously on the calling thread.
            SensorsDataAPI.sharedInstance().profileSet("book_count", App.db.bookDao.getAllBookCount())
            SensorsDataAPI.sharedInstance().profileSet("sex", sex)
        }
    }

    override fun getName(): String = "神策数据"

    override fun getDescription(): String = "实时数据上报，埋点，分析"

    override fun getVersion(): String = SensorsDataAPI.sharedInstance().sdkVersion

    override fun init() {
        val saConfigOptions = SAConfigOptions(SERVER_URL)
        // The event type value and the flush policy below are passed as literals. The options are
        // applied before startWithConfigOptions, while the flush policy is set on the started
        // instance afterwards.
        saConfigOptions.setAutoTrackEventType(3)
            .enableLog(false)
        SensorsDataAPI.startWithConfigOptions(context, saConfigOptions)
        SensorsDataAPI.sharedInstance().setFlushNetworkPolicy(255)
        // Must follow startWithConfigOptions, because every helper goes through sharedInstance().
        refreshUserInfo(context)
        trackAppInstall()
    }

    /**
     * Sends the install event with the channel attached. Exceptions are caught so a tracking
     * failure does not propagate out of init.
     */
    private fun trackAppInstall() {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("channel", context.getChannel())
            SensorsDataAPI.sharedInstance().trackAppInstall(jsonObject)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
