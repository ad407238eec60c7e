/*
 * Reacts to WebView load failures by replacing the page with a bundled error page when the failing
 * request is the main frame, and refuses pages with SSL errors. The plain handlerError covers
 * devices below API 23, while the Api23 variants take the request object and ignore subresource
 * failures.
 */
package com.lanrolor.fantasyhouse.web.browser.helper

import android.annotation.TargetApi
import android.net.http.SslError
import android.os.Build
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class WebErrorHandlerHelper{
    private val errorAppear = "file:///android_asset/web/error.html"

    fun handlerError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        // On API 23 and later this does nothing; there the request-based handlers decide.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (view != null) {
                view.loadUrl(errorAppear)
                SensorsDataAutoTrackHelper.loadUrl2(view, errorAppear)
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    fun handlerErrorApi23(view: WebView?, request: WebResourceRequest?, e: WebResourceError?) {
        if (request != null) {
            request.url.toString()
            request.method
            e?.errorCode
            e?.description.toString()
            // Only main-frame failures swap the page; a failed image or script leaves the current
            // page as it is.
            if (request.isForMainFrame) {
                if (view != null) {
                    view.loadUrl(errorAppear)
                    SensorsDataAutoTrackHelper.loadUrl2(view, errorAppear)
                }
            }

        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    fun handlerHttpErrorApi23(view: WebView?, request: WebResourceRequest?, e: WebResourceResponse?) {
        request?.url.toString()
        e?.statusCode
        e?.reasonPhrase
        if (view != null && view.url == view.url && request != null && request.isForMainFrame) {
            view.loadUrl(errorAppear)
            SensorsDataAutoTrackHelper.loadUrl2(view, errorAppear)
        }
    }

    fun handlerSslError(view: WebView?, handler: SslErrorHandler?, e:SslError?){
        // Cancelling refuses the connection instead of proceeding; no error page is shown, and a
        // null handler means nothing happens.
        handler?.cancel()
    }
}
