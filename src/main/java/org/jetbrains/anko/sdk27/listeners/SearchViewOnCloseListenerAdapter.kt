/*
 * Adapts a lambda to SearchView.OnCloseListener, returning whatever Boolean the lambda gives.
 */
package org.jetbrains.anko.sdk27.listeners

import android.widget.SearchView

class SearchViewOnCloseListenerAdapter(private val callback: () -> Boolean) : SearchView.OnCloseListener {

    override fun onClose(): Boolean =
        callback.invoke()
}
