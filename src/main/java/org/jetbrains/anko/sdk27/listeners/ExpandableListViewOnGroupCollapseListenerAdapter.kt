/*
 * Adapts a lambda to ExpandableListView.OnGroupCollapseListener, handing it the position of each
 * collapsed group.
 */
package org.jetbrains.anko.sdk27.listeners

import android.widget.ExpandableListView

class ExpandableListViewOnGroupCollapseListenerAdapter(private val callback: (Int) -> Unit) : ExpandableListView.OnGroupCollapseListener {

    override fun onGroupCollapse(groupPosition: Int) {
        callback.invoke(groupPosition)
    }
}
