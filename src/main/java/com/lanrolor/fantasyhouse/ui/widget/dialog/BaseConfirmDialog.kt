/*
 * Builds a confirm/cancel dialog shell: one layout with a content frame and two buttons, where
 * each button runs its abstract callback and then dismisses. Subclasses put their own views into
 * the frame from onCreate through setContentView.
 */
package com.lanrolor.fantasyhouse.ui.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.base.BaseDialogFragment

abstract class BaseConfirmDialog : BaseDialogFragment() {

    /**
     * Frame that setContentView appends into. It stays null until onCreateView has inflated the
     * layout, and until then adding views does nothing.
     */
    var flContent: ViewGroup? = null
    var tvCancel: TextView? = null
    var tvConfirm: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.dialog_base_confirm, container).apply {
            flContent = findViewById(R.id.fl_content)
            tvCancel = findViewById(R.id.tv_cancel)
            tvConfirm = findViewById(R.id.tv_confirm)
        }
        return root
    }

    /**
     * Marked final so subclasses cannot skip the button wiring. They get onCreate instead, which
     * runs only after both listeners are set.
     */
    final override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        tvCancel?.setOnClickListener {
            cancel()
            dismiss()
        }
        tvConfirm?.setOnClickListener {
            confirm()
            dismiss()
        }
        onCreate(view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, when the dialog window exists. The dialog then spans the full screen
        // width and is only as tall as its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }

    abstract fun onCreate(view: View, savedInstanceState: Bundle?)

    abstract fun cancel()
    abstract fun confirm()

    open fun setContentView(view: View) {
        flContent?.addView(view)
    }


}
