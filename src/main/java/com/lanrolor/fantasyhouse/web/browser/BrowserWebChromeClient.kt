/*
 * A WebChromeClient that passes file-chooser requests to a WebFileChooseHelper and passes activity
 * results back to it, so the host activity must forward onActivityResult here or the page's file
 * callback is never answered.
 */
package com.lanrolor.fantasyhouse.web.browser

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.lanrolor.fantasyhouse.web.browser.helper.WebFileChooseHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * 封装webChromeClient
 */
open class BrowserWebChromeClient(val activity: Activity?) : WebChromeClient(),
    CoroutineScope by MainScope() {

    private val mWebFileChooseHelper = WebFileChooseHelper(activity)

    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        mWebFileChooseHelper.onFileChooseResult(requestCode, resultCode, intent)
    }

    override fun onShowFileChooser(
        view: WebView?,
        callback: ValueCallback<Array<Uri>>?,
        params: FileChooserParams?
    ): Boolean {
        // Returns the helper's answer; returning true tells the WebView that the callback will be
        // invoked later.
        return mWebFileChooseHelper.onShowFileChooser(view, callback, params)
    }

}
