/*
 * Sets up the aggregate ad library and receives its callbacks, so that ad events reach analytics
 * and crash reporting. init() configures AggregateAD with the app number, auth key, channel, the
 * Sensors anonymous id and a default strategy asset, and registers this one object as crash
 * listener, global ad listener and extended action. After that the library drives the callbacks.
 * Exposure, received and error events go to Umeng as custom events with the space name and SDK
 * type. Errors are also appended to the shared records list. Behavioural rewards become offline
 * ad-free time, and uploaded exceptions go to Bugly.
 */
package com.lanrolor.fantasyhouse.extend.sdk

import android.content.Context
import android.widget.Toast
import com.quadalio.common.data.InternalBehavior
import com.quadalio.core.ad.data.AdError
import com.quadalio.core.ad.data.AdInfo
import com.quadalio.core.ad.listener.IAggregateGlobalAdListener
import com.quadalio.core.api.AggregateAD
import com.quadalio.core.api.Config
import com.quadalio.core.api.CrashListener
import com.quadalio.core.api.IExtendedAction
import com.funshion.video.task.FSExecutor
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.report.sensors.SensorsCache
import com.lanrolor.fantasyhouse.utils.AdFreeManager
import com.lanrolor.fantasyhouse.utils.DebugUtils
import com.lanrolor.fantasyhouse.utils.ParamsSignUtils
import com.lanrolor.fantasyhouse.utils.getAppNo
import com.lanrolor.fantasyhouse.utils.getChannel
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.analytics.MobclickAgent
import java.util.HashMap

/**
 * Implementing all three library interfaces lets the builder in init() take this same instance for
 * setCrashListener, setGlobalAdListener and setExtendedAction.
 */
class AdSdk(context: Context): BaseSdk(context), IAggregateGlobalAdListener, CrashListener, IExtendedAction {

    companion object {
        private const val TAG = "AdSdk"
        //错误记录
        val records = mutableListOf<String>()
    }
    override fun getName(): String = "聚合广告"

    override fun getDescription(): String  = "聚合广告，头条、广点通、adsuiy"

    override fun getVersion(): String = "1.0.0"

    override fun init() {
        FSExecutor.getInstance().init()

        // The library gets App.INSTANCE, not the constructor context. The Sensors anonymous id is
        // read once here, so the library keeps the value it had at init time.
        AggregateAD.init(
            App.INSTANCE,
            Config.Builder()
                .setDebug(false)
                .setAppNo(context.getAppNo())
                .setAuthKey(ParamsSignUtils.getAutoKey())
                .setChannel(context.getChannel())
                .setSensorId(SensorsDataAPI.sharedInstance().anonymousId)
                .setDebugOnlineStrategy(false)
                .setInterfaceCode(11)
                .setAdTimeout(5000)
                .setCrashListener(this)
                .setGlobalAdListener(this)
                .setExtendedAction(this)
                .setDefaultStrategy("default_ad_strategy.json")
                .setCloseGroupCache(
                    context.resources.getInteger(com.lanrolor.fantasyhouse.R.integer.space_id_read_feeds),
                    context.resources.getInteger(com.lanrolor.fantasyhouse.R.integer.space_id_read_reward_video)
                )
                .build()
        )
    }

    override fun onVideoError(adInfo: AdInfo?, adError: AdError?) {

    }

    /**
     * 给行为奖励
     */
    override fun giveBehavioralRewards(internalBehavior: InternalBehavior?) {
        // The minutes in noAdvertisementTime become milliseconds, so 30 minutes adds 30 × 60 ×
        // 1000 = 1,800,000 ms. A null behaviour or a value of 0 or less grants nothing and shows
        // no toast. An exception here is printed and posted to Bugly, and a failure while posting
        // is caught too.
        try {
            if (internalBehavior != null) {
                if (internalBehavior.noAdvertisementTime > 0) {
                    AdFreeManager.addOfflineAdFreeDuration(internalBehavior.noAdvertisementTime * 60 * 1000L)
                    Toast.makeText(
                        context,
                        "获得奖励，免广告${internalBehavior.noAdvertisementTime}分钟",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                CrashReport.postCatchedException(e)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    override fun onClickEnter(adInfo: AdInfo?) {

    }

    override fun onClickClose(adInfo: AdInfo?) {

    }

    /**
     * A null throwable is ignored. A failure inside Bugly is only printed, so it never reaches the
     * ad library.
     */
    override fun uploadException(throwable: Throwable?) {
        if(throwable != null) {
            try {
                CrashReport.postCatchedException(throwable)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    override fun onExposure(adInfo: AdInfo?) {
        DebugUtils.i(TAG, "onExposure adInfo=${adInfo}")
        if (adInfo != null) {
            // Only gromore ads with adType 5 are also reported to SensorsCache. All other
            // exposures go only to the Umeng event below.
            if (adInfo.sdkType == "gromore" && adInfo.adType == 5) {
                SensorsCache.reportAdvertisingExposure(adInfo.adType, adInfo.adSpaceName, adInfo.ecpm)
            }
        }
        try {
            val dataMap = HashMap<String, Any>()
            // A missing adInfo or field is sent as "未知", so the event map never holds a null
            // value.
            dataMap["attr_ad_space_name"] = adInfo?.adSpaceName?: "未知"
            dataMap["attr_ad_sdk"] = adInfo?.sdkType?: "未知"
            MobclickAgent.onEventObject(App.INSTANCE, "event_ad_exposure", dataMap)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onRenderError(adInfo: AdInfo?, adError: AdError?) {
        DebugUtils.e(TAG, "onRenderError adError=${adError} adInfo=${adInfo}")

    }

    override fun onVideoCached(adInfo: AdInfo?) {

    }

    override fun onVideoComplete(adInfo: AdInfo?) {

    }

    override fun onFinish(adInfo: AdInfo?) {

    }

    override fun onError(adInfo: AdInfo?, adError: AdError?) {
        try {
            val dataMap = HashMap<String, Any>()
            dataMap["attr_ad_space_name"] = adInfo?.adSpaceName?: "未知"
            dataMap["attr_ad_sdk"] = adInfo?.sdkType?: "未知"
            // If adError is null, the message becomes "errCode = 未知, errMsg = 未知". The Umeng call
            // is wrapped so an analytics failure can't stop the record below from being added.
            dataMap["attr_error_msg"] = "errCode = ${adError?.code?:"未知"}, errMsg = ${adError?.msg?:"未知"}"
            MobclickAgent.onEventObject(App.INSTANCE, "event_ad_error", dataMap)
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        // Trace: at 101 entries the check passes, one is removed and one added, so the size stays
        // 101. At 100 entries nothing is removed and the size becomes 101.
        if (records.size > 100) {
            records.removeAt(0)
        }
        // The entry is the two objects' string forms joined by an underscore; a null side shows as
        // "null".
        records.add("${adInfo}_${adError}")
    }

    override fun onReward(adInfo: AdInfo?) {

    }

    override fun onReceived(adInfo: AdInfo?) {
        DebugUtils.i(TAG, "onReceived adInfo=${adInfo}")

        try {
            val dataMap = HashMap<String, Any>()
            dataMap["attr_ad_space_name"] = adInfo?.adSpaceName?: "未知"
            dataMap["attr_ad_sdk"] = adInfo?.sdkType?: "未知"
            // Uses the same space-name and SDK attributes as the exposure event, under a different
            // event name.
            MobclickAgent.onEventObject(App.INSTANCE, "event_ad_received", dataMap)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
