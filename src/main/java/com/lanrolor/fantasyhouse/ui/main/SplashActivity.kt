/*
 * Shows a wake-up splash ad and closes the activity when the ad finishes, fails, or a timeout
 * passes. onActivityCreated creates a SplashAdController tied to the lifecycle, loads the ad into
 * adFrame, sends failure and request events to analytics, then starts a 7-second forceExit timer
 * on the main handler. onReceived restarts that timer. onFinish and onError go through exit, which
 * cancels the timer and schedules finish.
 */
package com.lanrolor.fantasyhouse.ui.main

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.quadalio.adwrap.SplashAdController
import com.quadalio.core.ad.data.AdError
import com.quadalio.core.ad.data.AdInfo
import com.quadalio.core.ad.listener.ISplashAdListener
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.ad.event.UMengEventHelper
import com.lanrolor.fantasyhouse.base.BaseActivity
import com.lanrolor.fantasyhouse.databinding.ActivitySplashBinding
import com.umeng.analytics.MobclickAgent

class SplashActivity: BaseActivity<ActivitySplashBinding>(), ISplashAdListener {
    private var splashAd: SplashAdController? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    // 兜底：广告回调迟迟不来时，到时强制 finish。
    private val forceExit = Runnable { finish() }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val spaceId = resources.getInteger(R.integer.space_id_wake_up_splash)
        val ad = SplashAdController(this, lifecycle, spaceId)
                .setSplashAdListener(this)
        splashAd = ad
        // 返回非空字符串表示加载失败
        val errMsg = ad.loadAd(binding.adFrame)
        if (errMsg.isNotEmpty()) {
            UMengEventHelper.onSplashLoadFailed("唤醒闪屏", errMsg)
        }
        MobclickAgent.onEvent(this, "event_request_wake_up_splash")
        // This timer starts even when loadAd returned an error, so a failed load that never calls
        // back still closes after 7 seconds.
        mainHandler.postDelayed(forceExit, 7000L)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun exit(delayMs: Long = 500L) {
        // Removing forceExit first keeps the fallback from calling finish a second time.
        mainHandler.removeCallbacks(forceExit)
        mainHandler.postDelayed({ finish() }, delayMs)
    }

    // 只有 onFinish / onError 需要 exit，其余回调留空。
    override fun onReceived(info: AdInfo?) {
        // 收到广告后重新开始兜底计时
        mainHandler.removeCallbacks(forceExit)
        mainHandler.postDelayed(forceExit, 7000L)
    }
    override fun onExposure(info: AdInfo?) {}
    override fun onClickEnter(info: AdInfo?) {}
    override fun onClickClose(info: AdInfo?) {}
    override fun onFinish(info: AdInfo?) { exit(0L) }
    override fun onError(info: AdInfo?, error: AdError?) { exit(1000L) }
    /**
     * A render error does not exit; the forceExit timer closes the activity instead.
     */
    override fun onRenderError(info: AdInfo?, error: AdError?) {}

    override fun getViewBinding()= ActivitySplashBinding.inflate(layoutInflater)
}
