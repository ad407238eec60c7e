/*
 * onStart shapes each dialog's window, and onFragmentCreated calls observeLiveBus, the hook
 * subclasses override to subscribe to events; the default subscribes to nothing.
 */
package com.lanrolor.fantasyhouse.ui.book.read

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.base.BaseDialogFragment

/** The reader's menu dialogs: a full-width sheet at the bottom that listens to its events once shown. */
abstract class ReadMenuDialogFragment : BaseDialogFragment() {

    override fun onStart() {
        super.onStart()
        // Done in onStart, once the dialog's window exists; with no dialog or window nothing
        // changes.
        dialog?.window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawableResource(R.drawable.bg_bottom_dialog)
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        observeLiveBus()
    }

    open fun observeLiveBus() {}
}
