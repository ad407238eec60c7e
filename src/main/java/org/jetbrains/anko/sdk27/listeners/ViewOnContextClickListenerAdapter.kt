/*
 * Adapts a lambda to View.OnContextClickListener, returning the lambda's Boolean for each context
 * click.
 */
package org.jetbrains.anko.sdk27.listeners

import android.view.View

class ViewOnContextClickListenerAdapter(private val callback: (View?) -> Boolean) : View.OnContextClickListener {

    override fun onContextClick(v: View?): Boolean =
        callback.invoke(v)
}
