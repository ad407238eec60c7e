/*
 * A WebViewClient that runs the default handling for each error kind and then passes the error to
 * a WebErrorHandlerHelper, and sends navigation decisions to a WebInterceptHelper. It also keeps a
 * flag, read through isPageOfficialEnd, that onPageStarted sets and that every
 * shouldOverrideUrlLoading call clears.
 */
package com.lanrolor.fantasyhouse.web.browser

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lanrolor.fantasyhouse.web.browser.helper.WebErrorHandlerHelper
import com.lanrolor.fantasyhouse.web.browser.helper.WebInterceptHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * 封装webviewClient
 */
open class BrowserWebViewClient(activity: Activity?) : WebViewClient(),
    CoroutineScope by MainScope() {

    private val webInterceptHelper: WebInterceptHelper = WebInterceptHelper(activity)

    private val webErrorHandlerHelper: WebErrorHandlerHelper = WebErrorHandlerHelper()

    /**
     * True from onPageStarted until the next URL override check. It starts false, so it reads
     * false before any page has started.
     */
    private var isPageOfficialEnd = false

    fun isPageOfficialEnd() = isPageOfficialEnd

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        isPageOfficialEnd = true
        super.onPageStarted(view, url, favicon)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        // This overload carries the failing request and is the API 23 form; the code-based
        // overload further down takes the older form.
        webErrorHandlerHelper.handlerErrorApi23(view, request, error)
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        webErrorHandlerHelper.handlerHttpErrorApi23(view, request, errorResponse)
    }

    //处理https请求
    @SuppressLint("WebViewClientOnReceivedSslError")
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        super.onReceivedSslError(view, handler, error)
        webErrorHandlerHelper.handlerSslError(view, handler, error)
    }

    /**
     * Both overloads reset the flag. Older WebView versions call this String form and API 24 and
     * later call the request form, so either path clears it.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        isPageOfficialEnd = false
        return webInterceptHelper.shouldOverrideUrlLoading(view, url)
    }

    /**
     * 加载错误时回调
     */
    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        webErrorHandlerHelper.handlerError(view, errorCode, description, failingUrl)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        isPageOfficialEnd = false
        // The helper's boolean decides the outcome: false lets the WebView load the URL itself,
        // and true leaves the URL to the app.
        return webInterceptHelper.shouldOverrideUrlLoadingApi24(view, request)
    }

}
