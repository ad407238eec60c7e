/*
 * Application entry point that does one-time process setup in onCreate. It publishes itself and
 * the database through the companion object, configures HTTP, the event bus, theming, activity
 * callbacks and SDKs, then starts background work. As the identifier listener it receives the SDK
 * result in OnSupport, which stores the OAID and broadcasts locally to the receiver registered
 * earlier in onCreate. Startup and system night-mode changes both apply the theme through
 * applyDayNight.
 */
package com.lanrolor.fantasyhouse

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.preference.PreferenceManager
import android.provider.Settings
import android.webkit.WebView

import androidx.appcompat.app.AppCompatDelegate
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.multidex.MultiDexApplication

import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier
import com.jalvabex.baselib.utils.ProcessUtils
import com.jalvabex.common.location.isolate.LocationIsolateManager
import com.lanrolor.fantasyhouse.ad.controller.ReadEndInterstitialAdController
import com.lanrolor.fantasyhouse.ad.controller.RestartSplashController
import com.lanrolor.fantasyhouse.data.AppDatabase
import com.lanrolor.fantasyhouse.extend.sdk.SdkManager
import com.lanrolor.fantasyhouse.extend.sdk.SensorsSdk
import com.lanrolor.fantasyhouse.extend.update.UpdateManagerWrapper
import com.lanrolor.fantasyhouse.help.ActivityHelp
import com.lanrolor.fantasyhouse.help.AppConfig
import com.lanrolor.fantasyhouse.help.CrashHandler
import com.lanrolor.fantasyhouse.help.ReadBookConfig
import com.lanrolor.fantasyhouse.help.ThemeConfig
import com.lanrolor.fantasyhouse.help.http.HttpHelper
import com.lanrolor.fantasyhouse.help.http.provider.NetDataProvider
import com.lanrolor.fantasyhouse.utils.DebugUtils
import com.lanrolor.fantasyhouse.utils.UMengAgentUtils
import com.lanrolor.fantasyhouse.utils.putPrefLong
import com.jeremyliao.liveeventbus.LiveEventBus

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import rxhttp.wrapper.param.RxHttp

class App : MultiDexApplication(), IIdentifierListener {
    companion object {
        @JvmStatic
        lateinit var INSTANCE: App
            private set
        @JvmStatic
        lateinit var db: AppDatabase
            private set
        var appStatue = 0
        var navigationBarHeight = 0
        val ACTION_OAID = "com.app.intent.action.OAID"
        val ACTION_SERIAL_NUMBER = "com.app.intent.action.SERIAL_NUMBER"
        lateinit var androidId: String
        /**
         * Stays empty until OnSupport reports a supported, non-empty identifier.
         */
        var oaId = ""
    }

    override fun onCreate() {
        super.onCreate()
        System.loadLibrary("native-lib")
        // Must come before webViewSetPath and any object that reads App.INSTANCE during
        // initialization.
        INSTANCE = this
        androidId = Settings.System.getString(contentResolver, Settings.Secure.ANDROID_ID)
        webViewSetPath()

        // Registered before InitSdk so that a broadcast sent from OnSupport finds a receiver; a
        // local broadcast with no matching receiver is simply dropped.
        LocalBroadcastManager
            .getInstance(this)
            .registerReceiver(SensorsSdk.LocalReceiver(), IntentFilter().apply {
                addAction(ACTION_OAID)
                addAction(ACTION_SERIAL_NUMBER)
            })
        // Passing this as the listener routes the identifier result into OnSupport.
        MdidSdkHelper.InitSdk(this, true, this)
        CrashHandler(this)
        db = AppDatabase.createDatabase(INSTANCE)
        RxHttp.init(HttpHelper.getClient(), false)
        // The header is added as each request is assembled, so later changes to
        // AppConfig.userAgent apply to subsequent requests.
        RxHttp.setOnParamAssembly { param ->
            param.addHeader("User-Agent", AppConfig.userAgent)
        }
        createNotificationChannels()
        applyDayNight()
        LiveEventBus.config()
            .setContext(this)
            .lifecycleObserverAlwaysActive(true)
            .autoClear(false)

        registerActivityLifecycleCallbacks(ActivityHelp)

        // AppConfig now gets notified of every change to the default preferences.
        PreferenceManager.getDefaultSharedPreferences(this)
            .registerOnSharedPreferenceChangeListener(AppConfig)

        //init sdk
        SdkManager.initSdk(this)
        registerActivityLifecycleCallbacks(ReadEndInterstitialAdController())
        registerActivityLifecycleCallbacks(RestartSplashController().also {
            it.init(this)
        })

        // Records the activity timestamp and reports it off the main thread so onCreate does not
        // wait on I/O or network.
        GlobalScope.launch {
            this@App.putPrefLong("last_active_time",System.currentTimeMillis())
            NetDataProvider.updateActiveTime()
        }

        GlobalScope.launch {
            // Delays the startup event by 500 ms without blocking the main thread.
            delay(500)
            UMengAgentUtils.dot(INSTANCE,"event_app_on_create")
        }

        UpdateManagerWrapper.launcher(this)
        LocationIsolateManager.updateShieldAreaData()
    }

    /**
     * 创建消息通道
     */
    private fun createNotificationChannels() {
        // Notification channels exist only from API 26; older versions skip this entirely.
        if (Build.VERSION.SDK_INT < 26) return
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        notificationManager?.createNotificationChannels(
            listOf(
                NotificationChannel(
                    "channel_download",
                    getString(R.string.action_download),
                    NotificationManager.IMPORTANCE_LOW,
                ).apply {
                    enableLights(false)
                    enableVibration(false)
                    // Together with disabling lights and vibration, this keeps the low-importance
                    // download notifications silent.
                    setSound(null, null)
                },
                NotificationChannel(
                    "channel_read_aloud",
                    getString(R.string.read_aloud),
                    NotificationManager.IMPORTANCE_LOW
                ).apply {
                    enableLights(false)
                    enableVibration(false)
                    setSound(null, null)
                },
                NotificationChannel(
                    "channel_web",
                    getString(R.string.web_service),
                    NotificationManager.IMPORTANCE_LOW
                ).apply {
                    enableLights(false)
                    enableVibration(false)
                    setSound(null, null)
                }
            )
        )
    }

    /**
     * 通知栏/导航栏同步夜间模式
     */
    private fun initNightMode() {
        val nightTheme = if (AppConfig.isNightTheme) {
            //夜间
            AppCompatDelegate.MODE_NIGHT_YES
        } else {
            AppCompatDelegate.MODE_NIGHT_NO
        }
        // Sets the app-wide default, so activities created afterwards use this mode.
        AppCompatDelegate.setDefaultNightMode(nightTheme)
    }

    private fun webViewSetPath() {
        // From Android P, processes that use WebView must each have their own data directory, so
        // every non-main process gets its process name as the suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
            && !ProcessUtils.isMainProcess(INSTANCE)
        ) {
            WebView.setDataDirectorySuffix(Application.getProcessName())
        }
    }

    /**
     * With isSupport false, oaId keeps its previous value and no broadcast is sent.
     */
    override fun OnSupport(isSupport: Boolean, _supplier: IdSupplier?) {
        if (isSupport) {
            // A null supplier or OAID is stored as an empty string.
            oaId = _supplier?.oaid ?: ""
            if (oaId.isNotEmpty()) {
                if(!oaId.isBlank()) {
                    LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(ACTION_OAID))
                    DebugUtils.i("APP", "发送OAID广播，received OAID: $oaId")
                }
            }

        } else {
            DebugUtils.i("APP", "received OAID: no support")

        }
    }

    /**
     * 应用主题
     */
    fun applyDayNight() {
        ReadBookConfig.upBg()
        ThemeConfig.applyTheme(this)
        initNightMode()
        // Posts an empty payload on the "RECREATE" channel for whichever observers react to a
        // theme change.
        LiveEventBus.get<String>("RECREATE").post("")
    }

    //系统夜间模式切换
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only the night mask bits matter; UI_MODE_NIGHT_UNDEFINED is ignored. The mode that gets
        // applied comes from AppConfig.isNightTheme, not directly from newConfig.
        when (newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES,
            Configuration.UI_MODE_NIGHT_NO -> {
                applyDayNight()
            }
        }
    }

}
