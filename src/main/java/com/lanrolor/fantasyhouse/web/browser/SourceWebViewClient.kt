/*
 * Turns a loaded page's URL into a book intro URL and finds a book source to bind to it. Rewrite
 * rules come from a bundled JSON asset, which is parsed once on first use into UrlRule entries
 * keyed by host. When a page officially finishes loading, a coroutine runs trans on its URL and
 * sniffs book sources for the result. It then reports the highest-weight source, or none, to the
 * Callback on the main dispatcher. Starting a new page cancels that coroutine and reports the page
 * as unbound, so a late result from the old page is not delivered.
 */
package com.lanrolor.fantasyhouse.web.browser

import android.app.Activity
import android.graphics.Bitmap
import android.webkit.WebView
import com.jalvabex.baselib.utils.UrlUtils
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.data.entities.BookSource
import com.lanrolor.fantasyhouse.help.coroutine.Coroutine
import com.lanrolor.fantasyhouse.model.analyzeRule.UrlSniffing
import com.lanrolor.fantasyhouse.utils.DebugUtils
import com.lanrolor.fantasyhouse.utils.str
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray

/**
 * 书源使用到的webview client
 */
open class SourceWebViewClient(activity: Activity?, private val callBack: Callback?): BrowserWebViewClient(activity) {

    /**
     * Held so that onPageStarted can cancel a sniff that is still running for the previous page.
     */
    private var job: Coroutine<Unit>? = null
    private val urlSniffing: UrlSniffing = UrlSniffing()

    /**
     * One rewrite: pattern is a regex searched in the URL path after protocol and host, and
     * destPattern is the target without protocol, where $1, $2 and so on take the pattern's
     * capture groups.
     */
    class Rule {
        var pattern = ""
        var destPattern = ""
    }

    /**
     * Rules for one host; getRules selects by host only, and pcHost is read but not used in this
     * class.
     */
    class UrlRule {
        var pcHost = ""
        var host = ""
        var list: MutableList<Rule>? = null
    }

    interface Callback {
        fun onUnBindUrl(url: String?)

        fun onBindUrl(url: String?, bookSource: BookSource)
    }

    /**
     * Built on first access and then reused; org.json getString, getJSONObject and getJSONArray
     * throw if an entry lacks bookIntroUrlTrans, pcHost, host, rules, pattern or dest_pattern, so
     * a malformed asset makes the first trans call fail.
     */
    private val urlList: List<UrlRule> by lazy {
        val string = App.INSTANCE.assets.open("defaultSource/defaultSource.json").str
        val jRoot = JSONArray(string)

        val list = ArrayList<UrlRule>()
        for (i in 0 until jRoot.length()) {
            val jObj = jRoot.getJSONObject(i).getJSONObject("bookIntroUrlTrans")
            val rule = UrlRule()
            rule.pcHost = jObj.getString("pcHost")
            rule.host = jObj.getString("host")
            rule.list = ArrayList()
            val jRules = jObj.getJSONArray("rules")
            for (j in 0 until jRules.length()) {
                jRules.getJSONObject(j)?.let {
                    val ruleItem = Rule()
                    ruleItem.pattern = it.getString("pattern")
                    ruleItem.destPattern = it.getString("dest_pattern")
                    rule.list?.add(ruleItem)
                }
            }
            list.add(rule)
        }
        list
    }

    /**
     * Uses only the first match; it adds each non-null capture group in order and returns true
     * only when the pattern defines at least one group, so a pattern without groups never yields
     * contents.
     */
    private fun doMatcher(content: String, re: String, list: MutableList<String>): Boolean {
        val matcher = Pattern.compile(re).matcher(content)
        if (matcher.find()) {
            val cnt = matcher.groupCount()
            if (cnt > 0) {
                for (x in 1..cnt) {
                    matcher.group(x)?.let { list.add(it) }
                }
                return true
            }
        }
        return false
    }

    private fun getMatchContents(path: String, rule: Rule): List<String> {
        val list = ArrayList<String>()
        doMatcher(path, rule.pattern, list)
        return list
    }

    /**
     * A blank host yields an empty list; otherwise the last UrlRule whose host equals it wins, and
     * null means the asset has no entry for that host.
     */
    private fun getRules(host: String): List<Rule>? {
        if (host.isBlank()) return emptyList<Rule>()
        var matchRules: List<Rule>? = null
        for (rule in urlList) {
            if (rule.host == host) matchRules = rule.list
        }
        return matchRules
    }

    /**
     * 转换分析当前链接的类型或目标链接
     */
    fun trans(url: String): String? {
        if (url.isBlank()) {
            return null
        }
        val host = UrlUtils.getHost(url)
        if (host.isBlank()) {
            return null
        }
        val protocol = UrlUtils.getProtocol(url) //需要的协议
        if (protocol.isBlank()) {
            return null
        }
        val urlRules = getRules(host)
        if (urlRules.isNullOrEmpty()) {
            return null
        }
        val checkUrl: String = url.replaceFirst("$protocol://${host}", "")
        // Rules are tried in file order, and the first result with every placeholder filled is
        // returned.
        urlRules.forEach { rule ->
            val matchs = getMatchContents(checkUrl, rule)
            if (matchs.isNotEmpty()) {
                var result = "$protocol://${rule.destPattern}"
                matchs.forEachIndexed { index, content ->
                    result = result.replaceFirst("$${index + 1}", content)
                }
                // 仍有未替换的占位符则尝试下一条规则
                val isGotIt = !Regex("""\$[0-9]""").containsMatchIn(result)
                if (isGotIt) return result
            }
        }
        return null
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        val curJob = job
        // Cancelling before notifying keeps the old page's sniff from calling onBindUrl after the
        // callback has been told the new URL is unbound.
        if (curJob != null && curJob.isActive) curJob.cancel()
        callBack?.onUnBindUrl(url)
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Nothing is sniffed until the base class reports the page as officially ended.
        if (isPageOfficialEnd()) {
            job = Coroutine.async {
                var bookUrl = url ?: ""
                val transUrl = trans(bookUrl)
                DebugUtils.i("SourceWebViewClient", "$url -> $transUrl")
                var bindSourceList: List<BookSource>? = null
                // When trans returns null, the original URL is kept and the list stays null, so
                // onUnBindUrl receives the page URL.
                if (transUrl != null) {
                    bookUrl = transUrl
                    if (transUrl.isNotEmpty() && transUrl.isNotBlank()) {
                        bindSourceList = urlSniffing.sniffingOfDirect(bookUrl)
                    }
                }
                // Highest weight comes first, and element 0 is the source bound below.
                bindSourceList = bindSourceList?.sortedByDescending { it.weight } //降序
                // Callbacks are delivered on the main dispatcher.
                launch(Dispatchers.Main) {
                    if (bindSourceList.isNullOrEmpty()) {
                        callBack?.onUnBindUrl(bookUrl)
                    } else {
                        val bindSource = bindSourceList[0]
                        callBack?.onBindUrl(bookUrl, bindSource)
                    }
                }.start()
            }
        }
    }

}
