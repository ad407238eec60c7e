/*
 * Adapts a lambda to View.OnLongClickListener, returning the lambda's Boolean for each long click.
 */
package org.jetbrains.anko.sdk27.listeners

import android.view.View

class ViewOnLongClickListenerAdapter(private val callback: (View?) -> Boolean) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean =
        callback.invoke(v)
}
