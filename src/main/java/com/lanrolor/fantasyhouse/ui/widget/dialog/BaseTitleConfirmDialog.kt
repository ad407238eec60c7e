/*
 * Adds a title row above the content. onCreate places a title layout in the base content frame,
 * and setContentView is redirected into that layout's inner frame, so subclass content lands below
 * the title.
 */
package com.lanrolor.fantasyhouse.ui.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.utils.gone
import com.lanrolor.fantasyhouse.utils.visible

 abstract class BaseTitleConfirmDialog : BaseConfirmDialog() {

    private var titleFlContent: ViewGroup? = null
    private var tvTitle: TextView? = null

    override fun onCreate(view: View, savedInstanceState: Bundle?) {
        // Inflated with attachToRoot false, then added through super.setContentView so it goes
        // into the base frame.
        val titleView = LayoutInflater.from(context).inflate(R.layout.dialog_base_title_confirm, view as ViewGroup, false).apply {
            this@BaseTitleConfirmDialog.titleFlContent = findViewById(R.id.title_fl_content)
            this@BaseTitleConfirmDialog.tvTitle = findViewById(R.id.tv_title)
        }
        super.setContentView(titleView)
    }

    /**
     * Until onCreate has run, titleFlContent is null and the view is dropped, so subclasses
     * overriding onCreate must call super first.
     */
    override fun setContentView(view: View) {
        titleFlContent?.addView(view)
    }

    fun setTitle(title: String?) {
        // A null or blank title hides the row, e.g. " " hides it and "Rename" shows it.
        if (title.isNullOrBlank()) {
            tvTitle?.gone()
        } else {
            tvTitle?.visible()
            tvTitle?.text = title
        }
    }

}
