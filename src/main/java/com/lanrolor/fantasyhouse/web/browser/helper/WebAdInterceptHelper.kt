/*
 * Loads blocked hosts once, in the background, from an asset file when the object is first used,
 * and checks URL hosts against them; lookups made before loading ends see only hosts added so far.
 */
package com.lanrolor.fantasyhouse.web.browser.helper

import android.webkit.WebView
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.utils.str
import org.jetbrains.anko.doAsync
import java.net.URL

object WebAdInterceptHelper {

    internal val ads = mutableSetOf<String>()

    private const val CLEAR_TAGS =
        """
        javascript: (function() {
            
        })();
    """

    init {
        doAsync {
            val input = App.INSTANCE.assets.open("defaultData/host.txt")
            input.str.split("\n").forEach {
                ads.add(it.trim())
            }
        }
    }

    fun clearAdTags(webView: WebView) {
        webView.evaluateJavascript(CLEAR_TAGS, null)
    }

    fun isAd(url: String): Boolean {
        return try {
            // Exact host match only; an unparsable URL yields false.
            ads.contains(URL(url).host)
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }

}
