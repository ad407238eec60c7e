/*
 * Keeps navigation inside this WebView only for search result URLs of four engines. Any other URL
 * is sent to a new SourceBrowserActivity, passed as the "url" extra.
 */
package com.lanrolor.fantasyhouse.web.browser

import android.app.Activity
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.lanrolor.fantasyhouse.ui.browser.SourceBrowserActivity
import org.jetbrains.anko.startActivity

/**
 * 分支跳转的webview client
 */
open class SpringboardBrowserWebViewClient(val activity: Activity?): BrowserWebViewClient(activity) {

    companion object {
        /**
         * Each pattern must match the whole URL, because isPass uses matches rather than a
         * substring search.
         */
        val baiduRegex = """https://www\.baidu\.com/s\?wd=.*""".toRegex()
        val soRegex = """https://m\.so\.com/index\.php\?q=.*""".toRegex()
        val smRegex = """https://m\.sm\.cn/s\?q=.*""".toRegex()
        val sogouRegex = """https://m\.sogou\.com/web/searchList\.jsp\?s_from=pcsearch&keyword=.*""".toRegex()
    }

    private fun isPass(url: String?): Boolean {
        if (url == null) return false
        return url.matches(baiduRegex) || url.matches(soRegex) || url.matches(smRegex) || url.matches(sogouRegex)
    }

    /**
     * In this overload a null URL counts as not passing, so it also opens SourceBrowserActivity;
     * returning true stops this WebView from loading it.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        val passEnable = isPass(url)
        if (passEnable) {
            return super.shouldOverrideUrlLoading(view, url)
        } else {
            activity?.startActivity<SourceBrowserActivity>("url" to url)
            return true
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val passEnable = isPass(request?.url?.toString())
        if (passEnable) {
            return super.shouldOverrideUrlLoading(view, request)
        } else {
            // Only main-frame navigations open a new activity; non-matching subframe navigations
            // still return true, so they are not loaded here either.
            if (request?.isForMainFrame == true) {
                activity?.startActivity<SourceBrowserActivity>("url" to request.url.toString())
                return true
            }
        }
        return true
    }

}
