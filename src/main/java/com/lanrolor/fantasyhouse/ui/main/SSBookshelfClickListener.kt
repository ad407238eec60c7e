/*
 * Wraps a lambda that takes the clicked view so it can be set as a view's click listener.
 */
package com.lanrolor.fantasyhouse.ui.main

import android.view.View

class SSBookshelfClickListener(
    private val clickAction: (View) -> Unit
) : View.OnClickListener {
    override fun onClick(view: View){
        clickAction(view)
    }
}
