/*
 * Shows a confirm dialog with only a body text and no title. show() stores the text under
 * "content", and onCreate inflates the layout and puts that text into tv_content. listenConfirm
 * and listenCancel store callbacks that the confirm() and cancel() overrides invoke, and each
 * returns the dialog so calls can be chained after show().
 */
package com.lanrolor.fantasyhouse.ui.widget.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.lanrolor.fantasyhouse.R

class NoTitleConfirmDialog : BaseConfirmDialog() {

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            context: String
        ): NoTitleConfirmDialog = NoTitleConfirmDialog().apply {
            arguments = Bundle().apply {
                // The parameter named context carries the text shown in the dialog body.
                putString("content", context)
            }
        }.also { instance ->
            instance.show(fragmentManager, "noTitleConfirmDialog")
        }
    }

    private var confirm: (() -> Unit)? = null
    private var cancel: (() -> Unit)? = null

    fun listenCancel(cancel: () -> Unit): NoTitleConfirmDialog {
        this.cancel = cancel
        return this
    }

    fun listenConfirm(confirm: () -> Unit): NoTitleConfirmDialog {
        this.confirm = confirm
        return this
    }

    override fun cancel() {
        cancel?.invoke()
    }

    override fun confirm() {
        confirm?.invoke()
    }

    @SuppressLint("InflateParams")
    override fun onCreate(view: View, savedInstanceState: Bundle?) {
        val dialogView = layoutInflater.inflate(R.layout.dialog_no_title_confirm, null)
        val content = arguments?.getString("content")
        // With no content argument, the layout's own text in tv_content is left as it is.
        content?.let {
            dialogView.findViewById<TextView>(R.id.tv_content)?.text = it
        }
        setContentView(dialogView)
    }

}
