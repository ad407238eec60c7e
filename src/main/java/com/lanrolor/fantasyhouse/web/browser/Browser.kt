/*
 * A WebView subclass that switches on a fixed set of web settings when built, sends downloads to
 * the host activity, and shares touch handling with scrolling parents. After constructing it,
 * callers call configuration to attach an activity, install the download listener and accept
 * third-party cookies. Touch handling works as a pair: a down event asks parents not to intercept,
 * and a horizontal over-scroll lets them intercept again.
 */
package com.lanrolor.fantasyhouse.web.browser

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import com.lanrolor.fantasyhouse.utils.openUrl
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

@SuppressLint("SetJavaScriptEnabled")
open class Browser : WebView {

    /**
     * Stays null until configuration runs, and handleDownload does nothing while it is null.
     */
    var activity: Activity? = null

    /**
     * All three constructors apply the same list of settings, so a change to one must be made in
     * the other two as well, or views built in code and views inflated from layout XML will behave
     * differently.
     */
    constructor(context: Context) : super(context) {
        //增加 Web Viewport meta 支持
        settings.useWideViewPort = true
        //增加视口适应模式
        settings.loadWithOverviewMode = true
        //启用数据库
        settings.databaseEnabled = true
        //启用本地DOM存储
        settings.domStorageEnabled = true
        //启用js代码执行
        settings.javaScriptEnabled = true
        //允许内容访问
        settings.allowContentAccess = true
        //允许文件访问
        settings.allowFileAccess = true
        //禁用内置缩放控件
        settings.builtInZoomControls = false
        //设置支持缩放
        settings.setSupportZoom(true)
        //隐藏原生的缩放控件
        settings.displayZoomControls = false
        //允许js自动打开窗口
        settings.javaScriptCanOpenWindowsAutomatically = true
        //支持地理位置定位
        settings.setGeolocationEnabled(true)
        //https http 混合模式
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        //增加 Web Viewport meta 支持
        settings.useWideViewPort = true
        //增加视口适应模式
        settings.loadWithOverviewMode = true
        //启用数据库
        settings.databaseEnabled = true
        //启用本地DOM存储
        settings.domStorageEnabled = true
        //启用js代码执行
        settings.javaScriptEnabled = true
        //允许内容访问
        settings.allowContentAccess = true
        //允许文件访问
        settings.allowFileAccess = true
        //禁用内置缩放控件
        settings.builtInZoomControls = false
        //设置支持缩放
        settings.setSupportZoom(true)
        //隐藏原生的缩放控件
        settings.displayZoomControls = false
        //允许js自动打开窗口
        settings.javaScriptCanOpenWindowsAutomatically = true
        //支持地理位置定位
        settings.setGeolocationEnabled(true)
        //https http 混合模式
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }

    constructor(context: Context, attr: AttributeSet, defStyle: Int) : super(
        context,
        attr,
        defStyle
    ) {
        //增加 Web Viewport meta 支持
        settings.useWideViewPort = true
        //增加视口适应模式
        settings.loadWithOverviewMode = true
        //启用数据库
        settings.databaseEnabled = true
        //启用本地DOM存储
        settings.domStorageEnabled = true
        //启用js代码执行
        settings.javaScriptEnabled = true
        //允许内容访问
        settings.allowContentAccess = true
        //允许文件访问
        settings.allowFileAccess = true
        //禁用内置缩放控件
        settings.builtInZoomControls = false
        //设置支持缩放
        settings.setSupportZoom(true)
        //隐藏原生的缩放控件
        settings.displayZoomControls = false
        //允许js自动打开窗口
        settings.javaScriptCanOpenWindowsAutomatically = true
        //支持地理位置定位
        settings.setGeolocationEnabled(true)
        //https http 混合模式
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }

    open fun configuration(activity: Activity?) {

        this.activity = activity

        // The lambda only forwards to handleDownload, so a subclass changes download behaviour by
        // overriding that method, not by replacing the listener.
        setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
            handleDownload(url, userAgent, contentDisposition, mimeType, contentLength)
        }
        // The cookie setting applies only to this view instance, and without it cookies from other
        // origins inside the page are not accepted.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
    }

    open fun handleDownload(
        url: String,
        userAgent: String,
        contentDisposition: String,
        mimeType: String,
        contentLength: Long
    ) {
        // Only the URL is used here; the other download details are passed along so overrides can
        // use them.
        activity?.openUrl(url)
    }

    /**
     * Returns true only when a history step was taken, so a back-press handler can fall back to
     * its default action when it gets false.
     */
    fun back(): Boolean {
        if (canGoBack()) {
            goBack()
            return true
        }
        return false
    }

    fun forward(): Boolean {
        if (canGoForward()) {
            goForward()
            return true
        }
        return false
    }

    /**
     * 横向越界滚动时允许父布局拦截事件
     */
    override fun onOverScrolled(
        scrollX: Int, scrollY: Int, clampedX: Boolean,
        clampedY: Boolean
    ) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        // clampedX is true once the page cannot scroll any further sideways, so a horizontally
        // scrolling parent may then take over the gesture.
        if (clampedX) {
            super.requestDisallowInterceptTouchEvent(false)
        }
    }

    /**
     * touch速度滑动冲突覆写
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            // Claiming every down event keeps parents from taking a gesture while the page can
            // still scroll; onOverScrolled gives up that claim at a horizontal edge.
            super.requestDisallowInterceptTouchEvent(true)
        }
        return super.onTouchEvent(event)
    }

    override fun destroy() {
        // Blanking the page ends the current content before release, and the view leaves its
        // parent before super.destroy because a WebView should not be destroyed while still
        // attached.
        stopLoading()
        loadUrl("about:blank")
        SensorsDataAutoTrackHelper.loadUrl2(this, "about:blank")
        (parent as? ViewGroup)?.removeView(this)
        clearHistory()
        super.destroy()
    }

}
