/*
 * Wraps a subclass's content in a titled frame. onCreate inflates dialog_base_title_confirm, keeps
 * its content container and title view, and passes the whole layout to the parent's
 * setContentView. This class's own setContentView then adds views into that container. Subclasses
 * must call super.onCreate before setContentView or setTitle, because both use lateinit fields set
 * there.
 */
package com.lanrolor.fantasyhouse.ui.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.utils.dp
import com.lanrolor.fantasyhouse.utils.gone
import com.lanrolor.fantasyhouse.utils.visible

abstract class SSBaseTitleConfirmDialog : BaseConfirmDialog() {

    private lateinit var titleFlContent: ViewGroup
    private lateinit var tvTitle: TextView

    override fun onCreate(view: View, savedInstanceState: Bundle?) {
        // The parent is passed only so the root gets matching layout params; attachToRoot false
        // leaves the attaching to setContentView.
        val titleLayout = LayoutInflater.from(context).inflate(
            R.layout.dialog_base_title_confirm,
            view as ViewGroup,
            false
        )
        titleFlContent = titleLayout.findViewById(R.id.title_fl_content)
        tvTitle = titleLayout.findViewById(R.id.tv_title)
        super.setContentView(titleLayout)
    }

    override fun onStart() {
        super.onStart()
        val sW = resources.displayMetrics.widthPixels
        // Width is the screen's pixel width less 90.dp, and -2 is WRAP_CONTENT, so the height
        // follows the content.
        dialog?.window?.setLayout(sW - 90.dp, -2)
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundResource(R.drawable.bg_dialog)
    }

    override fun setContentView(view: View) {
        titleFlContent.addView(view)
    }

    /**
     * 设置标题
     */
    fun setTitle(title: String?) {
        if (title.isNullOrBlank()) {
            tvTitle.gone()
        } else {
            tvTitle.visible()
            tvTitle.text = title
        }
    }

}
