/*
 * Manages one interstitial ad slot for an activity: loadAd creates or reuses an aggregate ad
 * object and requests an ad, the onReceived callback queues the returned goods, and showAd takes
 * the oldest queued goods and displays it. The flags isLoading, isShowing and isNeedShow are
 * shared between the public calls and the listener callbacks; they block overlapping loads and
 * shows and let loadAndShowAd defer a show until a load completes. Queued goods are dropped when
 * they report themselves expired, or all together once an hour has passed since the last load
 * request. onDestroy releases the ad object, the queue and the shown goods.
 */
package com.quadalio.adwrap

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.quadalio.common.base.IAdGoods
import com.quadalio.common.utils.LogUtils
import com.quadalio.common.utils.UmengUtils
import com.quadalio.core.ad.AggregateInterstitialAd
import com.quadalio.core.ad.data.AdError
import com.quadalio.core.ad.data.AdInfo
import com.quadalio.core.ad.listener.IInterstitialAdListener
import com.quadalio.core.api.AggregateAD
import java.util.Collections
import java.util.HashMap

/**
 * 插屏广告控制器
 */
class InterstitialAdController(
    activity: FragmentActivity,
    lifecycle: Lifecycle,
    private var spaceId: Int
) : BaseAdController(activity, lifecycle), IInterstitialAdListener {

    private val TAG = "AdController-Interstitial"

    /**
     * 60 * 60 * 1000 = 3,600,000 ms, one hour counted from lastLoadAdTime; past that, every queued
     * goods is treated as expired whatever its own isExpires says.
     */
    private val EXPIRES_TIME =60 * 60 * 1000

    private var aggregateAd: AggregateInterstitialAd? = null

    /**
     * Queue of loaded but unshown goods; onReceived appends and showAd takes from the front, so
     * the oldest goods is shown first.
     */
    private val adGoodsList = Collections.synchronizedList(mutableListOf<IAdGoods>())

    /** 是否正在加载广告*/
    private var isLoading = false

    /** 是否正在展示广告*/
    var isShowing = false
        /**
         * Set true by showAd; cleared by releaseShowingAdGoods and by the close, render-error,
         * finish and error callbacks.
         */
        private set

    /** 最新一次加载广告时间*/
    private var lastLoadAdTime = 0L

    /** 正在展示的广告物料*/
    private var showingAdGoods: IAdGoods? = null

    /**
     * 加载成功后是否马上展示
     * true - 加载完成后马上展示广告，false - 加载完成后不展示
     */
    private var isNeedShow = false

    /** 是否禁用自动下载 默认false 不禁用 */
    private var notAutoDownload = false

    init {
        addObserver()
    }

    /**
     * 检查并且移除失效的广告物料
     * @return true - 所有广告物料均过期 false - 仍有广告物料未过期
     */
    private fun checkAndRemoveExpiresGoods(): Boolean {
        // An empty queue counts as all expired, so loadAd goes ahead and showAd refuses.
        if (adGoodsList.isEmpty()) return true
        // Example: with a load requested at time t, a check at t + 3,600,001 ms gives true and the
        // whole queue is destroyed without per-goods checks.
        val allExpires = (System.currentTimeMillis() - lastLoadAdTime) > EXPIRES_TIME
        if (allExpires) {
            destroyAdGoodsList()
        } else {
            // Indexes are collected first so the list is not changed while it is being iterated.
            val removeIndexList = mutableListOf<Int>()
            adGoodsList.forEachIndexed { index, adGoods ->
                if (adGoods.isExpires()) {
                    removeIndexList.add(index)
                }
            }
            // 从后往前移除，避免下标偏移
            removeIndexList.asReversed().forEach {
                // For expired indexes [0, 2], removing 2 first leaves index 0 still pointing at
                // the same goods.
                adGoodsList.removeAt(it).destroy()
            }
        }
        LogUtils.i(TAG, "checkFeedsGoodsExpires 还剩${adGoodsList.size}个广告物料未过期且未使用 allExpires=$allExpires")
        return adGoodsList.isEmpty()
    }

    /**
     *  销毁广告物料
     */
    fun destroyAdGoodsList() {
        LogUtils.i(TAG, "销毁剩余${adGoodsList.size}个未使用广告物料。")
        while (adGoodsList.isNotEmpty()) {
            // Each goods is destroyed as it leaves the queue.
            adGoodsList.removeFirst().destroy()
        }
    }

    /**
     * 销毁广告实例
     */
    fun destroyAggregateAd() {
        aggregateAd?.destroy()
        // Cleared so the next loadAd builds a fresh instance.
        aggregateAd = null
    }

    /**
     * 加载广告
     * @return  不为空时为加载广告失败提示文案字符串，为空则表示开始加载广告
     */
    fun loadAd(): String {
        if (isActivityDestroy(activity)) {
            val message = "Activity已销毁，无法加载广告"
            LogUtils.e(TAG, message)
            return message
        }

        if (isLoading) {
            val message = "广告正在加载中"
            LogUtils.e(TAG, message)
            return message
        }

        if (AggregateADUtils.isShieldingAdvertising(spaceId)) {
            val message = "广告位被屏蔽，无法加载广告"
            LogUtils.e(TAG, message)
            return message
        }

        if (AggregateAD.isPause()) {
            val message = "广告SDK被暂停，无法加载广告"
            LogUtils.e(TAG, message)
            return message
        }

        // A load happens only when no usable goods remain in the queue.
        if (!checkAndRemoveExpiresGoods()) {
            val message = "仍有广告物料未过期且未使用，无需加载广告"
            LogUtils.e(TAG, message)
            return message;
        }

        // Cleared only by onReceived or onError, so until one of them arrives every further loadAd
        // is refused.
        isLoading = true

        var aggregateAd = this.aggregateAd
        // A destroyed instance is replaced; otherwise the existing one is reused with this
        // controller as its listener.
        if (aggregateAd?.isDestroy() == true) {
            aggregateAd = null
        }
        if (aggregateAd == null) {
            aggregateAd = AggregateInterstitialAd(activity, spaceId, this)
        }
        this.aggregateAd = aggregateAd
        aggregateAd.setNotAutoDownload(notAutoDownload)
        // Taken at request time, so the one-hour expiry counts from the request, not from receipt.
        lastLoadAdTime = System.currentTimeMillis()
        aggregateAd.load()

        UmengUtils.onEvent(activity, "ad_insert_request")
        LogUtils.i(TAG, "加载广告 currentTime=$lastLoadAdTime")
        return ""
    }

    /**
     * 加载并且展示广告
     */
    fun loadAndShowAd(): String {
        // Queued goods are shown if possible; only when that fails and nothing is showing does a
        // load start with isNeedShow set, so onReceived shows the new goods.
        val showMessage = showAd()
        if (showMessage.isEmpty()) {
            return showMessage
        }
        // When an ad is already showing, showAd's message is returned and no load starts.
        if (showMessage.isNotEmpty() && !isShowing) {
            isNeedShow = true
            return loadAd()
        }
        return showMessage
    }

    /**
     * 展示广告
     * @return  不为空时为展示广告失败提示文案字符串，为空则表示展示广告
     */
    fun showAd(): String {
        if (isActivityDestroy(activity)) {
            val message = "Activity已经被销毁"
            LogUtils.e(TAG, message)
            return message
        }

        if (isPause) {
            val message = "Activity或者Fragment不可见不加载广告"
            LogUtils.e(TAG, message)
            return message
        }

        if (AggregateADUtils.isShieldingAdvertising(spaceId)) {
            val message = "广告位被屏蔽，不展示广告"
            LogUtils.e(TAG, message)
            return message
        }

        if (isShowing) {
            val message = "广告正在展示中"
            LogUtils.e(TAG, message)
            return message
        }

        // This call also prunes expired goods before one is taken.
        if (checkAndRemoveExpiresGoods()) {
            val message = "广告物料已过期，无法展示广告"
            LogUtils.e(TAG, message)
            return message
        }

        val goods = adGoodsList.removeFirst()
        goods.showAd(activity)
        LogUtils.w(TAG, "展示广告")

        // The previously shown goods is destroyed first; because this resets isShowing, the flag
        // is set again afterwards.
        releaseShowingAdGoods()
        showingAdGoods = goods
        isShowing = true

        return ""
    }

    /**
     * 释放已经展示的广告物料
     */
    fun releaseShowingAdGoods() {
        showingAdGoods?.destroy()
        showingAdGoods = null
        isShowing = false
    }

    /**
     * 设置不可以自动下载
     */
    fun setNotAutoDownload(notAutoDownload: Boolean): InterstitialAdController {
        this.notAutoDownload = notAutoDownload
        // Returns this for chaining; the value is applied on the next loadAd.
        return this
    }

    /**
     * 关闭广告回调
     * @param adInfo 广告信息实体
     */
    override fun onClickClose(adInfo: AdInfo?) {
        isShowing = false
        releaseShowingAdGoods()
    }

    /**
     * 渲染错误
     * @param adInfo 广告信息实体
     * @param adError 错误信息实体
     */
    override fun onRenderError(adInfo: AdInfo?, adError: AdError?) {
        // Only the flag is cleared; the shown goods stays held until the next showAd or onDestroy
        // releases it.
        isShowing = false
    }

    /**
     * 关闭全屏广告回调
     * @param adInfo 广告信息实体
     */
    override fun onFinish(adInfo: AdInfo?) {
        // As with a render error, the shown goods is not released here.
        isShowing = false
    }

    override fun onClickEnter(adInfo: AdInfo?) {
        // ignore
    }

    /**
     * 广告加载成功回调
     * @param adInfo 广告信息实体
     * @param adGoods 广告物料实体
     */
    override fun onReceived(adInfo: AdInfo?, adGoods: IAdGoods?) {
        // Read and cleared first, so a pending show request applies to this one result only.
        val needShow = isNeedShow
        isNeedShow = false
        isLoading = false
        UmengUtils.onEvent(activity, "ad_insert_received")
        LogUtils.i(TAG, "onReceived needShow=$needShow adGoods=$adGoods")
        // A null goods still ends loading; a pending show then fails because the queue is empty.
        if (adGoods != null) {
            adGoodsList.add(adGoods)
        }
        if (needShow) {
            // The returned message is discarded; if showing is refused, the goods stays queued.
            showAd()
        }
    }

    /**
     * 用户曝光回调
     */
    override fun onExposure(adInfo: AdInfo?) {
        LogUtils.i(TAG, "onExposure adInfo=$adInfo")
        UmengUtils.onEvent(activity, "ad_insert_exposure")
    }

    /**
     * 领取广告失败
     */
    override fun onError(adInfo: AdInfo?, adError: AdError?) {
        LogUtils.e(TAG, "onError adError=$adError adInfo=$adInfo ")
        // All three flags are reset so later loadAd or showAd calls are not blocked; no goods is
        // queued.
        isShowing = false
        isLoading = false
        isNeedShow = false
        val param = HashMap<String, Any>()
        // A missing code or message is reported as an empty string, and missing ad info as "null".
        param["errCode"] = adError?.code?:""
        param["errMsg"] = adError?.msg?:""
        param["adEntity"] = adInfo?.toString()?:"null"
        UmengUtils.onEventObject(activity, "ad_insert_error", param)
    }

    /**
     * Activity执行销毁方法的时候，执行该方法
     */
    override fun onDestroy() {
        // Releases the ad instance, then the queued goods, then the shown goods.
        destroyAggregateAd()
        destroyAdGoodsList()
        releaseShowingAdGoods()
    }

    override fun onPause() {
        // ignore
    }

    override fun onResume() {
        // ignore
    }

    override fun onCreate() {
        // ignore
    }

    override fun onStart() {
        // ignore
    }

    override fun onStop() {
        // ignore
    }
}
