/*
 * Turns the four strings that the page script passes into one SmJsResult and hands it to the
 * callback set last. With no callback set, the result is dropped.
 */
package com.lanrolor.fantasyhouse.help.javascript

import android.webkit.JavascriptInterface

/**
 * The bridge that the Discover page's script reaches as INJECT_OBJ: it hands back the book that
 * was tapped. Calls arrive on the WebView's bridge thread.
 */
class InjectObj {

    private var callback: InjectCallback? = null

    fun setCallback(callback: InjectCallback?) {
        this.callback = callback
    }

    /**
     * Only methods with this annotation are reachable from the page's script. Any argument may
     * arrive as null.
     */
    @JavascriptInterface
    fun onSmResult(bookName: String?, bookAuthor: String?, bookCover: String?, bookIntro: String?) {
        callback?.onResult(SmJsResult(bookName, bookAuthor, bookCover, bookIntro))
    }

    data class SmJsResult(
        val bookName: String?,
        val bookAuthor: String?,
        val bookCover: String?,
        val bookIntro: String?
    )

    interface InjectCallback {
        fun onResult(result: SmJsResult)
    }
}
