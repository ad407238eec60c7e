/*
 * Decides whether to show a wake-up ad when the app comes back from the background.
 * onActivityStopped uses the top-task check and screen state to tell real backgrounding from
 * in-app navigation, then records the stop time and a flag. The next onActivityResumed consumes
 * the flag, marks the state as resumed, stamps the resume time and calls showWakeUpAds. That
 * method checks the ad-free state asynchronously and then tries a full-screen video first and a
 * splash second, each gated by canShowAd. The timing and state fields live in the companion, so
 * all instances share them. init must run before any stop callback, and ad controllers are bound
 * to the main activity while it is alive and released when their activity is destroyed.
 */
package com.lanrolor.fantasyhouse.ad.controller

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.os.PowerManager
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.quadalio.adwrap.FullVideoAdController
import com.quadalio.adwrap.RewardVideoAdController
import com.quadalio.core.ad.data.AdError
import com.quadalio.core.ad.data.AdInfo
import com.quadalio.core.api.AggregateAD
import com.jalvabex.baselib.utils.LogUtils
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.ad.event.UMengEventHelper
import com.lanrolor.fantasyhouse.ui.main.FreeAdDialog
import com.lanrolor.fantasyhouse.utils.ActivityUtils
import com.lanrolor.fantasyhouse.utils.AdFreeManager
import com.lanrolor.fantasyhouse.utils.getFreeMinute

/**
 * 重启视频管理器
 * 负责管理唤醒广告（全屏视频、闪屏）的展示、生命周期监听、资源释放与免广告判断。
 */
abstract class BaseRestartSplashController : Application.ActivityLifecycleCallbacks {

    companion object {
        private const val TAG = "BaseRestartSplashController"

        // 应用状态
        private const val STATE_NONE = 0
        /**
         * Set only on a resume that follows a background stop; canShowAd requires this value.
         */
        private const val STATE_RESUMED = 1
        /**
         * Set when a stop happens while the app is not on top or the screen is off.
         */
        private const val STATE_STOPPED = 2

        private const val DEBUG = false

        /**
         * This and the time fields below are companion state, so they are shared by every instance
         * in the process.
         */
        private var appState = STATE_NONE

        // 默认唤醒间隔（秒）
        private var rouseIntervalSeconds = 20L

        // 上一次 Activity 停止时间 (ms)
        private var stopTime: Long = 0L

        // 上一次 Activity 恢复时间 (ms)
        private var resumeTime: Long = 0L

        /**
         * 判断当前应用是否在前台
         */
        fun isCurAppTop(context: Context?): Boolean {
            if (context == null) return false
            val packageName = context.packageName
            val am =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            var taskInfo: List<ActivityManager.RunningTaskInfo>? = null
            try {
                // Asks only for the top task. Any throwable leaves taskInfo null, and the method
                // then returns false.
                taskInfo = am.getRunningTasks(1)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            if (taskInfo != null && taskInfo.size > 0) {
                val runningTaskInfo = taskInfo[0]
                if (runningTaskInfo != null) {
                    val top = runningTaskInfo.topActivity
                    val base: ComponentName? = runningTaskInfo.baseActivity
                    // Both the top and base activity of that task must belong to this package; a
                    // null in either gives false.
                    return top != null && base != null && top.packageName == packageName && base.packageName == packageName
                }
            }
            return false
        }

        /**
         * 免广告状态检查完成后，依次尝试展示全屏视频与闪屏
         */
        private fun onAdFreeChecked(
            controller: BaseRestartSplashController,
            activity: FragmentActivity,
            fullVideoSpaceId: Int,
            splashSpaceId: Int,
            isAdFree: Boolean
        ) {
            // Video is preferred, and splash is tried only if video is refused. Each refused
            // canShowAd call may log its own failure event, so one wake-up can log a video failure
            // and then show a splash.
            if (controller.canShowAd(activity, fullVideoSpaceId)) {
                if (DEBUG) {
                    Toast.makeText(activity, "唤醒视频", Toast.LENGTH_SHORT).show()
                    LogUtils.i(TAG, "唤醒视频")
                }
                controller.showFullVideoAd(activity)
            } else if (controller.canShowAd(activity, splashSpaceId)) {
                if (DEBUG) {
                    Toast.makeText(activity, "唤醒闪屏", Toast.LENGTH_SHORT).show()
                    LogUtils.i(TAG, "唤醒闪屏")
                }
                controller.openSplashActivity(activity)
                // Opening the splash counts as the ad ending, so the next resume of a non-splash
                // fragment activity clears the flag.
                controller.adDismissed = true
            }
        }
    }

    // 唤醒标记，在 onActivityResumed 中检查并重置
    private var pendingRestart: Boolean = false

    // 是否曾在后台停止过（用于决定在 onResume 中是否执行唤醒逻辑）
    private var stoppedFromBackground: Boolean = false

    // 唤醒广告已结束（关闭、出错、播放完成或已打开闪屏）的标记
    private var adDismissed: Boolean = false

    private var powerManager: PowerManager? = null

    // 主 Activity 引用 (用于广告加载上下文获取)
    private var mainActivity: FragmentActivity? = null

    // 全屏视频广告控制器
    private var fullVideoAdController: FullVideoAdController? = null

    // 激励视频广告控制器
    private var rewardVideoAdController: RewardVideoAdController? = null

    // 激励弹窗
    private var freeAdDialog: FreeAdDialog? = null

    /**
     * 判断当前 Activity 是否允许展示广告
     * 会综合考虑免广告配置、唤醒间隔、广告位状态等
     */
    open fun canShowAd(activity: Activity, spaceId: Int): Boolean {
        // Checks run in this order: subclass exclusion, state, global pause, blocked space, then
        // interval. The first failure wins, and only the last three log a failure event for the
        // matching space id.
        if (notShowAd(activity)) return false

        // 仅在"后台 -> 前台"的恢复阶段展示
        if (appState != STATE_RESUMED) return false

        // Space ids are read here only to choose which failure event to log; other space ids fail
        // silently.
        val splashSpaceId = activity.resources.getInteger(R.integer.space_id_wake_up_splash)
        val fullVideoSpaceId =
            activity.resources.getInteger(R.integer.space_id_wake_up_full_screen_video)

        if (AggregateAD.isPause()) {
            if (spaceId == splashSpaceId) UMengEventHelper.onSplashLoadFailed(
                "唤醒闪屏",
                "免广告"
            ) else if (spaceId == fullVideoSpaceId) UMengEventHelper.onFullVideoLoadFailed(
                "唤醒视频",
                "免广告"
            )
            return false
        }

        if (AggregateAD.isShieldingAdvertising(spaceId)) {
            if (spaceId == splashSpaceId) UMengEventHelper.onSplashLoadFailed(
                "唤醒闪屏",
                "广告位被屏蔽"
            ) else if (spaceId == fullVideoSpaceId) UMengEventHelper.onFullVideoLoadFailed(
                "唤醒视频",
                "广告位被屏蔽"
            )
            return false
        }

        // Worked example with the 20 s default: stop at 10 000 ms and resume at 25 000 ms gives 15
        // 000 ≤ 20 000, so the ad is refused. A resume at 31 000 ms gives 21 000 and passes. An
        // exact match is still refused.
        var rouseTimeInterval = AggregateAD.getRouseTimeInterval(spaceId)
        if (rouseTimeInterval <= 0L) {
            rouseTimeInterval = rouseIntervalSeconds * 1000L
        }

        if (resumeTime - stopTime <= rouseTimeInterval) {
            if (spaceId == splashSpaceId) UMengEventHelper.onSplashLoadFailed(
                "唤醒闪屏",
                "未到间隔时间"
            ) else if (spaceId == fullVideoSpaceId) UMengEventHelper.onFullVideoLoadFailed(
                "唤醒视频",
                "未到间隔时间"
            )
            return false
        }
        return true
    }

    /**
     * 初始化管理类
     */
    open fun init(ctx: Context) {
        // Idempotent; it only keeps the first PowerManager. onActivityStopped dereferences it with
        // !!, so init has to come first.
        if (powerManager == null) {
            powerManager = ctx.getSystemService(Context.POWER_SERVICE) as PowerManager
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // 保存主 Activity 引用（必须是 FragmentActivity 才能显示广告）
        if (activity is FragmentActivity && isMainActivity(activity)) {
            // Only the latest created main activity is kept, as a strong reference, until
            // getValidActivity sees it destroyed.
            mainActivity = activity
        }
    }

    override fun onActivityStarted(activity: Activity) { /* no-op */
    }

    override fun onActivityResumed(activity: Activity) {
        // 如果 adDismiss 且当前不是闪屏 Activity，则重置状态
        if (adDismissed && (activity is FragmentActivity) && !isSplashActivity(activity)) {
            adDismissed = false
        }

        // 如果刚从后台恢复，则触发唤醒逻辑
        if (pendingRestart || stoppedFromBackground) {
            // 一次性触发唤醒，防止重复进入
            pendingRestart = false
            // Both flags are cleared before showing, so a second resume without a new background
            // stop takes the else branch.
            stoppedFromBackground = false

            // The state and resume time are set before showWakeUpAds, because canShowAd reads both
            // to pass its state and interval checks.
            appState = STATE_RESUMED
            resumeTime = System.currentTimeMillis()

            (activity as? FragmentActivity)?.let { showWakeUpAds(it) }
        } else {
            // 非后台恢复（例如来自 App 内部的 resume），重置状态
            appState = STATE_NONE
        }
    }

    override fun onActivityPaused(activity: Activity) { /* no-op */
    }

    override fun onActivityStopped(activity: Activity) {
        // Throws if init was never called.
        val isScreenOn = powerManager!!.isScreenOn
        // A stop while this app's task is on top with the screen on counts as in-app navigation. A
        // screen-off stop counts as backgrounding even with the app on top.
        val isTop = isCurAppTop(activity) && isScreenOn
        if (isTop) {
            appState = STATE_NONE
            return
        }

        // App 在后台停止：标记以便下次 resume 时触发唤醒
        appState = STATE_STOPPED
        stopTime = System.currentTimeMillis()
        // Consumed by the next onActivityResumed, which then runs the wake-up path.
        stoppedFromBackground = true
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) { /* no-op */
    }

    override fun onActivityDestroyed(activity: Activity) {
        // 释放与当前 activity 绑定的广告资源，避免内存泄漏
        if (fullVideoAdController?.activity == activity) {
            releaseFullVideoAd()
        }

        if (this.rewardVideoAdController?.activity == activity) {
            releaseRewardVideoAd()
        }
    }

    private fun releaseFullVideoAd() {
        // 释放全屏视频广告控制器
        fullVideoAdController?.let {
            // 销毁Controller本身
            it.onDestroy()
            this.fullVideoAdController = null
        }
    }

    private fun releaseRewardVideoAd() {
        // 释放激励视频广告控制器
        rewardVideoAdController?.let {
            // 销毁Controller本身
            it.onDestroy()
            this.rewardVideoAdController = null
        }
    }


    /**
     * 获取安全的 Activity 上下文，优先返回仍然有效的主 Activity，否则回退到传入的 activity。
     * 该方法集中处理 Activity 销毁检测，避免在多个地方重复判断。
     */
    private fun getValidActivity(activity: FragmentActivity): FragmentActivity {
        // Drops a destroyed main activity, so this and later calls fall back to the activity
        // passed in.
        if (ActivityUtils.assertActivityDestroyed(mainActivity)) {
            LogUtils.e(TAG, "MainActivity未初始化或已经销毁，无法使用MainActivity初始化广告。")
            mainActivity = null
        }
        return mainActivity ?: activity
    }

    /**
     * 创建激励弹窗并保存引用。
     */
    private fun createFreeAdDialog(activity: FragmentActivity): FreeAdDialog {
        val newDialog = FreeAdDialog()
        this.freeAdDialog = newDialog
        return newDialog
    }

    /**
     * 显示唤醒激励弹窗
     */
    private fun showFreeAdDialog(activity: FragmentActivity) {
        if (notShowFreeDialog(activity)) return

        if (AggregateAD.isPause()) {
            UMengEventHelper.onRewardVideoLoadFailed("唤醒弹窗激励视频", "免广告")
            return
        }

        // 弹窗不属于当前 Activity 时，关闭并释放旧 Dialog
        if (freeAdDialog != null && freeAdDialog!!.context !== activity) {
            if (freeAdDialog!!.isShowing()) freeAdDialog!!.dismiss()
            freeAdDialog = null
        }
        val dialog = freeAdDialog ?: createFreeAdDialog(activity)

        // Prevents showing the same dialog fragment twice.
        if (!dialog.isShowing()) {
            val fragmentManager = activity.supportFragmentManager
            dialog.show(fragmentManager, "FreeAdDialog")
        }
    }

    /**
     * 显示全屏视频广告
     * 开始前将 adDismissed 标记重置为 false
     */
    private fun showFullVideoAd(activity: FragmentActivity) {
        adDismissed = false

        val fullVideoSpaceId =
            activity.resources.getInteger(R.integer.space_id_wake_up_full_screen_video)
        // 优先使用仍然有效的主 Activity 加载广告
        val context = getValidActivity(activity)

        // The fallback activity itself may already be destroyed, and then nothing is loaded.
        if (ActivityUtils.assertActivityDestroyed(context)) {
            UMengEventHelper.onRewardVideoLoadFailed("唤醒视频", "Activity已经销毁")
            return
        }
        // A controller bound to another activity is destroyed and nulled, so the elvis below
        // builds a new one on this context's lifecycle.
        if (fullVideoAdController?.activity != context) {
            releaseFullVideoAd()
        }
        val controller = fullVideoAdController ?: RestartSplashFullVideoAdController(
            context,
            context.lifecycle,
            fullVideoSpaceId
        )

        val loadAndShowAd = controller.loadAndShowAd()
        if (loadAndShowAd.isNotEmpty()) {
            UMengEventHelper.onFullVideoLoadFailed("唤醒视频", loadAndShowAd)
        }
        // Stored even when loading failed, so onActivityDestroyed can still release it for its
        // activity.
        fullVideoAdController = controller
        LogUtils.w(TAG, "全屏视频加载")
    }

    /**
     * 检查免广告状态后，尝试展示唤醒全屏视频或闪屏
     */
    private fun showWakeUpAds(activity: FragmentActivity) {
        val splashSpaceId = activity.resources.getInteger(R.integer.space_id_wake_up_splash)
        val fullVideoSpaceId =
            activity.resources.getInteger(R.integer.space_id_wake_up_full_screen_video)
        // The result arrives in a callback. onAdFreeChecked relies on appState and resumeTime,
        // which may have changed by then.
        AdFreeManager.checkAdFreeState { isAdFree ->
            onAdFreeChecked(
                this,
                activity,
                fullVideoSpaceId,
                splashSpaceId,
                isAdFree
            )
        }
    }

    /**
     * 显示激励视频广告
     */
    private fun showRewardVideoAd(activity: FragmentActivity) {
        val context = getValidActivity(activity)
        if (ActivityUtils.assertActivityDestroyed(context)) {
            UMengEventHelper.onRewardVideoLoadFailed("唤醒弹窗激励视频", "Activity已经销毁")
            return
        }
        val rewardVideoSpaceId = context.resources.getInteger(R.integer.space_id_wake_up_reward_video)
        if (rewardVideoAdController?.activity != context) {
            releaseRewardVideoAd()
        }
        val controller = rewardVideoAdController ?: RewardVideoAdController(
            context,
            context.lifecycle,
            rewardVideoSpaceId
        ).setRewardedListener(object : RewardVideoAdController.RewardedListener {
            override fun onReward(adInfo: AdInfo?) {
                // Grants 60 000 ms per minute returned by getFreeMinute; for example, 5 minutes
                // adds 300 000 ms.
                AdFreeManager.addOfflineAdFreeDuration(60000 * activity.getFreeMinute())
            }
        })
        // A non-empty result is logged as the failure reason, following the same convention as the
        // full-screen video.
        val result = controller.loadAndShowAd()
        if (result.isNotEmpty()) {
            UMengEventHelper.onRewardVideoLoadFailed("唤醒弹窗激励视频", result)
        }
        rewardVideoAdController = controller
    }

    // --------------------------
    // 抽象回调（由外部实现）
    // --------------------------

    /**
     * 判断当前 Activity 是否为主页
     */
    abstract fun isMainActivity(activity: Activity): Boolean

    /**
     * 判断当前 Activity 是否为闪屏页
     */
    abstract fun isSplashActivity(activity: Activity): Boolean

    /**
     * 打开闪屏广告
     */
    abstract fun openSplashActivity(activity: Activity)

    /**
     * 判断是否不需要在 Activity 显示广告
     */
    abstract fun notShowAd(activity: Activity): Boolean


    /**
     * 判断在当前的Activity是否不需要显示唤醒激励弹窗
     */
    abstract fun notShowFreeDialog(activity: Activity): Boolean

    /**
     * 全屏广告扩展回调
     */
    inner class RestartSplashFullVideoAdController(
        activity: FragmentActivity,
        lifecycle: Lifecycle,
        spaceId: Int
    ) : FullVideoAdController(activity, lifecycle, spaceId) {
        /**
         * Close, error and finish each run the base handling first and then set the outer
         * adDismissed. onActivityResumed clears the flag again on a later non-splash resume.
         */
        override fun onClickClose(adInfo: AdInfo?) {
            super.onClickClose(adInfo)
            adDismissed = true
        }

        override fun onError(adInfo: AdInfo?, adError: AdError?) {
            super.onError(adInfo, adError)
            adDismissed = true
        }

        override fun onFinish(adInfo: AdInfo?) {
            super.onFinish(adInfo)
            adDismissed = true
        }
    }
}
