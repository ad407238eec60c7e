/*
 * Runs the startup screen, which clears cached and search data in the background, launches the
 * updaters, and then either shows a splash ad or goes straight to MainActivity. onActivityCreated
 * calls init only when the activity was not brought to the front. Unless ads are paused, init
 * loads the ad into adFrame and arms a timeout. The ad callbacks onError, onFinish and
 * onRenderError, the timeout, and the paused-ads branch all end in startMainActivity. The
 * forceExit runnable is shared by all of these, so it is cancelled when an ad arrives, when goMain
 * runs, or when the screen is destroyed.
 */
package com.lanrolor.fantasyhouse.ui.welcome

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import com.quadalio.adwrap.SplashAdController
import com.quadalio.core.ad.data.AdError
import com.quadalio.core.ad.data.AdInfo
import com.quadalio.core.ad.listener.ISplashAdListener
import com.quadalio.core.api.AggregateAD
import com.`milavia`.xm.utils.FSLogcatUtils
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.ad.event.UMengEventHelper
import com.lanrolor.fantasyhouse.base.BaseActivity
import com.lanrolor.fantasyhouse.databinding.ActivityWelcomeBinding
import com.lanrolor.fantasyhouse.extend.update.SmClearJsUpdater
import com.lanrolor.fantasyhouse.extend.update.UpdateManager
import com.lanrolor.fantasyhouse.help.coroutine.Coroutine
import com.lanrolor.fantasyhouse.ui.main.MainActivity
import com.lanrolor.fantasyhouse.utils.AdFreeManager
import com.lanrolor.fantasyhouse.utils.getPrefBoolean
import com.lanrolor.fantasyhouse.utils.UMengAgentUtils
import com.umeng.analytics.MobclickAgent

import org.jetbrains.anko.startActivity

open class WelcomeActivity : BaseActivity<ActivityWelcomeBinding>(),
    ISplashAdListener {
    private var splashAd: SplashAdController? = null
    /**
     * Bound to the main looper, so forceExit runs on the UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val forceExit = Runnable { startMainActivity() }
    /**
     * Cancels the pending timeout first, so MainActivity is not started a second time.
     */
    private fun goMain() {
        mainHandler.removeCallbacks(forceExit)
        startMainActivity()
    }

    private fun init() {
        // Database cleanup runs off the main thread and does not hold up the ad load.
        Coroutine.async {
            App.db.cacheDao.clearDeadline(System.currentTimeMillis())
            if (this@WelcomeActivity.getPrefBoolean("autoClearExpired", true)) {
                // The cutoff is 24*60*60000 = 86,400,000 ms, one day before now. This step is
                // skipped only when the pref is false, and it defaults to true.
                App.db.searchBookDao.clearExpired(
                    System.currentTimeMillis() - 24 * 60 * 60000
                )
            }
        }
        FSLogcatUtils.isLog = true
        UpdateManager.launch(
            listOf(SmClearJsUpdater(App.INSTANCE))
        )
        AdFreeManager.checkAdFreeState {
            if (!AggregateAD.isPause()) {
                val splashId = resources.getInteger(R.integer.space_id_loading_splash)
                val ad = SplashAdController(this, lifecycle, splashId)
                    .setSplashAdListener(this)
                // A non-empty message is reported as a failure, but the flow still waits for a
                // callback or the timeout.
                val msg = ad.loadAd(binding.adFrame)
                if (msg.isNotEmpty()) {
                    UMengEventHelper.onSplashLoadFailed("开屏", msg)
                }
                splashAd = ad
                MobclickAgent.onEvent(this, "event_request_loading_splash")
                // 广告迟迟未返回时强制进入主页
                mainHandler.postDelayed(forceExit, 7000)
            } else {
                // Ads are paused, so no timeout is needed and the screen leaves at once.
                goMain()
                UMengEventHelper.onSplashLoadFailed("开屏", "免广告")
            }
        }
    }

    override fun getViewBinding(): ActivityWelcomeBinding {
        return ActivityWelcomeBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            // 被带到前台启动时直接关闭当前页面
            finish()
        } else {
            init()
        }
    }

    override fun onResume() {
        super.onResume()
        UMengAgentUtils.dot(this, "event_welcome_on_resume")
    }

    override fun onPause() {
        super.onPause()
        UMengAgentUtils.dot(this, "event_welcome_on_pause")
    }

    private fun startMainActivity() {
        startActivity<MainActivity>()
        finish()
    }

    override fun onDestroy() {
        // Keeps the delayed runnable from starting MainActivity after this activity is gone.
        mainHandler.removeCallbacks(forceExit)
        super.onDestroy()
    }

    override fun onError(adInfo: AdInfo?, error: AdError?) {
        goMain()
    }

    override fun onFinish(adInfo: AdInfo?) {
        goMain()
    }

    override fun onClickClose(adInfo: AdInfo?) {

    }

    override fun onExposure(adInfo: AdInfo?) {
    }

    override fun onClickEnter(adInfo: AdInfo?) {

    }

    override fun onReceived(adInfo: AdInfo?) {
        // Only cancels the timeout. From here, leaving this screen depends on onFinish, onError or
        // onRenderError.
        mainHandler.removeCallbacks(forceExit)
    }

    override fun onRenderError(adInfo: AdInfo?, error: AdError?) {
        goMain()
    }

}
