/*
 * Adapts a Kotlin lambda to ActionMenuView.OnMenuItemClickListener, forwarding the clicked item
 * and returning the lambda's Boolean unchanged.
 */
package org.jetbrains.anko.sdk27.listeners

import android.view.MenuItem
import android.widget.ActionMenuView

class ActionMenuViewOnMenuItemClickListenerAdapter(private val callback: (MenuItem?) -> Boolean) : ActionMenuView.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem?): Boolean =
        callback.invoke(item)
}
