/*
 * Shows a web search page inside a WebView for a query taken first from the fragment arguments and
 * later from "searchQuery" events. reset turns the query into a search URL and loads it. The
 * custom web view client drives the progress bar and keeps some URLs from loading. The lifecycle
 * callbacks pass pause, resume and destroy on to the WebView. The host activity sends key presses
 * through onKeyDown, where Back steps back through the browser.
 */
package com.lanrolor.fantasyhouse.ui.book.search

import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.core.content.res.ResourcesCompat
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.base.BaseFragment
import com.lanrolor.fantasyhouse.databinding.FragmentBookSourceAboutBinding
import com.lanrolor.fantasyhouse.help.AppConfig
import com.lanrolor.fantasyhouse.utils.DebugUtils
import com.lanrolor.fantasyhouse.utils.observeEvent
import com.lanrolor.fantasyhouse.utils.viewbindingdelegate.viewBindingFragment
import com.lanrolor.fantasyhouse.web.browser.BrowserWebChromeClient
import com.lanrolor.fantasyhouse.web.browser.SpringboardBrowserWebViewClient
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * Implements SearchResultActivity.OnKeyDownCallback so the host activity can hand key events to
 * this fragment.
 */
class SearchAboutFragment: BaseFragment(R.layout.fragment_book_source_about), SearchResultActivity.OnKeyDownCallback {
    private val binding by viewBindingFragment(FragmentBookSourceAboutBinding::bind)

    companion object {
        // The query is stored under the "query" key, which onFragmentCreated reads back for the
        // first load.
        fun newInstance(query: String): SearchAboutFragment {
            val fragment = SearchAboutFragment()
            val bundle = Bundle()
            bundle.putString("query", query)
            fragment.arguments = bundle

            return fragment
        }
    }

    /**
     * Returning true for these URLs from shouldOverrideUrlLoading stops the WebView from loading
     * them, e.g. any URL containing "transcode.cn" or starting with "about:blank".
     */
    private fun isSmor360SearchEngineOverrideUrl(url: String?): Boolean {
        return url != null && (url.contains("transcode.cn") || url.startsWith("about:blank"))
    }

    private fun reset(query: String?) {
        query?.let {

            // Only 2, 3 and 4 pick their own templates. Every other value falls through to the 360
            // template, so a setting of 1 or 0 gives e360_query and a setting of 3 gives
            // shenma_query.
            val searchEngine = when (AppConfig.aboutSearchEngine) {
                2 -> {
                    // 百度
                    R.string.baidu_query
                }
                3 -> {
                    // 神马
                    R.string.shenma_query
                }
                4 -> {
                    // 搜狗
                    R.string.sougou_query
                }
                else -> {
                    // 360
                    R.string.e360_query
                }
            }

            //binding may be gone. so it's better to wrap it with try-catch
            try {
                binding.browser.let { browser ->
                    val url = App.INSTANCE.resources.getString(searchEngine, query)
                    browser.loadUrl(url)
                    SensorsDataAutoTrackHelper.loadUrl2(browser, url)
                }
            } catch (e: Throwable) {
                DebugUtils.error(RuntimeException("Reset方法获取binding异常", e))
            }
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.webProgress.setColor(ResourcesCompat.getColor(resources, R.color.accent, null))
        binding.browser.configuration(activity)
        binding.browser.webViewClient = object : SpringboardBrowserWebViewClient(activity) {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.webProgress.show()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // A finished callback alone does not hide the bar; it stays visible until
                // isPageOfficialEnd() reports true.
                if (isPageOfficialEnd()) {
                    binding.webProgress.hide()
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // The parent client's decision comes first, and the URL filter applies only when
                // the parent lets the load proceed.
                val shouldOverrideUrlLoading = super.shouldOverrideUrlLoading(view, url)
                if (shouldOverrideUrlLoading) {
                    return shouldOverrideUrlLoading
                }
                return isSmor360SearchEngineOverrideUrl(url)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                val shouldOverrideUrlLoading = super.shouldOverrideUrlLoading(view, request)
                if (shouldOverrideUrlLoading) {
                    return shouldOverrideUrlLoading
                }
                // If request is null, request?.url is null and toString() yields the text "null",
                // which matches neither pattern, so the result is false.
                return isSmor360SearchEngineOverrideUrl(request?.url.toString())
            }
        }
        binding.browser.webChromeClient = BrowserWebChromeClient(activity)
        // The initial page comes from the arguments, and later queries arrive through the event
        // below, each one reloading the page.
        arguments?.getString("query")?.let {
            reset(it)
        }
        observeEvent<String>("searchQuery") { query ->
            reset(query)
        }
    }

    override fun onPause() {
        super.onPause()
        binding.browser.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.browser.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The WebView is released together with the view, so it must not be used after
        // onDestroyView.
        binding.browser.destroy()
    }

    override fun onKeyDown(event: Int, e: KeyEvent?): Boolean {
        // Only Back is handled, and the result of browser.back() tells the activity whether the
        // key was consumed. Other keys, or a failure to reach the binding, return false.
        if (event == KeyEvent.KEYCODE_BACK) {
            try {
                binding.browser.let {
                    return it.back()
                }
            } catch (e: Throwable) {
                DebugUtils.error(RuntimeException("返回键按下获取binding异常", e))
            }
        }
        return false
    }
}
