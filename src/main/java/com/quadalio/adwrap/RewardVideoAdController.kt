/*
 * Wraps a rewarded video ad whose loaded materials ("goods") are queued and shown one at a time.
 * An aggregate ad object is created lazily with this controller as its listener. Its onReceived
 * callback appends goods to a synchronized list, and showAd takes them out in arrival order. The
 * isLoading, isShowing and isNeedShow flags link the calls: loadAndShowAd sets isNeedShow before
 * loading so the arriving goods are shown at once, and the callbacks clear the flags again. Goods
 * expire as a whole batch one hour after the load request, or one by one through isExpires.
 */
package com.quadalio.adwrap

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

import com.quadalio.common.base.IAdGoods
import com.quadalio.common.data.InternalBehavior
import com.quadalio.common.utils.LogUtils
import com.quadalio.common.utils.UmengUtils
import com.quadalio.core.ad.AggregateRewardVideoAd
import com.quadalio.core.ad.data.AdError
import com.quadalio.core.ad.data.AdInfo
import com.quadalio.core.ad.listener.IRewardVideoAdListener

import java.util.Collections

/**
 * 激励视频广告控制类
 *
 */
open class RewardVideoAdController(
    activity: FragmentActivity,
    lifecycle: Lifecycle,
    private var spaceId: Int
) : BaseAdController(activity, lifecycle), IRewardVideoAdListener {

    private val TAG = "AdController-RewardVideo"

    private var aggregateAd: AggregateRewardVideoAd? = null
    private var isNeedShow = false // 是否需要展示广告
    private var isShowing = false
    private var isLoading = false
    private var lastLoadAdTime = 0L // 上次加载广告的时间
    /**
     * 1000 * 60 * 60 = 3,600,000 ms, one hour measured from lastLoadAdTime; goods checked at
     * request time + 3,600,001 ms are all destroyed.
     */
    private val EXPIRES_TIME = 1000 * 60 * 60 // 广告物料的缓存时间
    private var notAutoDownload = false // 在使用应用宝组件不提供下载能力的情况下，如果有下载的需求可以通过此接口手动设置是否自动下载 默认为是
    private var rewardedListener: RewardedListener? = null // 激励视频广告回调监听
    private var showingAdGoods: IAdGoods? = null // 正在展示的广告物料
    private val adGoodsList = Collections.synchronizedList(mutableListOf<IAdGoods>()) // 已加载的广告物料集合

    init {
        addObserver()
    }

    /**
     * 获取广告对象
     */
    private fun createOrGetAggregateAd(): AggregateRewardVideoAd {
        // Reuses the current ad unless it reports itself destroyed. notAutoDownload is applied on
        // every call, so a setNotAutoDownload made after creation takes effect on the next init or
        // load.
        var adTemp = aggregateAd
        if (adTemp?.isDestroy() == true) {
            adTemp = null
        }
        if (adTemp == null) {
            adTemp = AggregateRewardVideoAd(
                activity,
                spaceId,
                this,
            )
        }
        adTemp.setNotAutoDownload(notAutoDownload)
        aggregateAd = adTemp
        return adTemp
    }

    /**
     * 销毁广告对象
     */
    private fun destroyAggregateAd() {
        aggregateAd?.destroy()
        aggregateAd = null
    }

    /** 检查已加载广告物料是否过期并及时销毁 */
    private fun checkAndRemoveExpiresGoods(): Boolean {
        // 没有可用广告物料
        if (adGoodsList.isEmpty()) return true
        // 已加载广告物料全部过期
        val isAllExpires = System.currentTimeMillis() - lastLoadAdTime > EXPIRES_TIME
        // One timestamp covers the whole batch, so once it passes, every queued good is dropped
        // without asking each one.
        if (isAllExpires) {
            // 全部过期
            destroyAdGoodsList()
        } else {
            // 未全部过期，单个过期且未使用的及时销毁掉
            val indexList = mutableListOf<Int>()
            // Indices are collected first and then removed in descending order; with expired
            // indices [0, 2] in a list of three, index 2 is removed before 0, so index 0 still
            // points at the right item.
            for (i in adGoodsList.indices) {
                if (adGoodsList[i].isExpires()) indexList.add(i)
            }
            // 从后往前移除，避免下标错位
            for (index in indexList.asReversed()) {
                adGoodsList.removeAt(index).destroy()
            }
        }
        LogUtils.i(TAG, "checkFeedsGoodsExpires 还剩${adGoodsList.size}个广告物料未过期且未使用 allExpires=$isAllExpires")
        // True means nothing usable is left. loadAd goes ahead only then, and showAd refuses only
        // then.
        return adGoodsList.isEmpty()
    }

    /**
     * 销毁剩余没有使用过的广告物料
     */
    private fun destroyAdGoodsList() {
        LogUtils.i(TAG, "销毁剩余${adGoodsList.size}个未使用广告物料。")
        while (adGoodsList.isNotEmpty()) {
            adGoodsList.removeFirst().destroy()
        }
    }

    /**
     * 初始化广告对象
     */
    fun initAggregateAd() {
        createOrGetAggregateAd()
    }

    fun isShowing(): Boolean = isShowing

    /**
     * 加载广告
     * @param showOnAdFree 会员免广告状态是否显示广告，false表示不显示(默认)
     */
    fun loadAd(showOnAdFree: Boolean = false): String {
        // Returns an empty string on success, otherwise the message of the first failing guard.
        // Guards are checked in order: destroyed activity, load in progress, shielded space,
        // unexpired goods still queued.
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
        // 检查已有广告物料是否过期，且销毁掉已过期的广告物料
        if (!checkAndRemoveExpiresGoods()) {
            LogUtils.e(TAG, "仍有广告物料未过期且未使用，无需加载广告")
            return "仍有广告物料未过期且未使用，无需加载广告"
        }
        // Cleared only by onReceived or onError, so a load that never calls back blocks every
        // later loadAd.
        isLoading = true
        val ad = createOrGetAggregateAd()
        // Inverted: the default showOnAdFree = false passes true to setSupportFree.
        ad.setSupportFree(!showOnAdFree)
        // Set before load() so that the expiry window of the new batch starts at request time.
        lastLoadAdTime = System.currentTimeMillis()
        ad.load()
        UmengUtils.onEvent(activity, "ad_reward_video_request")
        LogUtils.i(TAG, "加载广告 currentTime=$lastLoadAdTime")
        return ""
    }

    /**
     * 显示广告，每次取出一个广告物料。
     */
    fun showAd(): String {
        if (AggregateADUtils.isShieldingAdvertising(spaceId)) {
            LogUtils.e(TAG, "广告位被屏蔽，不展示广告")
            return "广告位被屏蔽，不展示广告"
        }
        if (isShowing) {
            LogUtils.e(TAG, "广告正在展示中")
            return "广告正在展示中"
        }
        // 检查已有广告物料是否过期，且销毁掉已过期的广告物料
        if (checkAndRemoveExpiresGoods()) {
            LogUtils.e(TAG, "广告物料已过期，无法展示广告")
            return "广告物料已过期，无法展示广告"
        }
        val adGoods = adGoodsList.removeFirst() // 取出第一个广告物料
        adGoods.showAd(activity) // 展示广告
        LogUtils.w(TAG, "展示广告")
        // releaseShowingAdGoods resets isShowing to false, so isShowing must be set after it and
        // not before.
        releaseShowingAdGoods()
        showingAdGoods = adGoods
        isShowing = true
        return ""
    }

    /**
     * 设置可以有下载组件的广告物料是否启用自动下载 ；在使用应用宝组件不提供下载能力的情况下，如果有下载的需求可以通过此接口手动设置是否自动下载 默认为是。
     */
    fun setNotAutoDownload(notAutoDownload: Boolean): RewardVideoAdController {
        this.notAutoDownload = notAutoDownload
        return this
    }

    /**
     * 加载并展示广告
     * @param showOnAdFree 会员免广告状态是否显示广告，false表示不显示(默认)
     */
    fun loadAndShowAd(showOnAdFree: Boolean = false): String {
        // Showing queued goods comes first. If that fails and something is already on screen, the
        // error is returned. Otherwise isNeedShow is set before loading, so even if loadAd returns
        // "loading in progress", the load already running shows its goods when they arrive.
        var errorMsg = showAd()
        if (errorMsg.isEmpty()) {
            return errorMsg
        } else {
            if (isShowing) { // 已有广告正在展示中
                return errorMsg
            } else {
                isNeedShow = true
                errorMsg = loadAd(showOnAdFree)
                if (errorMsg.isNotEmpty()) {
                    return errorMsg
                }
            }
        }
        return ""
    }

    ////////////////////////////////// 广告对象监听部分 Start //////////////////////////////////////////

    override fun onClickClose(adInfo: AdInfo?) {
        // Closing ends the showing state and destroys the goods that were shown.
        isShowing = false
        releaseShowingAdGoods()
    }

    override fun onClickEnter(adInfo: AdInfo?) {
    }

    override fun onCreate() {
    }

    /**
     * Destroys the aggregate ad, every queued good and the one on screen.
     */
    override fun onDestroy() {
        destroyAggregateAd()
        destroyAdGoodsList()
        releaseShowingAdGoods()
    }

    /**
     * All three flags are reset so that a failed request cannot block the next loadAd or showAd.
     * It also cancels a pending show.
     */
    override fun onError(adInfo: AdInfo?, adError: AdError?) {
        LogUtils.e(TAG, "onError adError=$adError adInfo=$adInfo ")
        isShowing = false
        isLoading = false
        isNeedShow = false
        // Missing code or message becomes an empty string, and a missing adInfo becomes the text
        // "null", so the analytics map never holds a null value.
        var mapError: MutableMap<String, Any> = HashMap()
        mapError["errCode"] = adError?.code ?: ""
        mapError["errMsg"] = adError?.msg ?: ""
        mapError["adEntity"] = adInfo?.toString() ?: "null"
        UmengUtils.onEventObject(activity, "ad_reward_video_error", mapError)
    }

    override fun onExposure(adInfo: AdInfo?) {
        LogUtils.i(TAG, "onExposure adInfo=$adInfo")
        UmengUtils.onEvent(activity, "ad_reward_video_exposure")
    }

    /**
     * Clears only the flag. The shown goods stay alive until close, video error or the next
     * showAd.
     */
    override fun onFinish(adInfo: AdInfo?) {
        isShowing = false
    }

    override fun onPause() {
    }

    override fun onReceived(adInfo: AdInfo?, adGoods: IAdGoods?) {
        // Read before the reset so that the show request of this load is still honoured after the
        // flags are cleared.
        val needShow = isNeedShow
        isNeedShow = false // 重置
        isLoading = false // 重置
        UmengUtils.onEvent(activity, "ad_reward_video_received")
        LogUtils.i(TAG, "onReceived needShow=$needShow adGoods=$adGoods")
        // 添加广告物料到广告物料集合
        adGoods?.let {
            adGoodsList.add(it)
        }
        if (needShow) {
            showAd()
        }
    }

    override fun onRenderError(adInfo: AdInfo?, adError: AdError?) {
        isShowing = false
    }

    /**
     * Nothing happens when no listener has been set.
     */
    override fun onReward(info: AdInfo?) {
        rewardedListener?.onReward(info)
    }

    override fun onResume() {
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onVideoCached(adInfo: AdInfo?) {
    }

    override fun onVideoComplete(adInfo: AdInfo?) {
    }

    override fun onVideoError(adInfo: AdInfo?, adError: AdError?) {
        isShowing = false
        releaseShowingAdGoods()
    }

    /**
     * 获取广告的行为事件
     */
    fun queryBehavior(): InternalBehavior? {
        return aggregateAd?.queryBehavior()
    }

    ////////////////////////////////// 广告对象监听部分 End //////////////////////////////////////////

    fun releaseShowingAdGoods() {
        // Public and idempotent. It also clears isShowing, so calling it from outside ends the
        // showing state.
        showingAdGoods?.destroy()
        showingAdGoods = null
        isShowing = false
    }

    /**
     * 设置激励视频广告回调监听
     *
     * @param rewardedListener 激励视频广告回调监听
     */
    fun setRewardedListener(rewardedListener: RewardedListener): RewardVideoAdController {
        this.rewardedListener = rewardedListener
        return this
    }

    /**
     * 激励视频广告回调监听
     */
    interface RewardedListener {

        fun onReward(info: AdInfo?)
    }
}
