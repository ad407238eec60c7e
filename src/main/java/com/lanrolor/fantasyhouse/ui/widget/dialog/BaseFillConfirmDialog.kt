/*
 * Keeps the same confirm dialog but inflates a different layout. That layout must still hold
 * fl_content, tv_cancel and tv_confirm, because the inherited listeners and setContentView act
 * only through those three fields.
 */
package com.lanrolor.fantasyhouse.ui.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanrolor.fantasyhouse.R

 abstract class BaseFillConfirmDialog : BaseConfirmDialog() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.dialog_base_confirm_fill, container).apply {
            flContent = findViewById(R.id.fl_content)
            tvCancel = findViewById(R.id.tv_cancel)
            tvConfirm = findViewById(R.id.tv_confirm)
        }
        return root
    }
}
