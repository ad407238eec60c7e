/*
 * Wraps a lambda as AdapterView.OnItemLongClickListener, passing parent, view, position and id
 * straight through and returning the lambda's Boolean as the listener's result.
 */
package org.jetbrains.anko.sdk27.listeners

import android.view.View
import android.widget.AdapterView

class AdapterViewOnItemLongClickListenerAdapter(private val callback: (AdapterView<*>?, View?, Int, Long) -> Boolean) : AdapterView.OnItemLongClickListener {

    override fun onItemLongClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long): Boolean =
        callback.invoke(parent, view, position, id)
}
