/*
 * Adapts a lambda to ViewStub.OnInflateListener, passing the stub and the view it inflated into.
 */
package org.jetbrains.anko.sdk27.listeners

import android.view.View
import android.view.ViewStub

class ViewStubOnInflateListenerAdapter(private val callback: (ViewStub?, View?) -> Unit) : ViewStub.OnInflateListener {

    override fun onInflate(stub: ViewStub?, inflated: View?) {
        callback.invoke(stub, inflated)
    }
}
