/*
 * Runs startup for each SDK wrapper in a fixed order and skips any whose `getEnable()` returns
 * false. For each one it logs the name, description and version, plus the wall-clock time its
 * `init` took on the calling thread. The order matters: FantasyReportSdk reads the Sensors
 * anonymous id while building its parameters, so SensorsSdk is initialized before it.
 */
package com.lanrolor.fantasyhouse.extend.sdk

import android.content.Context
import com.lanrolor.fantasyhouse.utils.DebugUtils

object SdkManager {

    private const val TAG = "SdkManager"

    /**
     * Every wrapper keeps this Context. UMengSdk registers the Huawei push channel only when this
     * Context is an Application.
     */
    fun initSdk(context: Context) {
        val sdks = arrayOf(
            BuglySdk(context),
            UMengSdk(context),
            SensorsSdk(context),
            FantasyReportSdk(context),
            AdSdk(context),
            AppUpgradeSdk(context)
        )

        DebugUtils.d(TAG, "sdk初始化开始")
        val initSdkStartTimestamp = System.currentTimeMillis()
        var sdkCount = 0
        for (sdk in sdks) {
            if (sdk.getEnable()) {
                DebugUtils.d(TAG, "------------------------------------------------")
                val timestampStart = System.currentTimeMillis()

                DebugUtils.d(TAG, "name: ${sdk.getName()}")
                DebugUtils.d(TAG, "description: ${sdk.getDescription()}")
                DebugUtils.d(TAG, "version: ${sdk.getVersion()}")
                // A Throwable from one SDK is printed and swallowed, so the remaining SDKs still
                // initialize. The failed SDK still has its time logged.
                try {
                    sdk.init()
                } catch (e: Throwable) {
                    e.printStackTrace()
                    DebugUtils.d(TAG, e.message ?: "")
                }

                val timestampEnd = System.currentTimeMillis()
                DebugUtils.d(TAG, "主线程初始化耗时: ${timestampEnd - timestampStart}毫秒")
                DebugUtils.d(TAG, "------------------------------------------------")
                // Counts enabled SDKs that were attempted, not ones that succeeded. For example,
                // six enabled SDKs with one throwing still gives 6.
                sdkCount++
            }
        }
        val initSdkEndTimestamp = System.currentTimeMillis()
        DebugUtils.d(TAG, "主线程初始化总耗时: ${initSdkEndTimestamp - initSdkStartTimestamp}毫秒")
        DebugUtils.d(TAG, "sdk初始化结束，总共初始化${sdkCount}个SDK")
    }
}
