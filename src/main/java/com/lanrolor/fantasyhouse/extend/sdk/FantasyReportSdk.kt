/*
 * Sets up the FantasyReport event-reporting library as one of the app's SDKs. `init` builds a
 * ConfigOptions with the report endpoint, a signing key and fixed request parameters, then starts
 * the library. After that it registers static and dynamic super properties and tracks an sdk_init
 * event. Both of those later steps go through `FantasyReport.sharedInstance()`, so they run only
 * after `FantasyReport.init` has received the config. Errors raised by the library come back
 * through a callback that logs them and sends a UMeng event.
 */
package com.lanrolor.fantasyhouse.extend.sdk

import android.content.Context
import com.zalrelin.report.ConfigOptions
import com.zalrelin.report.FantasyReport
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.utils.DebugUtils
import com.lanrolor.fantasyhouse.utils.ParamsSignUtils
import com.lanrolor.fantasyhouse.utils.UMengAgentUtils
import com.lanrolor.fantasyhouse.utils.getAppNo
import com.lanrolor.fantasyhouse.utils.getChannel
import com.lanrolor.fantasyhouse.utils.getVersionName
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONException
import org.json.JSONObject

class FantasyReportSdk(context: Context) : BaseSdk(context) {

    companion object {

        private const val TAG = "FantasyReportSdk"

        private const val REPORT_URL = "http://report.analytics.example/report/event/report"

        val SA_SERVER_URL: String
            get() = REPORT_URL

        /**
         * Turns an error reported by the library into a UMeng "ft_report_error" event and an error
         * log. A null throwable is recorded with the text "null", and no stack trace is printed
         * for it.
         */
        private fun reportError(sdk: FantasyReportSdk, e: Throwable?) {
            val msg = e?.message ?: "null"
            UMengAgentUtils.dot(sdk.context, "ft_report_error", msg)
            DebugUtils.e(TAG, msg)
            e?.printStackTrace()
        }

        /**
         * Evaluated each time the registered dynamic-property lambda is invoked, so App.oaId is
         * read fresh rather than fixed at init. The oaid key is left out while the value is blank.
         */
        private fun buildDynamicSuperProperties(): JSONObject {
            val jsonObject = JSONObject()
            if (App.oaId.isNotBlank()) {
                jsonObject.put("oaid", App.oaId)
            }
            return jsonObject
        }
    }

    override fun getName(): String = "晨光数据"

    override fun getDescription(): String = "实时数据上报，埋点，分析"

    override fun getVersion(): String = FantasyReport.sharedInstance().sdkVersion

    override fun init() {
        val configOptions = ConfigOptions(REPORT_URL)
        configOptions.setDebugModel(false)
        configOptions.authKey = ParamsSignUtils.getAutoKey()
        configOptions.requestParams = buildRequestParams()
        configOptions.flushBulkSize = 1
        // The lambda captures this instance so that reportError can reach its context.
        configOptions.setReportExceptionCallback { e -> reportError(this, e) }
        FantasyReport.init(context, configOptions)
        registerSuperProperties(context)
        trackSdkInit()
    }

    /**
     * Request parameters handed to ConfigOptions once during init. Values such as App.androidId
     * and the Sensors anonymous id are captured at that moment and not re-read. The sensorid entry
     * depends on SensorsDataAPI having been started, which SdkManager does earlier in its list.
     */
    private fun buildRequestParams(): JSONObject {
        val params = JSONObject()
        params.put("app_no", context.getAppNo())
        params.put("interfaceCode", 11)
        params.put("platform", 0)
        params.put("channel", context.getChannel())
        params.put("uuid", App.androidId)
        params.put("sensorid", SensorsDataAPI.sharedInstance().anonymousId)
        params.put("packageName", context.packageName)
        params.put("versionName", context.getVersionName())
        return params
    }

    /**
     * The static oaid is whatever App.oaId holds at init and may be blank; the dynamic provider
     * registered after it supplies the current value each time it is called. A JSONException only
     * prints a trace, so neither registration happens if building the object fails.
     */
    private fun registerSuperProperties(context: Context) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("channel", context.getChannel())
            jsonObject.put("platform_type", "Android")
            jsonObject.put("oaid", App.oaId)
            FantasyReport.sharedInstance().registerSuperProperties(jsonObject)
            FantasyReport.sharedInstance().registerDynamicSuperProperties {
                buildDynamicSuperProperties()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 每次SDK初始化时上报 sdk_init
     */
    private fun trackSdkInit() {
        // Any Exception is caught here, so a failure to track sdk_init never escapes init.
        try {
            val jsonObject = JSONObject()
            jsonObject.put("channel", context.getChannel())
            FantasyReport.sharedInstance().track("sdk_init", jsonObject)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
