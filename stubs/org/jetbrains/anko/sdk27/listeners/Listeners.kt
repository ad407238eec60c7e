// Stand-in for Anko's sdk27 listeners (not served): the onClick extension over the adapter in the tree.
package org.jetbrains.anko.sdk27.listeners

import android.view.View

fun View.onClick(l: (v: View?) -> Unit) = setOnClickListener(ViewOnClickListenerAdapter(l))
