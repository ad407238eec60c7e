/*
 * Drives one banner ad for one space id inside an activity. loadAd checks lifecycle, loading,
 * throttle and shielding gates, then reuses or creates an AggregateBannerAd and starts a load. The
 * SDK reports back through IBannerAdListener: onReceived and onError clear isLoading, and onError
 * also adjusts retry timing. Retries and periodic refresh go through a main-looper handler that
 * calls loadAd with the stored container. Lifecycle events arrive through the observer registered
 * in init, and onDestroy drops pending messages and the ad.
 */
package com.quadalio.adwrap

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.quadalio.common.utils.LogUtils
import com.quadalio.common.utils.UmengUtils
import com.quadalio.common.utils.Util
import com.quadalio.core.ad.AggregateBannerAd
import com.quadalio.core.ad.data.AdError
import com.quadalio.core.ad.data.AdInfo
import com.quadalio.core.ad.listener.IBannerAdListener
import com.quadalio.core.api.AggregateAD

open class BannerAdController(activity: Activity, lifecycle: Lifecycle, private val spaceId: Int) :
    BaseAdController(activity, lifecycle),
    IBannerAdListener {
    companion object {
        const val MIN_REFRESH_DURATION = 10
    }

    private val TAG = "AdController-Banner"

    /**
     * Handler message ids: MSG_RELOAD is a one-shot reload, and MSG_AUTO_RELOAD reposts itself
     * every loopTime.
     */
    private val MSG_RELOAD = 0x01

    private val MSG_AUTO_RELOAD = 0x02

    private val handler = BannerAdHandler(Looper.getMainLooper())

    /** 广告 */
    private var aggregateAd: AggregateBannerAd? = null

    /** 广告外部容器 */
    private var adContainer: ViewGroup? = null

    /**
     * Set when a load starts and cleared by onReceived, onError or destroyAggregateAd; while it is
     * true, loadAd refuses new requests.
     */
    private var isLoading = false

    /**
     * Time of the last request that passed the throttle, in ms. 0 disables the throttle, so close,
     * click, error and destroy reset it to allow an immediate reload.
     */
    private var lastLoadAdTime = 0L

    /** 请求失败的次数 */
    private var errorCount = 0

    /**
     * Period of the auto-reload loop. onError stretches it while refreshing, and onReceived resets
     * it to 10 s. The loop reads it each time it reposts.
     */
    private var loopTime: Long = AdControllerUtils.DEFAULT_LOOP_TIME

    /** 是否处于自动刷新状态 */
    private var isStartAutoReload = false

    /** 刷新间隔 单位：毫秒，由setRefreshMillis设置 */
    private var refreshMillis: Int = 0

    /**
     * When true, onStop arms isReshowOnResume so the banner reloads once the activity is resumed.
     */
    private var isReshowWithStop = false

    private var isReshowOnResume = false

    private var notAutoDownload = false


    /**
     * Registers the lifecycle observer as soon as the controller is constructed.
     */
    init {
        addObserver()
    }

    private fun getNextLoopTime(errorCount: Int): Long {
        return AdControllerUtils.getNextLoopTime(errorCount)
    }

    /**
     * Replaces any pending one-shot reload, so repeated calls keep only the latest delay.
     */
    private fun reloadAd(delayMillis: Long) {
        LogUtils.i(TAG, "reloadAd delayMillis=$delayMillis")
        handler.removeMessages(MSG_RELOAD)
        handler.sendEmptyMessageDelayed(MSG_RELOAD, delayMillis)
    }

    /**
     * The flag keeps repeated loadAd calls to a single loop. Nothing in this class resets it, so
     * the loop starts at most once per controller.
     */
    private fun startAutoReload() {
        if (!isStartAutoReload) {
            LogUtils.i(TAG, "startAutoReload")
            isStartAutoReload = true
            handler.removeMessages(MSG_AUTO_RELOAD)
            handler.sendEmptyMessageDelayed(MSG_AUTO_RELOAD, loopTime)
        }
    }

    fun destroyAggregateAd() {
        aggregateAd?.destroy()
        aggregateAd = null
        isLoading = false
    }

    fun getLastLoadAdTime(): Long {
        return lastLoadAdTime
    }

    /**
     * Derives width and height from a 640 by 100 ratio and the screen width through Util,
     * truncating both to Int.
     */
    open fun getRatio(): IntArray {
        val dm = activity.resources.displayMetrics
        val ratio = Util.calculateWHRatioOfWidth(640, 100, dm.widthPixels)

        return intArrayOf(ratio[0].toInt(), ratio[1].toInt())
    }

    /**
     * Returns an empty string when a request is issued, otherwise the reason it was skipped. Auto
     * reload starts before any gate, so the loop runs even when this call is refused.
     */
    open fun loadAd(adContainer: ViewGroup): String {
        this.adContainer = adContainer
        val currentTime = System.currentTimeMillis()

        // 启动自动刷新功能
        if (refreshMillis > 0) {
            startAutoReload()
        }

        if (isActivityDestroy(activity)) {
            LogUtils.e(TAG, "Activity已经被销毁")
            return "Activity已经被销毁"
        }

        if (isPause) {
            LogUtils.e(TAG, "Activity或者Fragment不可见不加载广告")
            return "Activity或者Fragment不可见不加载广告"
        }

        if (isLoading) {
            LogUtils.e(TAG, "广告已经在加载中")
            return "广告已经在加载中"
        }

        // 系统设置时间多少秒
        val systemRequestInterval = if (refreshMillis > 0) refreshMillis / 1000
        else MIN_REFRESH_DURATION

        // 每次请求间隔
        val allowRequestInterval = (currentTime - lastLoadAdTime) / 1000

        if (allowRequestInterval < systemRequestInterval) {
            val msg = "刷新时间${refreshMillis / 1000}秒，加载间隔不足${systemRequestInterval}秒，不加载广告"
            LogUtils.e(TAG, msg)
            return msg
        }
        // Recorded before the remaining gates, so a call refused by isNotLoadAd, SDK pause or
        // shielding still blocks retries for the interval.
        lastLoadAdTime = currentTime
        val notLoadAd = isNotLoadAd()
        if (notLoadAd.isNotEmpty()) {
            val msg = "Not load ad，$notLoadAd"
            LogUtils.e(TAG, msg)
            return msg
        }

        if (AggregateAD.isPause()) {
            LogUtils.e(TAG, "广告SDK被暂停")
            return "广告SDK被暂停"
        }

        if (AggregateADUtils.isShieldingAdvertising(spaceId)) {
            LogUtils.e(TAG, "广告位被屏蔽")
            return "广告位被屏蔽"
        }

        isLoading = true

        // A reused ad keeps the container it was created with. Only a newly created one is bound
        // to the container passed in.
        var nativeAd = aggregateAd
        if (nativeAd != null && nativeAd.isDestroy()) {
            nativeAd = null
        }

        if (nativeAd == null) {
            nativeAd = AggregateBannerAd(activity, spaceId, adContainer, this)
        }
        // These settings are reapplied on every load, so setter changes take effect on the next
        // request.
        nativeAd.setAutoRefreshInterval(getAutoRefreshInterval())
        nativeAd.setNightMode(isNightModel())

        val ratio = getRatio()
        nativeAd.setRatio(ratio[0], ratio[1])
        nativeAd.setNotAutoDownload(notAutoDownload)
        nativeAd.load()
        aggregateAd = nativeAd


        UmengUtils.onEvent(activity, "ad_banner_request")

        LogUtils.w(TAG, "发起广告请求 currentTime=${lastLoadAdTime}")
        return ""
    }

    /**
     * Closing clears the throttle and posts an immediate reload.
     */
    override fun onClickClose(adInfo: AdInfo?) {
        LogUtils.i(TAG, "onClickClose adInfo=$adInfo")
        lastLoadAdTime = 0
        reloadAd(0)
    }

    /**
     * Clicking clears the throttle and arms a reload for the next onResume.
     */
    override fun onClickEnter(adInfo: AdInfo?) {
        LogUtils.i(TAG, "onClickEnter adInfo=$adInfo")
        this.lastLoadAdTime = 0L
        isReshowOnResume = true
    }


    /**
     * Removing every message first means no queued reload calls loadAd after the ad and container
     * are released.
     */
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        destroyAggregateAd()
        adContainer = null
        lastLoadAdTime = 0
    }

    override fun onError(adInfo: AdInfo?, adError: AdError?) {
        LogUtils.e(
            TAG,
            "onError adError=$adError adInfo=$adInfo ")
        isLoading = false
        lastLoadAdTime = 0
        errorCount += 1

        // With refresh, only the loop period grows: errorCount 3 gives 30 s, 6 gives 300 s and 9
        // gives 600 s. Without refresh, up to three one-shot retries run at 15, 30 and 45 s, then
        // none.
        if (refreshMillis > 0) {
            loopTime = getNextLoopTime(errorCount)
            LogUtils.i(TAG, "下次重试时间=$loopTime")
        } else if (errorCount <= 3) {
            reloadAd(errorCount * 15_000L)
        }

        // Missing error fields are reported as empty strings, and a missing adInfo as "null".
        val argus = mutableMapOf<String, Any>()
        argus["errorCount"] = errorCount.toString()
        argus["errCode"] = adError?.code ?: ""
        argus["errMsg"] = adError?.msg ?: ""
        argus["adEntity"] = adInfo?.toString() ?: "null"
        UmengUtils.onEventObject(activity, "ad_banner_error", argus)
    }

    override fun onExposure(adInfo: AdInfo?) {
        LogUtils.i(TAG, "onExposure adInfo=$adInfo")
        UmengUtils.onEvent(activity, "ad_banner_exposure")
    }

    override fun onFinish(adInfo: AdInfo?) {
        LogUtils.i(TAG, "onFinish adInfo=$adInfo")
    }

    /**
     * Success resets the backoff, so the next failure starts from errorCount 1.
     */
    override fun onReceived(adInfo: AdInfo?) {
        LogUtils.i(TAG, "onReceived adInfo=$adInfo")
        isLoading = false
        errorCount = 0
        loopTime = AdControllerUtils.DEFAULT_LOOP_TIME
        UmengUtils.onEvent(activity, "ad_banner_received")
    }

    /**
     * Render errors leave isLoading and the counters unchanged.
     */
    override fun onRenderError(adInfo: AdInfo?, adError: AdError?) {
        LogUtils.e(
            TAG,
            "onRenderError adError=$adError adInfo=$adInfo ")
    }

    override fun onResume() {
        if (isReshowOnResume) {
            isReshowOnResume = false
            reloadAd(0)
        }
    }

    override fun onPause() {

    }

    /**
     * Arms the reload only after setReshowWithStop(true); onResume consumes the flag.
     */
    override fun onStop() {
        if (isReshowWithStop) {
            isReshowOnResume = true
        }
    }

    override fun onCreate() {

    }

    override fun onStart() {

    }

    /**
     * Passed to the SDK ad on each load; 0 unless a subclass overrides it.
     */
    open fun getAutoRefreshInterval(): Int = 0

    /**
     * Builder-style setter that affects the next load.
     */
    fun setNotAutoDownload(notAutoDownload: Boolean): BannerAdController {
        this.notAutoDownload = notAutoDownload
        return this
    }


    /**
     * 设置刷新时间
     * @param millisTime 刷新时间
     */
    fun setRefreshMillis(millisTime: Int): BannerAdController {
        this.refreshMillis = millisTime
        return this
    }

    open fun isNightModel() = false

    /**
     * 是否不加载广告
     */
    open fun isNotLoadAd() = ""

    /**
     * 进入后台后，回到前台时是否重新加载广告
     */
    fun setReshowWithStop(enable: Boolean): BannerAdController {
        this.isReshowWithStop = enable
        return this
    }

    /**
     * Runs on the main looper, so loadAd and the callbacks share state without locking.
     */
    inner class BannerAdHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                MSG_RELOAD -> adContainer?.let {
                    loadAd(it)
                }

                // Reposts even when there is no container or loadAd refuses, so the loop runs
                // until onDestroy. Example: with refreshMillis 30000 and a 10 s loopTime, roughly
                // every third tick passes the throttle.
                MSG_AUTO_RELOAD -> {
                    adContainer?.let {
                        loadAd(it)
                    }
                    sendEmptyMessageDelayed(MSG_AUTO_RELOAD, loopTime)
                }
            }
        }
    }
}
