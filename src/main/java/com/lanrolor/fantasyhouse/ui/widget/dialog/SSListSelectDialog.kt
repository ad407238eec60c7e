/*
 * Shows the parent list-selection dialog at nearly the full screen width. show() packs the title,
 * rows, optional per-row icons and the default index into the arguments Bundle, then adds the
 * dialog under the tag listSelectDialog.
 */
package com.lanrolor.fantasyhouse.ui.widget.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentManager

import com.lanrolor.fantasyhouse.utils.dp

/**
 * 列表选择弹窗
 */
class SSListSelectDialog : ListSelectDialog() {

    override fun onStart() {
        super.onStart()
        val sW = resources.displayMetrics.widthPixels
        // Leaves 40.dp of the screen width unused, a narrower margin than the 90.dp of the titled
        // confirm dialog; -2 keeps the height wrapping the content.
        dialog?.window?.setLayout(sW - 40.dp, -2)
    }

    companion object {

        /**
         * @param fragmentManager FM
         * @param title 标题
         * @param list 显示的列表
         * @param icons 每行显示的图标
         * @param defaultSelected 默认选中
         * @return 返回列表弹窗
         */
        fun show(
            fragmentManager: FragmentManager,
            title: String,
            list: Array<String>,
            icons: IntArray? = null,
            defaultSelected: Int = 0
        ): SSListSelectDialog {
            val dialog = SSListSelectDialog()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putStringArray("list", list)
            bundle.putIntArray("icons", icons)
            bundle.putInt("defaultSelected", defaultSelected)
            dialog.arguments = bundle
            dialog.show(fragmentManager, "listSelectDialog")
            return dialog
        }
    }
}
