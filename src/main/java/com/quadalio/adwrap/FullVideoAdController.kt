/*
 * Manages one full-screen video ad slot for an activity. It requests ad goods through
 * AggregateFullScreenVideoAd and keeps the delivered goods in a synchronized list. It shows the
 * oldest goods that have not expired. loadAd and showAd return an empty string on success and a
 * reason string otherwise. loadAndShowAd first tries to show; if that fails and nothing is on
 * screen, it sets isNeedShow so the next onReceived shows what arrives. The SDK listener callbacks
 * reset the isLoading, isNeedShow and isShowing flags, and onDestroy destroys the loader, the
 * cached goods and the goods on screen.
 */
package com.quadalio.adwrap

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

import com.quadalio.common.base.IAdGoods
import com.quadalio.common.utils.LogUtils
import com.quadalio.common.utils.UmengUtils
import com.quadalio.core.ad.AggregateFullScreenVideoAd
import com.quadalio.core.ad.data.AdError
import com.quadalio.core.ad.data.AdInfo
import com.quadalio.core.ad.listener.IFullScreenVideoAdListener
import com.quadalio.core.api.AggregateAD

import java.util.Collections

/**
 * 全屏视频广告控制器
 * 功能：管理全屏视频广告的全生命周期（加载/展示/状态销毁/超时销毁）
 */
open class FullVideoAdController(
    activity: FragmentActivity,
    lifecycle: Lifecycle,
    private var spaceId: Int,
) : BaseAdController(activity, lifecycle), IFullScreenVideoAdListener {

    /**
     * 日志tag
     */
    private val TAG = "AdController-FullVideo"

    /**
     * 标记当前广告正在加载中，目的：避免重复加载
     */
    private var isLoading = false

    /**
     * 标记当前广告是否需要被展示，目的：用于当前广告物料加载出结果后，决定是否展示广告
     */
    private var isNeedShow = false

    /**
     * 广告物料列表，目的：用于存储通过广告加载回调获取的广告物料
     */
    private val adGoodsList = Collections.synchronizedList(arrayListOf<IAdGoods>())

    /**
     * 广告物料的过期时间设定
     */
    private val EXPIRES_TIME = 60 * 60 * 1000

    /**
     * 最后一次加载广告的时间戳，目的：判断广告是否过期
     */
    private var lastLoadAdTime: Long = 0

    /**
     * 广告是否正在展示中的状态标记
     */
    var isShowing = false
        /**
         * Outside code can read this but not write it. It becomes false in onFinish, onVideoError,
         * onClickClose, onRenderError and onError, and whenever releaseShowingAdGoods runs.
         */
        private set

    /**
     * 标记是否设置广告sdk中的广告物料不自动下载
     */
    private var notAutoDownload = false

    /**
     * 暂存当前正在展示的广告物料，释放资源使用
     */
    private var showingAdGoods: IAdGoods? = null

    /**
     * 广告加载器，目的：用于加载广告物料
     */
    private var aggregateAd: AggregateFullScreenVideoAd? = null

    init {
        addObserver()
    }

    // 生命周期监听

    override fun onCreate() {}

    override fun onStart() {}

    override fun onResume() {}

    override fun onPause() {}

    override fun onStop() {}

    /**
     * 页面销毁，释放资源
     */
    override fun onDestroy() {
        // Releases the loader, then the unused cached goods, then the goods on screen; that last
        // step also clears isShowing.
        destroyAggregateAd()
        destroyAdGoodsList()
        releaseShowingAdGoods()
    }

    // 广告过期处理

    private fun checkAndRemoveExpiresGoods(): Boolean {
        // Returns true when no usable goods remain. An empty list returns at once, without the
        // expiry check or the log line.
        if (adGoodsList.isEmpty()) {
            return true
        }

        // 检查当前的广告物料是否过期
        val allExpires = System.currentTimeMillis() - lastLoadAdTime > EXPIRES_TIME
        if (allExpires) {
            destroyAdGoodsList()
        } else {
            // The batch is still inside the hour, so each goods is judged by its own isExpires.
            val indexList = arrayListOf<Int>()

            for (index in adGoodsList.indices) {
                if (adGoodsList[index].isExpires()) {
                    indexList.add(index)
                }
            }

            // 从后往前移除，避免下标偏移
            for (index in indexList.asReversed()) {
                adGoodsList.removeAt(index).destroy()
            }
        }

        LogUtils.i(TAG, "checkFeedsGoodsExpires 还剩${adGoodsList.size}个广告物料未过期且未使用 allExpires=$allExpires")

        return adGoodsList.isEmpty()
    }

    fun destroyAdGoodsList() {
        LogUtils.i(TAG, "销毁剩余${adGoodsList.size}个未使用广告物料。")

        // Each goods taken out is also destroyed, so the SDK can free its resources.
        while (adGoodsList.isNotEmpty()) {
            adGoodsList.removeFirst().destroy()
        }
    }

    fun destroyAggregateAd() {
        aggregateAd?.destroy()
        // Clearing the field makes the next loadAd build a new loader.
        aggregateAd = null
    }

    // 广告加载处理

    /**
     * 设置广告sdk中的广告物料是否不自动下载，访问SDK参考：[AggregateFullScreenVideoAd.setNotAutoDownload]
     */
    fun setNotAutoDownload(notAutoDownload: Boolean): FullVideoAdController {
        this.notAutoDownload = notAutoDownload
        return this
    }

    /**
     * 加载广告，成功预期回调：[onReceived]，预期异常回调[onError]，返回：加载广告时未加载的原因
     */
    fun loadAd(): String {
        if (isActivityDestroy(activity)) {
            LogUtils.e(TAG, "Activity已销毁，无法加载广告")
            return "Activity已销毁，无法加载广告"
        }

        if (isLoading) {
            LogUtils.e(TAG, "广告正在加载中")
            return "广告正在加载中"
        }

        if (AggregateADUtils.isShieldingAdvertising(spaceId)) {
            LogUtils.e(TAG, "广告位被屏蔽，无法加载广告")
            return "广告位被屏蔽，无法加载广告"
        }

        if (AggregateAD.isPause()) {
            LogUtils.e(TAG, "广告SDK被暂停，无法加载广告")
            return "广告SDK被暂停，无法加载广告"
        }

        // A new request is sent only once the cache is empty after the expiry cleanup.
        if (!checkAndRemoveExpiresGoods()) {
            LogUtils.e(TAG, "仍有广告物料未过期且未使用，无需加载广告")
            return "仍有广告物料未过期且未使用，无需加载广告"
        }

        // The flag is set before the request, so repeated calls are refused until onReceived or
        // onError clears it.
        isLoading = true

        // Reuses the existing loader unless it has been destroyed.
        val aggregateAd = this.aggregateAd?.takeIf { !it.isDestroy } ?: AggregateFullScreenVideoAd(activity, spaceId, this)

        aggregateAd.setNotAutoDownload(notAutoDownload)

        this.aggregateAd = aggregateAd

        // The expiry hour is counted from the request, not from when the goods arrive.
        lastLoadAdTime = System.currentTimeMillis()

        aggregateAd.load()

        UmengUtils.onEvent(activity, "ad_full_video_request")

        LogUtils.i(TAG, "加载广告 currentTime=$lastLoadAdTime")

        return ""
    }

    override fun onReceived(adInfo: AdInfo?, adGoods: IAdGoods?) {
        // The flag is read and then cleared before showAd. A failed show therefore leaves no
        // pending show for a later load.
        val needShow = isNeedShow

        isNeedShow = false

        isLoading = false

        UmengUtils.onEvent(activity, "ad_full_video_received")

        LogUtils.i(TAG, "onReceived needShow=$needShow adGoods=$adGoods")

        // Null goods are not cached. If needShow is set, showAd then finds the list empty and
        // returns a reason.
        if (adGoods != null) {
            adGoodsList.add(adGoods)
        }

        if (needShow) {
            showAd()
        }
    }

    /**
     * 展示广告，无可展示的广告物料时加载广告并在加载完成后展示，成功预期回调：[onReceived]，预期异常回调[onError]，返回：未展示或未加载的原因
     */
    fun loadAndShowAd(): String {
        val show = showAd()

        if (show.isEmpty()) {
            return show
        }

        // If loadAd refuses because a load is already running, isNeedShow stays true. The running
        // load's onReceived will then show the goods.
        if (show.isNotEmpty() && !isShowing) {
            isNeedShow = true

            val load = loadAd()

            return load
        }

        return show
    }

    override fun onError(adInfo: AdInfo?, adError: AdError?) {
        LogUtils.e(TAG, "onError adError=$adError adInfo=$adInfo ")

        // Clears all three flags, so the next loadAd or showAd can go ahead.
        isNeedShow = false

        isShowing = false

        isLoading = false

        val param = hashMapOf<String, Any>()

        // A missing code or message is reported as an empty string.
        param["errCode"] = adError?.code ?: ""
        param["errMsg"] = adError?.msg ?: ""
        param["adEntity"] = adInfo?.toString() ?: "null"

        UmengUtils.onEventObject(activity, "ad_full_video_error", param)
    }

    // 广告展示处理

    /**
     * 展示一个未过期的广告物料，返回：未展示的原因，展示成功时返回空字符串
     */
    fun showAd(): String {
        if (isActivityDestroy(activity)) {
            LogUtils.e(TAG, "Activity已经被销毁")
            return "Activity已经被销毁"
        }

        if (isPause) {
            LogUtils.e(TAG, "Activity或者Fragment不可见不加载广告")
            return "Activity或者Fragment不可见不加载广告"
        }

        if (AggregateADUtils.isShieldingAdvertising(spaceId)) {
            LogUtils.e(TAG, "广告位被屏蔽，不展示广告")
            return "广告位被屏蔽，不展示广告"
        }

        if (isShowing) {
            LogUtils.e(TAG, "广告正在展示中")
            return "广告正在展示中"
        }

        // This call also removes expired goods; true means nothing showable is left.
        if (checkAndRemoveExpiresGoods()) {
            LogUtils.e(TAG, "广告物料已过期，无法展示广告")
            return "广告物料已过期，无法展示广告"
        }

        // The goods is taken out of the cache before it is shown, so it cannot be shown twice.
        val adGoods = adGoodsList.removeFirst()

        adGoods.showAd(activity)

        // Destroys the previously shown goods before the new one is stored. Because that call
        // clears isShowing, isShowing is set again afterwards.
        releaseShowingAdGoods()

        showingAdGoods = adGoods

        isShowing = true

        LogUtils.w(TAG, "展示广告")

        return ""
    }

    override fun onExposure(adInfo: AdInfo?) {
        LogUtils.i(TAG, "onExposure adInfo=$adInfo")

        UmengUtils.onEvent(activity, "ad_full_video_exposure")
    }

    override fun onFinish(adInfo: AdInfo?) {
        // Only the flag is cleared here. showingAdGoods is destroyed at the next showAd or at
        // onDestroy.
        isShowing = false
    }

    override fun onVideoCached(adInfo: AdInfo?) {}

    override fun onVideoError(adInfo: AdInfo?, adError: AdError?) {
        isShowing = false
        releaseShowingAdGoods()
    }

    override fun onVideoComplete(adInfo: AdInfo?) {}

    override fun onClickEnter(adInfo: AdInfo?) {}

    override fun onClickClose(adInfo: AdInfo?) {
        // Closing destroys the shown goods at once; releaseShowingAdGoods already clears isShowing
        // as well.
        isShowing = false
        releaseShowingAdGoods()
    }

    override fun onRenderError(adInfo: AdInfo?, adError: AdError?) {
        // Like onFinish, this keeps showingAdGoods until the next showAd or onDestroy.
        isShowing = false
    }

    /**
     * 清空当前正在显示的广告物料
     */
    fun releaseShowingAdGoods() {
        showingAdGoods?.destroy()
        showingAdGoods = null
        isShowing = false
    }

}
