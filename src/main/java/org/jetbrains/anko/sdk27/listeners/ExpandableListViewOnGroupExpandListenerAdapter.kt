/*
 * Adapts a lambda to ExpandableListView.OnGroupExpandListener, handing it the position of each
 * expanded group.
 */
package org.jetbrains.anko.sdk27.listeners

import android.widget.ExpandableListView

class ExpandableListViewOnGroupExpandListenerAdapter(private val callback: (Int) -> Unit) : ExpandableListView.OnGroupExpandListener {

    override fun onGroupExpand(groupPosition: Int) {
        callback.invoke(groupPosition)
    }
}
