/*
 * Shows a titled confirmation dialog with a message and forwards its cancel and confirm actions to
 * optional caller callbacks. show() stores the title and message in the fragment arguments.
 * onCreate then inflates the layout, fills in the message and sets the title from those arguments.
 */
package com.lanrolor.fantasyhouse.ui.widget.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.lanrolor.fantasyhouse.R

class TitleConfirmDialog : SSBaseTitleConfirmDialog() {

    private var cancel: (() -> Unit)? = null
    private var confirm: (() -> Unit)? = null

    override fun cancel() {
        cancel?.invoke()
    }

    override fun confirm() {
        confirm?.invoke()
    }

    fun listenCancel(cancel: () -> Unit): TitleConfirmDialog {
        this.cancel = cancel
        return this
    }

    fun listenConfirm(confirm: () -> Unit): TitleConfirmDialog {
        this.confirm = confirm
        return this
    }

    @SuppressLint("InflateParams")
    override fun onCreate(view: View, savedInstanceState: Bundle?) {
        super.onCreate(view, savedInstanceState)
        val view = layoutInflater.inflate(R.layout.dialog_title_confirm, null, false)
        // The message view keeps its layout text when no content argument exists.
        arguments?.getString("content")?.let {
            view?.findViewById<TextView>(R.id.tv_content)?.text = it
        }
        setContentView(view)
        // A missing title argument becomes an empty title.
        setTitle(arguments?.getString("title")?:"")
    }

    companion object {

        fun show(
            fragmentManager: FragmentManager,
            title: String,
            context: String
        ): TitleConfirmDialog {
            // Arguments are set before show(), so they are in place when onCreate runs; listeners
            // can be chained on the returned instance.
            return TitleConfirmDialog().apply {
                val bundle = Bundle()
                bundle.putString("content", context)
                bundle.putString("title", title)
                arguments = bundle
                show(fragmentManager, "titleConfirmDialog")
            }
        }

    }
}
