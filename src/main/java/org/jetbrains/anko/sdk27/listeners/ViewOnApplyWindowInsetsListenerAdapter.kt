/*
 * Adapts a lambda to View.OnApplyWindowInsetsListener; the WindowInsets the lambda returns,
 * possibly null, becomes the listener's result.
 */
package org.jetbrains.anko.sdk27.listeners

import android.view.View
import android.view.WindowInsets

class ViewOnApplyWindowInsetsListenerAdapter(private val callback: (View?, WindowInsets?) -> WindowInsets?) : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View?, insets: WindowInsets?): WindowInsets? =
        callback.invoke(v, insets)
}
