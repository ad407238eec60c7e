/*
 * Gives every view that a ConstraintLayout Group references the same click listener, or clears it
 * with null.
 */
package com.lanrolor.fantasyhouse.utils

import android.view.View
import androidx.constraintlayout.widget.Group

fun Group.addOnClickListener(listener: View.OnClickListener?) {
    referencedIds.forEach { id ->
        rootView.findViewById<View>(id)?.setOnClickListener(listener)
    }
}
