/*
 * Configures the app upgrade library. init() builds ConfigOptions from a fixed server domain, the
 * shared auth key, the channel and a map of device and app parameters, then hands them to
 * AppUpgradeManager.init. The companion upgrade() starts an upgrade through the same singleton
 * manager, and it can be called without an AppUpgradeSdk instance.
 */
package com.lanrolor.fantasyhouse.extend.sdk

import android.content.Context
import com.zalrelin.appupgrade.AppUpgradeManager
import com.zalrelin.appupgrade.ConfigOptions
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.utils.getAppNo
import com.lanrolor.fantasyhouse.utils.getChannel
import com.lanrolor.fantasyhouse.utils.getVersionName
import com.lanrolor.fantasyhouse.utils.ParamsSignUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import java.util.HashMap

class AppUpgradeSdk(context: Context) : BaseSdk(context) {

    companion object {
        fun upgrade() {
            AppUpgradeManager.getInstance().upgrade()
        }
    }

    override fun getName(): String = "饭团升级"

    override fun getDescription(): String  = "升级app，可以跨应用安装"

    /**
     * The version is reported by the upgrade library itself, not fixed here.
     */
    override fun getVersion(): String = AppUpgradeManager.getSdkVersion()


    override fun init() {
        val serverDomain = getServerDomain()
        val configOptions = ConfigOptions()
            .setServerDomain(serverDomain)
            .setAuthKey(ParamsSignUtils.getAutoKey())
            .setChannel(context.getChannel())
            .setRequestParams(buildRequestParams())
            .setDebugModel(false)
        AppUpgradeManager.init(context, configOptions)
    }

    /**
     * Each init() call builds a new map. interfaceCode 11 is the same value AdSdk passes to the ad
     * library. The uuid, Sensors id, package name and version name are read at build time.
     */
    private fun buildRequestParams(): Map<String, Any> {
        val map  = HashMap<String, Any>()
        map["app_no"] = context.getAppNo()
        map["interfaceCode"] = 11
        map["platform"] = 0
        map["channel"] = context.getChannel()
        map["uuid"] = App.androidId
        map["sensorid"]  = SensorsDataAPI.sharedInstance().anonymousId
        map["packageName"] = context.getPackageName()
        map["versionName"] = context.getVersionName()
        return map
    }

    /**
     * Returns one fixed domain, the same for every channel and build.
     */
    private fun getServerDomain(): String {
        return "https://api.novel-reader.example"
    }
}
