/*
 * Wraps a splash ad that is loaded into a caller-supplied container and not cached. It passes
 * every ad callback on to an optional external ISplashAdListener after logging it and, for
 * request, receive, exposure and error, sending an analytics event. A lazily created aggregate
 * splash ad reports to this controller. The isLoading flag blocks overlapping loads until
 * onReceived, onError or the destroy path clears it.
 */
package com.quadalio.adwrap

import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

import com.quadalio.common.data.InternalBehavior
import com.quadalio.common.utils.LogUtils
import com.quadalio.common.utils.UmengUtils
import com.quadalio.core.ad.AggregateSplashAd
import com.quadalio.core.ad.data.AdError
import com.quadalio.core.ad.data.AdInfo
import com.quadalio.core.ad.listener.ISplashAdListener
import com.quadalio.core.api.AggregateAD

open class SplashAdController(
    activity: FragmentActivity,
    lifecycle: Lifecycle,
    private var spaceId: Int
) : BaseAdController(activity, lifecycle), ISplashAdListener {

    private val TAG = "AdController-Splash"

    private var aggregateAd: AggregateSplashAd? = null
    private var isLoading = false
    private var lastLoadAdTime = 0L // 上次加载广告的时间
    private var notAutoDownload = false // 在使用应用宝组件不提供下载能力的情况下，如果有下载的需求可以通过此接口手动设置是否自动下载 默认为是
    private var splashAdListener: ISplashAdListener? = null // 自定义的监听

    init {
        addObserver()
    }

    /**
     * 获取广告对象
     */
    private fun createOrGetAggregateAd(adContainer: ViewGroup): AggregateSplashAd {
        // adContainer is used only when a new ad is built. A still-live ad keeps the container it
        // was created with, even if a different one is passed later.
        var adTemp = aggregateAd
        if (adTemp?.isDestroy() == true) {
            adTemp = null
        }
        if (adTemp == null) {
            adTemp = AggregateSplashAd(
                activity,
                spaceId,
                adContainer,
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
        // Reset here so that a load left pending when the ad is destroyed cannot block a later
        // loadAd.
        isLoading = false
    }

    /**
     * 初始化广告对象
     */
    fun initAggregateAd(adContainer: ViewGroup) {
        createOrGetAggregateAd(adContainer)
    }

    /**
     * 加载广告
     */
    fun loadAd(adContainer: ViewGroup): String {
        // Returns an empty string on success, otherwise the first failing guard's message. The
        // checks run in order: destroyed activity, load in progress, shielded space, SDK paused.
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
            LogUtils.e(TAG, "广告SDK被暂停")
            return "广告SDK被暂停"
        }
        isLoading = true
        val ad = createOrGetAggregateAd(adContainer)
        ad.load()
        // Recorded after load() and used only in the log line below; splash ads have no expiry
        // check here.
        lastLoadAdTime = System.currentTimeMillis()
        UmengUtils.onEvent(activity, "ad_shine_request")
        LogUtils.i(TAG, "加载广告 currentTime=$lastLoadAdTime")
        return ""
    }

    /**
     * 设置可以有下载组件的广告物料是否启用自动下载 ；在使用应用宝组件不提供下载能力的情况下，如果有下载的需求可以通过此接口手动设置是否自动下载 默认为是。
     */
    fun setNotAutoDownload(notAutoDownload: Boolean): SplashAdController {
        this.notAutoDownload = notAutoDownload
        return this
    }

    /**
     * 设置Splash广告的监听
     */
    fun setSplashAdListener(splashAdListener: ISplashAdListener): SplashAdController {
        this.splashAdListener = splashAdListener
        return this
    }

    ////////////////////////////////// 广告对象监听部分 Start //////////////////////////////////////////

    override fun onClickClose(adInfo: AdInfo?) {
        LogUtils.i(TAG, "onClickClose adInfo=$adInfo")
        splashAdListener?.onClickClose(adInfo)
    }

    override fun onClickEnter(adInfo: AdInfo?) {
        LogUtils.i(TAG, "onClickEnter adInfo=$adInfo")
        splashAdListener?.onClickEnter(adInfo)
    }

    /**
     * Clearing the external listener means no callback reaching this controller afterwards is
     * passed on.
     */
    override fun onDestroy() {
        destroyAggregateAd()
        splashAdListener = null
    }

    override fun onError(adInfo: AdInfo?, adError: AdError?) {
        LogUtils.e(TAG, "onError adError=$adError adInfo=$adInfo ")
        // Reset so that a failed request does not block the next loadAd. A render error, by
        // contrast, leaves the flag as it is.
        isLoading = false
        // Missing fields become "" or "null" so the analytics map holds no null values.
        var mapError: MutableMap<String, Any> = HashMap()
        mapError["errCode"] = adError?.code ?: ""
        mapError["errMsg"] = adError?.msg ?: ""
        mapError["adEntity"] = adInfo?.toString() ?: "null"
        UmengUtils.onEventObject(activity, "ad_shine_error", mapError)
        splashAdListener?.onError(adInfo, adError)
    }

    override fun onExposure(adInfo: AdInfo?) {
        LogUtils.i(TAG, "onExposure adInfo=$adInfo")
        UmengUtils.onEvent(activity, "ad_shine_exposure")
        splashAdListener?.onExposure(adInfo)
    }

    override fun onFinish(adInfo: AdInfo?) {
        splashAdListener?.onFinish(adInfo)
    }

    override fun onReceived(adInfo: AdInfo?) {
        LogUtils.i(TAG, "onReceived adInfo=$adInfo")
        isLoading = false // 重置
        UmengUtils.onEvent(activity, "ad_shine_received")
        splashAdListener?.onReceived(adInfo)
    }

    override fun onRenderError(adInfo: AdInfo?, adError: AdError?) {
        splashAdListener?.onRenderError(adInfo, adError)
    }

    override fun onCreate() {
    }

    override fun onPause() {
    }

    override fun onResume() {
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    /**
     * 获取广告的行为事件
     */
    fun queryBehavior(): InternalBehavior? {
        return aggregateAd?.queryBehavior()
    }

    ////////////////////////////////// 广告对象监听部分 End //////////////////////////////////////////
}
