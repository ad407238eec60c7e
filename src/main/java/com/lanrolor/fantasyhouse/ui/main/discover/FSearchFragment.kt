/*
 * Shows a web page of book rankings in a WebView and passes book details reported by page script
 * on to the book detail screen. On creation it fetches a script from the view model, then reruns
 * it on page start, on each progress step and on page finish through the custom clients, while
 * link navigation inside the page is blocked. Page script reaches the fragment through an
 * InjectObj registered as INJECT_OBJ, whose callback lands in onResult, which debounces and opens
 * BookInfoActivity. Which URL loads depends on the reading_sex preference, and a reset_web_page
 * event reloads it.
 */
package com.lanrolor.fantasyhouse.ui.main.discover

import android.graphics.Bitmap
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView

import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.base.VMBaseFragment
import com.lanrolor.fantasyhouse.databinding.FragmentFSearchBinding
import com.lanrolor.fantasyhouse.help.javascript.InjectObj
import com.lanrolor.fantasyhouse.ui.book.info.BookInfoActivity
import com.lanrolor.fantasyhouse.utils.DebugUtils
import com.lanrolor.fantasyhouse.utils.getActivity
import com.lanrolor.fantasyhouse.utils.getPrefInt
import com.lanrolor.fantasyhouse.utils.getViewModelOfActivity
import com.lanrolor.fantasyhouse.utils.observeEvent
import com.lanrolor.fantasyhouse.utils.viewbindingdelegate.viewBinding
import com.lanrolor.fantasyhouse.web.browser.BrowserWebChromeClient
import com.lanrolor.fantasyhouse.web.browser.BrowserWebViewClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.jetbrains.anko.startActivity

class FSearchFragment : VMBaseFragment<ThirdWebsiteViewModel>(R.layout.fragment_f_search),
    InjectObj.InjectCallback {

    override val viewModel: ThirdWebsiteViewModel
        get() = getViewModelOfActivity(ThirdWebsiteViewModel::class.java)

    private var injectObj: InjectObj? = null
    private var overrideUrl = false
    private val binding by viewBinding(FragmentFSearchBinding::bind)
    /**
     * Script text from the view model; while it is null, clearElements does nothing.
     */
    private var code: String? = null

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // Fetched before the clients are installed, so it is ready by the first page callback.
        code = viewModel.getJs(App.INSTANCE)
        bindListens()
        binding.browser.apply {
            configuration(getActivity())
            webChromeClient = object : BrowserWebChromeClient(getActivity()) {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // Rerun on each progress step so the script also reaches content that appears
                    // while the page is still loading.
                    clearElements(view)
                }
            }

            webViewClient = object : BrowserWebViewClient(getActivity()) {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // Returning true tells the WebView the host handled the link, so the page
                    // never navigates away; the older String overload below does the same.
                    return true
                }

                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    return true
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    clearElements(view)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)

                    if (isPageOfficialEnd()) {
                        overrideUrl = true
                    }

                    clearElements(view)
                }
            }

            injectObj = InjectObj()
            injectObj?.setCallback(this@FSearchFragment)
            // Exposes injectObj to page JavaScript as the global INJECT_OBJ; the name must match
            // the one removed in onDestroyView.
            addJavascriptInterface(injectObj!!, "INJECT_OBJ")
        }
        loadUrl()
        // Only a true payload reloads; false is ignored.
        observeEvent<Boolean>("reset_web_page") {
            if (it) {
                loadUrl()
            }
        }
    }

    private fun clearElements(view: WebView?) {
        if (code == null) {
            return
        }
        // The result callback is empty, so any value the script returns is dropped.
        view?.evaluateJavascript("javascript:$code") { }
    }

    fun back(): Boolean {
        return binding.browser.back()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.browser.apply {
            removeJavascriptInterface("INJECT_OBJ")
            destroy()
        }
        // Clearing the callback keeps InjectObj from calling back into a fragment whose view is
        // gone.
        injectObj?.setCallback(null)
    }

    private fun loadUrl() {
        // The default of -1 covers an unset preference: 0 and 1 pick the male and female ranking
        // URLs, and any other value leaves the browser without a new load.
        val url = when (getPrefInt("reading_sex", -1)) {
            0 -> "https://m.sm.cn/api/rest?uc_param_str=dnntnwvepffrgibijbprsvdsdichei&method=Novelnew.home&format=html&schema=v2&gender=male&cate=%E5%85%A8%E9%83%A8&rank=rank_hot&chapter_lower_num=&is_high_score=false&is_finish="
            1 -> "https://m.sm.cn/api/rest?uc_param_str=dnntnwvepffrgibijbprsvdsdichei&method=Novelnew.home&format=html&schema=v2&gender=female&cate=%E5%85%A8%E9%83%A8&rank=rank_hot&chapter_lower_num=&is_high_score=false&is_finish="
            else -> null
        }
        url?.let {
            binding.browser.loadUrl(it)
        }
    }


    private fun bindListens() {
    }

    /**
     * Forwarding the lifecycle lets the WebView pause and resume its work along with the fragment.
     */
    override fun onResume() {
        super.onResume()
        binding.browser.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.browser.onPause()
    }



    private var lastOpenSearchTimestamp = 0L

    /**
     * Debounce: calls within 1000 ms of the last accepted one are dropped. For example, after a
     * call accepted at 5000 ms, a call at 5600 ms returns early and one at 6100 ms goes through.
     * The timestamp is set before the blank check, so a result that is later rejected still starts
     * the window.
     */
    override fun onResult(result: InjectObj.SmJsResult) {
        //防抖
        if (SystemClock.elapsedRealtime() - lastOpenSearchTimestamp < 1000) {
            return
        }
        DebugUtils.i("FSearchFragment", "open")
        lastOpenSearchTimestamp = SystemClock.elapsedRealtime()




        // Runs on the main dispatcher because starting an activity belongs on the UI thread; both
        // the name and the author must be non-blank.
        launch(Dispatchers.Main) {
            if (result.bookName.isNullOrBlank() || result.bookAuthor.isNullOrBlank()) {
                return@launch
            }
            // The source value marks this launch as coming from the discover page.
            requireActivity().startActivity<BookInfoActivity>(
                "name" to result.bookName,
                "author" to result.bookAuthor,
                "cover" to result.bookCover,
                "intro" to result.bookIntro,
                "source" to "source_discover",
            )
        }

    }

}
