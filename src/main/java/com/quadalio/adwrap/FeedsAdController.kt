/*
 * Wraps the feed-ad SDK object for one ad space. loadAd asks AggregateFeedsAd for one ad,
 * onReceived queues the returned goods, and showAd installs the first unexpired goods into the
 * container last passed to loadAd. Timing state (lastLoadAdTime, lastAdShowTime, isUnexposed)
 * limits how often ads are shown and decides when queued goods have expired. A main-looper handler
 * runs delayed reload, reshow and load-and-show requests, and runs an auto-show loop once a
 * positive refresh time is given. SDK callbacks and lifecycle hooks reset these flags, and public
 * methods return an empty string on success or a logged tip otherwise.
 */
package com.quadalio.adwrap

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.quadalio.common.base.IAdGoods
import com.quadalio.common.utils.LogUtils
import com.quadalio.common.utils.UmengUtils
import com.quadalio.core.ad.AggregateFeedsAd
import com.quadalio.core.ad.data.AdError
import com.quadalio.core.ad.data.AdInfo
import com.quadalio.core.ad.listener.IFeedsAdListener
import com.quadalio.core.api.AggregateAD
import java.util.Collections

/** 信息流广告数据控制器，建议直接包装出去使用，而不是暴露在业务代码中使用。 */
open class FeedsAdController(
    activity: FragmentActivity, lifecycle: Lifecycle, private val spaceId: Int
) : BaseAdController(activity, lifecycle), IFeedsAdListener {

    private val TAG = "AdController-Feeds"
    /**
     * Passed to the SDK object on every load, so a change only applies from the next loadAd.
     */
    private var notAutoDownload = false // 是否不自动下载
    /**
     * Set by loadAndShowAd before it loads; onReceived reads and clears it to decide whether to
     * show right away, and onError uses it to choose which kind of retry to schedule.
     */
    private var isNeedShow = false
    /**
     * Set by loadAd and cleared by onFinish, onError or onReceived; while it is set, further
     * loadAd calls are refused.
     */
    private var isLoading = false

    private var adContainer: ViewGroup? = null
    private var aggregateAd: AggregateFeedsAd? = null
    private val handler =
        FeedsAdHandler(Looper.getMainLooper())
    /**
     * Queue of received but unused goods; showAd takes from the front and onReceived appends at
     * the back.
     */
    private var adGoodsList = Collections.synchronizedList(mutableListOf<IAdGoods>())
    private var errorCount = 0
    /**
     * Set when a request starts, so expiry in checkAndRemoveExpiresGoods is measured from the
     * request and not from delivery.
     */
    private var lastLoadAdTime = 0L
    /**
     * In seconds, because it is compared with elapsed seconds and not milliseconds.
     */
    private val UNEXPOSED_EXPIRATION_TIME = 60 * 60 // 曝光过期时长(s)
    private var lastAdShowTime = 0L
    /**
     * True from install until onExposure or release; while true, loadAndShowAd will not fetch a
     * replacement for up to UNEXPOSED_EXPIRATION_TIME seconds.
     */
    private var isUnexposed = false
    /**
     * Last refresh time passed to showAd; the handler messages reuse it because they carry no
     * arguments.
     */
    private var refreshMillis = 0L
    /**
     * Once set, later startAutoShow calls do not restart the loop or reset its timer.
     */
    private var isStartAutoReload = false
    private val EXPIRES_TIME = 60 * 60 * 1000 // 过期时长(ms)
    private val MSG_RELOAD = 1
    private val MSG_AUTO_SHOW = 2
    private val MSG_RESHOW = 3
    private val MSG_LOAD_AND_SHOW = 4
    private var showingAdGoods: IAdGoods? = null
    private var isReshowWithStop = false // 在onStop()时触发onResume()
    private var isReshowOnResume = false // 在onResume()时重新加载并展示广告
    /**
     * Auto-show period: starts at 10 s, is replaced via getNextLoopTime after errors while
     * refreshMillis > 0, and is set back to 10 s by onReceived.
     */
    private var loopTime = 10 * 1000L

    init {
        addObserver()
    }

    /**
     * 获取下一次循环时间(毫秒)
     * @param errorCount 错误次数
     */
    private fun getNextLoopTime(errorCount: Int): Long {
        return AdControllerUtils.getNextLoopTime(errorCount)
    }

    /** 广告尺寸，单位像素(px)。returns {IntArray(2)=[宽px,高px]}，对应picWidth和picHeight */
    open fun getPicSize() = intArrayOf(0, 0)

    open fun getContainerWidth() = 0

    /**
     * Copies only the first two entries, so an override that returns a shorter array gives 0x0
     * instead of failing with an index error.
     */
    private fun getDisplayPicSize(): IntArray {
        val size = getPicSize()
        val imagePicSize = intArrayOf(0, 0)
        if (size.size >= 2) {
            imagePicSize[0] = size[0] // 宽
            imagePicSize[1] = size[1] // 高
        }
        return imagePicSize
    }

    /**
     * 重新加载广告
     * @param delayTime 延迟时间(毫秒)
     * @see onError
     * @see FeedsAdHandler.handleMessage
     */
    private fun reload(delayTime: Long) {
        // Removing the pending message first means repeated calls keep only the latest delay
        // instead of stacking several reloads.
        handler.removeMessages(MSG_RELOAD)
        handler.sendEmptyMessageDelayed(MSG_RELOAD, delayTime)
    }

    /**
     * 加载并展示广告
     * @param delayTime 延迟时间(毫秒)
     * @see onError
     * @see FeedsAdHandler.handleMessage
     */
    private fun reloadAndShowAd(delayTime: Long) {
        handler.removeMessages(MSG_LOAD_AND_SHOW)
        handler.sendEmptyMessageDelayed(MSG_LOAD_AND_SHOW, delayTime)
    }

    private fun reshow(delayTime: Long) {
        handler.removeMessages(MSG_RESHOW)
        handler.sendEmptyMessageDelayed(MSG_RESHOW, delayTime)
    }

    private fun startAutoShow() {
        if (!isStartAutoReload)
        {
            isStartAutoReload = true
            handler.removeMessages(MSG_AUTO_SHOW)
            handler.sendEmptyMessageDelayed(MSG_AUTO_SHOW, loopTime)
        }
    }

    inner class FeedsAdHandler(looper: Looper) : Handler(looper) {

        /** 处理重新加载、展示等延迟消息 */
        override fun handleMessage(msg: Message) {
            // The log below is reached only when adContainer is null, because loadAndShowAd
            // returns a non-null String and that returns from handleMessage.
            super.handleMessage(msg)
            when (msg.what) {
                MSG_RELOAD -> {
                    adContainer?.let { container -> loadAd(container) }
                        ?: run { LogUtils.e(TAG, "容器为空，无法重新加载广告") }
                }
                MSG_RESHOW -> {
                    showAd(refreshMillis)
                }
                MSG_LOAD_AND_SHOW -> {
                    adContainer?.let { container ->
                        if (loadAndShowAd(container, refreshMillis) != null) return
                    }
                    LogUtils.e(TAG, "容器为空，无法重新加载并展示广告")
                }
                MSG_AUTO_SHOW -> {
                    adContainer?.let { container -> loadAndShowAd(container, refreshMillis) }
                        ?: run { LogUtils.e(TAG, "容器为空，无法自动展示广告") }
                    // Re-posts itself with the current loopTime, so a changed interval applies
                    // from the next cycle; the loop keeps running until onDestroy clears the
                    // handler.
                    sendEmptyMessageDelayed(MSG_AUTO_SHOW, loopTime)
                }
            }
        }
    }

    /**
     * 加载并展示广告
     * @param refreshMillis 刷新时间(毫秒)
     * @return 提示或者错误信息。可不处理。
     */
    open fun loadAndShowAd(adContainer: ViewGroup, refreshMillis: Long): String {
        // An empty tip means a queued ad was installed; otherwise the checks below decide whether
        // a new load is worth starting.
        var tip = showAd(refreshMillis)
        if (tip.isEmpty()) return tip
        if (tip.isNotEmpty()) {
            // With refreshMillis 0 and the default 30 s, a show 20 s ago gives second=20 < 30, so
            // nothing is loaded; with refreshMillis 45000 the limit becomes 45 s.
            val second = (System.currentTimeMillis() - lastAdShowTime) / 1000
            val currentShowLeastSecond = if (refreshMillis <= 0) getShowLeastSecond() else refreshMillis/1000
            if (second < currentShowLeastSecond) {
                tip = "刷新时间${refreshMillis / 1000}秒，距离上一次展示不足${currentShowLeastSecond}秒，不加载并展示广告"
                LogUtils.e(TAG, tip)
                return tip
            }
            if (isUnexposed && second < UNEXPOSED_EXPIRATION_TIME) {
                tip =
                    "上一个广告没有曝光且间隔时间未超过${UNEXPOSED_EXPIRATION_TIME}秒，不加载并展示广告"
                LogUtils.e(TAG, tip)
                return tip
            }
            // Stays set even if loadAd below returns a tip, so a later successful receive will
            // still show.
            isNeedShow = true
            tip = loadAd(adContainer)
        }
        return tip
    }

    /**
     * 加载广告，只加载不展示。默认不需要重写，可手动填充参数，自行修改属性。
     * @return 提示或者错误信息。可不处理。
     */
    open fun loadAd(adContainer: ViewGroup): String {
        // Stored before any check, so even a refused load updates the container used by showAd and
        // the handler.
        this.adContainer = adContainer
        //默认参数，直接加载，可根据实际情况更改参数后使用
        if (isActivityDestroy(activity)) {
            val tip = "Activity已销毁，无法加载广告"
            LogUtils.e(TAG, tip)
            return tip
        }
        if (isPause) {
            val tip = "Activity或者Fragment不可见，无法加载广告"
            LogUtils.e(TAG, tip)
            return tip
        }
        if (AggregateADUtils.isShieldingAdvertising(spaceId)) {
            val tip = "广告位被屏蔽，无法加载广告"
            LogUtils.e(TAG, tip)
            return tip
        }
        if (AggregateAD.isPause()) {
            val tip = "广告SDK被暂停，无法加载广告"
            LogUtils.e(TAG, tip)
            return tip
        }
        // Loads only when the queue is empty after expired goods are purged.
        if (!checkAndRemoveExpiresGoods()) {
            val tip = "仍有${adGoodsList.size}个广告物料未过期且未使用，无需加载广告"
            LogUtils.e(TAG, tip)
            return tip
        }
        if (isLoading) {
            val tip = "广告正在加载中"
            LogUtils.e(TAG, tip)
            return tip
        }
        isLoading = true
        //实例化对象
        aggregateAd = if (aggregateAd?.isDestroy == true) null else aggregateAd
        aggregateAd = aggregateAd ?: AggregateFeedsAd(activity, spaceId, adContainer, this)
        //设置参数
        aggregateAd?.run {
            // 单位像素(px)
            val size = getDisplayPicSize()
            this.picWidth = size[0]
            this.picHeight = size[1]
            this.loadCount = 1
            setContainerWidth(this@FeedsAdController.getContainerWidth())
            this.setNotAutoDownload(this@FeedsAdController.notAutoDownload)
        }
        // Recorded before load() so an immediate failure callback still sees the new time.
        lastLoadAdTime = System.currentTimeMillis()
        //开始加载广告
        aggregateAd?.load()
        UmengUtils.onEvent(activity, "ad_feeds_request")
        LogUtils.i(TAG, "加载广告" + " currentTime=" + lastLoadAdTime)
        return ""
    }

    /**
     * 展示广告，只展示当前已有的广告。默认不需要重写，可手动填充参数，自行修改属性。
     * @param refreshMillis 刷新时间(毫秒)
     * @return 提示或者错误信息。可不处理。
     */
    open fun showAd(refreshMillis: Long): String {
        this.refreshMillis = refreshMillis
        if (refreshMillis > 0) startAutoShow()
        if (isActivityDestroy(activity)) {
            val tip = "Activity已销毁，不展示广告"
            LogUtils.e(TAG, tip)
            return tip
        }
        if (isPause) {
            val tip = "Activity或者Fragment不可见，不展示广告"
            LogUtils.e(TAG, tip)
            return tip
        }
        // The same interval rule as loadAndShowAd: a positive refreshMillis, in whole seconds,
        // replaces getShowLeastSecond().
        val currentShowLeastSecond = if (refreshMillis <= 0) getShowLeastSecond() else refreshMillis/1000
        val second = (System.currentTimeMillis() - lastAdShowTime) / 1000
        if (second < currentShowLeastSecond) {
            val tip = "刷新时间${refreshMillis / 1000}秒，距离上一次展示不足${currentShowLeastSecond}秒，不展示广告"
            LogUtils.e(TAG, tip)
            return tip
        }
        if (AggregateADUtils.isShieldingAdvertising(spaceId)) {
            val tip = "广告位被屏蔽，不展示广告"
            LogUtils.e(TAG, tip)
            return tip
        }
        if (AggregateAD.isPause()) {
            val tip = "广告SDK被暂停，不展示广告"
            LogUtils.e(TAG, tip)
            return tip
        }
        val container = adContainer
        if (container == null) {
            val tip = "广告容器为空，不展示广告"
            LogUtils.e(TAG, tip)
            return tip
        }
        // Also returns true when the queue was already empty, so this tip covers "no goods" as
        // well as "expired".
        if (checkAndRemoveExpiresGoods()) {
            val tip = "广告物料已过期，无法展示广告"
            LogUtils.e(TAG, tip)
            return tip
        }
        // 移除需要展示的
        val adGoods = adGoodsList.removeFirst()
        adGoods.installTo(container)
        //释放之前的adGoods
        releaseShowingAdGoods()
        isUnexposed = true
        showingAdGoods = adGoods
        lastAdShowTime = System.currentTimeMillis()
        UmengUtils.onEvent(activity, "ad_feeds_install")
        LogUtils.w(TAG, "广告展示 currentTime=$lastAdShowTime ")
        return ""
    }

    /** 展示广告的最少间隔时间(秒) */
    open fun getShowLeastSecond(): Long {
        return 30
    }

    /**
     * 释放当前showingAdGoods
     */
    fun releaseShowingAdGoods() {
        LogUtils.i(TAG, "释放当前使用广告物料showingAdGoods=" + showingAdGoods)
        showingAdGoods?.destroy()
        showingAdGoods = null
        isUnexposed = false
    }

    /**
     * 销毁聚合广告对象
     */
    fun destroyAggregateAd() {
        aggregateAd?.destroy()
        aggregateAd = null
    }

    /**
     *  检查并移除过期的广告物料，返回是否已无可用物料。
     */
    private fun checkAndRemoveExpiresGoods(): Boolean {
        if (adGoodsList.isEmpty()) return true
        // Example: a load 61 minutes ago gives 3,660,000 ms > 3,600,000, so every queued goods is
        // destroyed regardless of its own expiry.
        val allExpires = (System.currentTimeMillis() - lastLoadAdTime > EXPIRES_TIME) // 是否全部过期
        if (allExpires) {
            destroyAdGoodsList()
        } else {
            // Indices are collected first and removed in reverse, e.g. [1,3] removes 3 then 1, so
            // earlier indices stay valid.
            val removeList = ArrayList<Int>()
            for ((index, goods) in adGoodsList.withIndex()) {
                if (goods.isExpires()) {
                    removeList.add(index) // 记录移除下标，避免并发
                }
            }
            // 从后往前移除，避免下标偏移
            for (index in removeList.asReversed()) {
                adGoodsList.removeAt(index).destroy()
            }
        }
        LogUtils.i(
            TAG,
            "是否全部过期=$allExpires，还剩${adGoodsList.size}个广告物料未过期且未使用。"
        )
        return adGoodsList.isEmpty()
    }

    /**
     * 清除广告物料。
     */
    fun destroyAdGoodsList() {
        LogUtils.i(TAG, "销毁剩余${adGoodsList.size}个未使用广告物料。")
        while (adGoodsList.isNotEmpty()) {
            adGoodsList.removeFirst().destroy()
        }
    }

    /**
     * 不自动下载物料
     * @return 当前自身，可链式调用
     */
    fun setNotAutoDownload(notAutoDownload: Boolean): FeedsAdController {
        this.notAutoDownload = notAutoDownload
        return this
    }

    /**
     * 在onStop之后，于onResume时重新加载并展示广告
     * @return 当前自身，可链式调用
     */
    fun setReshowWithStop(enable: Boolean): FeedsAdController {
        this.isReshowWithStop = enable
        return this
    }

    override fun onCreate() {}
    override fun onStart() {}
    /**
     * Consumes the flag set by onStop or onClickEnter and loads and shows immediately.
     */
    override fun onResume() {
        if (isReshowOnResume) {
            isReshowOnResume = false
            reloadAndShowAd(0)
        }
    }
    override fun onPause() {}
    override fun onStop() {
        if (isReshowWithStop)
        {
            isReshowOnResume = true
        }
    }
    override fun onDestroy() {
        // Pending messages are removed first so no delayed loadAd or showAd runs against released
        // objects.
        handler.removeCallbacksAndMessages(null)
        destroyAggregateAd()
        destroyAdGoodsList()
        releaseShowingAdGoods()
        adContainer = null
    }
    override fun onFinish(adInfo: AdInfo?) {
        LogUtils.i(TAG, "onFinish adInfo=$adInfo")
        isLoading = false
    }
    override fun onExposure(adInfo: AdInfo?) {
        LogUtils.i(TAG, "onExposure adInfo=$adInfo isUnexposed=$isUnexposed")
        // The exposure event is reported at most once per installed goods, because the flag is
        // cleared here and set again only by showAd.
        if (isUnexposed) {
            UmengUtils.onEvent(activity, "ad_feeds_exposure")
        }
        isUnexposed = false
    }
    override fun onRenderError(adInfo: AdInfo?, adError: AdError?) {
        LogUtils.e(TAG, "onRenderError adError=$adError adInfo=$adInfo ")
    }
    override fun onClickEnter(adInfo: AdInfo?) {
        LogUtils.i(TAG, "onClickEnter adInfo=$adInfo")
        // Zeroing the last show time lets the interval checks pass when the user returns.
        lastAdShowTime = 0L
        isReshowOnResume = true
    }
    override fun onClickClose(adInfo: AdInfo?) {
        LogUtils.i(TAG, "onClickClose adInfo=$adInfo")
        // After a close, a new ad is requested at once with the interval check bypassed.
        lastAdShowTime = 0L
        reloadAndShowAd(0)
    }
    override fun onError(adInfo: AdInfo?, adError: AdError?) {
        LogUtils.e(TAG, "onError adError=$adError adInfo=$adInfo ")
        isLoading = false
        isUnexposed = false
        lastAdShowTime = 0L
        // Reset only by onReceived, so consecutive failures keep counting across retries.
        errorCount ++
        // 监听错误，定时重新加载或者加载展示
        if (refreshMillis > 0)
        {
            // With auto-show running, the loop itself retries and only its period changes here.
            loopTime = getNextLoopTime(errorCount)
        }
        else
        {
            if (errorCount <= 3) {
                // Linear back-off: errors 1, 2 and 3 wait 15 s, 30 s and 45 s; from the fourth
                // error on, nothing is scheduled here.
                val delayTime = (errorCount * 15 * 1000).toLong()
                if (isNeedShow) {
                    reloadAndShowAd(delayTime)
                } else {
                    reload(delayTime)
                }
            }
        }
        // 上报友盟
        val parameter = HashMap<String, Any>()
        parameter["errorCount"] = errorCount.toString()
        // Empty strings stand in for a missing error so the event map always has the same keys.
        parameter["errCode"] = adError?.code ?: ""
        parameter["errMsg"] = adError?.msg ?: ""
        parameter["adEntity"] = adInfo?.toString() ?: "null"
        UmengUtils.onEventObject(activity, "ad_feeds_error", parameter)
    }
    override fun onReceived(adInfo: AdInfo?, adGoods: List<IAdGoods>?) {
        // A local copy is taken because the field must be cleared before showAd runs.
        val isNeedShow = isNeedShow
        this.isNeedShow = false
        this.isLoading = false
        loopTime = 10 * 1000L// 成功后再次初始化
        errorCount = 0
        UmengUtils.onEvent(activity, "ad_feeds_received")
        LogUtils.i(
            TAG,
            "onReceived needShow=" + isNeedShow + " adGoods=" + adGoods?.size + " adInfo=" + adInfo
        )
        // Null or empty results add nothing, yet the flags are still reset and a pending show is
        // still tried.
        if (adGoods?.isNotEmpty() == true) {
            adGoodsList.addAll(adGoods)
        }
        if (isNeedShow) {
            showAd(refreshMillis)
        }
    }
}
