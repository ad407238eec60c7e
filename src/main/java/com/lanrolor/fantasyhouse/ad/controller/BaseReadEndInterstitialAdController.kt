/*
 * Shows a read-end interstitial ad when the user goes back from a reader page to the main page.
 * Each resume moves the last current activity into the previous slot. It then asks AdFreeManager
 * for the ad-free state, and the callback passes the pair of activities to handleAdFreeResult.
 * When a reader resumes right after the main page, an ad is preloaded on the main page's
 * controller. When the main page resumes right after a reader, that same controller loads and
 * shows the ad. Controllers are kept per activity until the activity is destroyed, and subclasses
 * decide which activities count as main, reader or excluded.
 */
package com.lanrolor.fantasyhouse.ad.controller

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.quadalio.adwrap.InterstitialAdController
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.ad.event.UMengEventHelper
import com.lanrolor.fantasyhouse.ui.book.read.ReadBookActivity
import com.lanrolor.fantasyhouse.utils.AdFreeManager
import java.lang.ref.SoftReference

/**
 * 阅读结束插屏广告管理器
 * 负责管理阅读结束插屏广告的预加载、显示、生命周期监听及免广告判断。
 */
abstract class BaseReadEndInterstitialAdController : Application.ActivityLifecycleCallbacks {
    companion object {
        private const val TAG = "ReadEndPlaqueAdManager"
    }

    // 标记前一个展示的 Activity，采用软引用持有
    private var previousActivityRef: SoftReference<Activity?>? = null

    // 标记当前展示的 Activity，采用软引用持有
    private var currentActivityRef: SoftReference<Activity?>? = null

    /**
     * Holds each activity strongly as a key until onActivityDestroyed removes it, so every entry
     * must be paired with a destroy callback.
     */
    private val controllers = mutableMapOf<Activity, InterstitialAdController>()

    /**
     * One controller per activity lets preloadAd and loadAndShowAd share an instance, so an ad
     * preloaded for the main page is the one shown later.
     */
    private fun getOrCreateController(activity: FragmentActivity): InterstitialAdController {
        // getOrPut creates at most one controller per activity. The space id is read from the
        // activity's own resources.
        return controllers.getOrPut(activity) {
            InterstitialAdController(
                activity,
                activity.lifecycle,
                activity.resources.getInteger(R.integer.space_id_exit_reader_interstitial)
            )
        }
    }

    /**
     * Unlike getOrCreateController this never creates an entry, so the ad-free path only touches a
     * controller that already exists.
     */
    private fun getController(activity: FragmentActivity): InterstitialAdController? {
        return controllers[activity]
    }

    /**
     * 预加载广告 */
    private fun preloadAd(activity: FragmentActivity) {
        val controller = getOrCreateController(activity)
        controller.loadAd()
    }

    /**
     * 加载并展示广告 */
    private fun loadAndShowAd(activity: FragmentActivity) {
        if (notShowActivity(activity)) {
            return
        }

        val controller = getOrCreateController(activity)
        val reason = controller.loadAndShowAd()
        // A non-empty string is reported as the failure reason; an empty one is treated as success
        // and not logged.
        if (reason.isNotEmpty()) {
            UMengEventHelper.onInsertLoadFailed("阅读结束插屏", reason)
        }
    }

    /**
     * 当 Activity 被销毁时调用，用于释放资源
     */
    override fun onActivityDestroyed(activity: Activity) {
        if (controllers.contains(activity)) {
            // Removing before onDestroy means a later resume of another activity can never reach a
            // destroyed controller.
            val controller = controllers.remove(activity)
            controller?.onDestroy()
        }
    }

    /**
     * 当应用检测到某个 Activity 恢复时触发
     * 处理逻辑包括：
     * - 免广告检测
     * - 预加载/显示广告
     * - 处理阅读页与主页之间的跳转
     */
    override fun onActivityResumed(activity: Activity) {
        // Shifts the slots before overwriting. For example, after main then reader resume,
        // previous = main and current = reader. A cleared soft reference yields null, and then
        // neither branch below matches.
        previousActivityRef = SoftReference(currentActivityRef?.get())
        currentActivityRef = SoftReference(activity)
        // Captured now, so the asynchronous ad-free callback works with the pair from this resume
        // even if another resume happens first.
        val prevActivity = previousActivityRef?.get()

        AdFreeManager.checkAdFreeState { isAdFree ->
            handleAdFreeResult(activity, this, prevActivity, isAdFree)
        }
    }

    /**
     * 处理免广告检测结果
     */
    private fun handleAdFreeResult(
        currentActivity: Activity,
        manager: BaseReadEndInterstitialAdController,
        prevActivity: Activity?,
        isAdFree: Boolean
    ) {
        // Non-fragment activities still update the references above, but they never load or show
        // an ad.
        if (currentActivity !is FragmentActivity) return

        if (isAdFree) {
            val controller = manager.getController(currentActivity)
            // When ad-free, an ad already on screen is released and the skip is logged with the
            // ad-free reason.
            if (controller?.isShowing == true) {
                controller.releaseShowingAdGoods()
            }
            UMengEventHelper.onInsertLoadFailed("阅读结束插屏", "免广告")
            return
        }

        // 1. 从主页进入阅读页时，为主页预加载广告
        if (manager.isReaderActivity(currentActivity)
            && prevActivity is FragmentActivity
            && manager.isMainActivity(prevActivity)
        ) {
            manager.preloadAd(prevActivity)
        }

        // 2. 从阅读页返回主页时，加载并展示广告
        if (prevActivity != currentActivity &&
            currentActivity !is ReadBookActivity &&
            prevActivity is FragmentActivity &&
            manager.isReaderActivity(prevActivity) &&
            manager.isMainActivity(currentActivity)
        ) {
            manager.loadAndShowAd(currentActivity)
        }
    }

    /**
     * 判断当前 Activity 是否为主页
     */
    abstract fun isMainActivity(activity: Activity): Boolean

    /**
     * 判断当前 Activity 是否为阅读页 */
    abstract fun isReaderActivity(activity: Activity): Boolean

    /**
     * 判断是否不需要在 Activity 里显示
     */
    abstract fun notShowActivity(activity: FragmentActivity): Boolean

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

}
