/*
 * Sets up UMeng analytics and push. `init` first configures the ACCS client and pre-initializes
 * UMeng, then runs the full `UMConfigure.init` with the message secret, enables encryption, and
 * registers the push agent last. The registration callback uploads the device token to the app
 * server only when it differs from the one saved in preferences. The token is saved only after the
 * upload succeeds, so a failed upload is retried on a later successful registration. Notification
 * clicks go to ActivityJumpController and are reported through SensorsCache, and vendor push
 * channels are registered only in the main process.
 */
package com.lanrolor.fantasyhouse.extend.sdk

import android.app.Application
import android.content.Context
import com.lanrolor.fantasyhouse.help.ActivityJumpController
import com.lanrolor.fantasyhouse.help.http.provider.NetDataProvider
import com.lanrolor.fantasyhouse.report.sensors.SensorsCache
import com.lanrolor.fantasyhouse.utils.DebugUtils
import com.lanrolor.fantasyhouse.utils.getChannel
import com.lanrolor.fantasyhouse.utils.getPrefString
import com.lanrolor.fantasyhouse.utils.getUmengAppKey
import com.lanrolor.fantasyhouse.utils.getUmengMessageSecret
import com.lanrolor.fantasyhouse.utils.getUmengOppoAppKey
import com.lanrolor.fantasyhouse.utils.getUmengOppoSecretKey
import com.lanrolor.fantasyhouse.utils.getUmengXiaomiId
import com.lanrolor.fantasyhouse.utils.getUmengXiaomiKey
import com.lanrolor.fantasyhouse.utils.putPrefString
import com.taobao.accs.ACCSClient
import com.taobao.accs.AccsClientConfig
import com.taobao.agoo.TaobaoRegister
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.utils.UMUtils
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent
import com.umeng.message.common.inter.ITagManager
import com.umeng.message.entity.UMessage
import kotlinx.coroutines.launch
import org.android.agoo.huawei.HuaWeiRegister
import org.android.agoo.oppo.OppoRegister
import org.android.agoo.vivo.VivoRegister
import org.android.agoo.xiaomi.MiPushRegistar

class UMengSdk(context: Context) : BaseSdk(context) {

    companion object {

        const val EVENT_BUTTON_GIFT = "enent_button_gift"
        const val VALUE_CLICK_VIDEO_COMPLETE = "完整看完激励视频"

        /**
         * Thin wrapper that sends a single id/value event, for example EVENT_BUTTON_GIFT with
         * VALUE_CLICK_VIDEO_COMPLETE.
         */
        fun event(context: Context, id: String, value: String) {
            MobclickAgent.onEvent(context, id, value)
        }

        /**
         * Uses uMessage.custom both as the navigation target and as the payload reported to
         * SensorsCache. The report uses the wrapper's own context, taken from the sdk parameter.
         */
        private fun handleNotificationClick(sdk: UMengSdk, context: Context, uMessage: UMessage) {
            DebugUtils.i(msg = "setNotificationClickHandler" + " handleMessage" + " uMessage=" + uMessage)
            ActivityJumpController.jump(uMessage.custom)
            SensorsCache.reportPushValidClickOfNoAwake(sdk.context, uMessage.custom)
        }

        private fun onTagResult(isSuccess: Boolean, result: ITagManager.Result?) {
        }
    }

    override fun getName(): String = "UMeng"

    override fun getDescription(): String = "移动统计（日活，用户数，渠道，路径分析）"

    override fun getVersion(): String = "9.4.0"

    private fun setupPush() {
        val pushAgent = PushAgent.getInstance(context)
        pushAgent.resourcePackageName = "com.lanrolor.fantasyhouse"

        pushAgent.register(object : IUmengRegisterCallback {
            override fun onSuccess(token: String) {
                DebugUtils.i(msg = "注册成功：deviceToken：-------->  $token")
                if (token.isNotBlank() && token.isNotEmpty()) {
                    // The saved token is compared under the key umentPushToken; an empty or
                    // different saved value triggers a fresh upload.
                    val oldToken = context.getPrefString("umentPushToken", "")
                    if (oldToken.isNullOrEmpty() || oldToken != token) {
                        //回调成功,上报token
                        launch {
                            if (NetDataProvider.updateUMengPushToken(token)) {
                                context.putPrefString("umentPushToken", token)
                            }
                        }
                    }
                }
            }

            override fun onFailure(s: String, s1: String) {
                DebugUtils.e(msg = "注册失败：-------->  s:$s,s1:$s1")
            }
        })

        // Passes this wrapper so the handler can reach its context for reporting.
        pushAgent.setNotificationClickHandler { _context, uMessage -> handleNotificationClick(this, _context, uMessage) }

        pushAgent.tagManager.addTags({ isSuccess, result ->
            onTagResult(isSuccess, result)
        }, "Android")

        // UMUtils decides whether this is the main process; any other process that runs init skips
        // the vendor registrations.
        if (UMUtils.isMainProgress(context)) {
            //注册华为、小米、oppo、vivo的推送服务
            registerVendorChannels()
        }
    }

    /**
     * The ACCS app key is the UMeng key with an "umeng:" prefix. Exceptions while configuring ACCS
     * are only printed, and preInit still runs afterwards with the same app key and channel.
     */
    private fun initAccs() {
        UMConfigure.setLogEnabled(false)
        try {
            val configBuilder = AccsClientConfig.Builder()
            configBuilder.setAppKey("umeng:" + context.getUmengAppKey())
            configBuilder.setAppSecret(context.getUmengMessageSecret())
            configBuilder.setTag("default")
            val acsConfig = configBuilder.build()
            ACCSClient.init(context, acsConfig)
            TaobaoRegister.setAccsConfigTag(context, "default")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        UMConfigure.preInit(context, context.getUmengAppKey(), context.getChannel())
    }

    /**
     * Order matters: initAccs, which includes preInit, runs before UMConfigure.init, and push
     * setup comes last, after UMeng is fully initialized.
     */
    override fun init() {
        initAccs()
        UMConfigure.init(context.applicationContext, context.getUmengAppKey(), context.getChannel(), UMConfigure.DEVICE_TYPE_PHONE, context.getUmengMessageSecret())
        UMConfigure.setEncryptEnabled(true)
        setupPush()
    }

    private fun registerVendorChannels() {
        MiPushRegistar.register(context, context.getUmengXiaomiId(), context.getUmengXiaomiKey())

        // HuaWeiRegister takes an Application, so when the wrapper was built with any other
        // Context the Huawei channel is skipped. The other vendor registrations take the plain
        // context.
        if (context is Application) {
            HuaWeiRegister.register(context as Application?)
        }

        OppoRegister.register(context, context.getUmengOppoAppKey(), context.getUmengOppoSecretKey())

        // Vivo 推送
        VivoRegister.register(context)
    }
}
