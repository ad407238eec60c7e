/*
 * Adapts a lambda to View.OnCreateContextMenuListener, forwarding the menu being built, the view
 * and its menu info, which may be null.
 */
package org.jetbrains.anko.sdk27.listeners

import android.view.ContextMenu
import android.view.View

class ViewOnCreateContextMenuListenerAdapter(private val callback: (ContextMenu?, View?, ContextMenu.ContextMenuInfo?) -> Unit) : View.OnCreateContextMenuListener {

    override fun onCreateContextMenu(menu: ContextMenu?, v: View?, menuInfo: ContextMenu.ContextMenuInfo?) {
        callback.invoke(menu, v, menuInfo)
    }
}
