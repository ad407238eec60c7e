/*
 * Shows a titled confirm dialog with one text field prefilled from the "text" argument. It reports
 * the edited text through the confirm lambda, or a cancel through the cancel lambda; callers set
 * these after show returns.
 */
package com.lanrolor.fantasyhouse.ui.book.toc

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.google.android.material.textfield.TextInputEditText
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.ui.widget.dialog.BaseTitleConfirmDialog

class BookmarkEditDialog : BaseTitleConfirmDialog() {

    companion object {
        /**
         * The text travels in the arguments bundle, so it survives fragment recreation and is read
         * back in onCreate.
         */
        fun show(fragmentManager: FragmentManager, text: String): BookmarkEditDialog {
            val dialog = BookmarkEditDialog()
            val bundle = Bundle()
            bundle.putString("text", text)
            dialog.arguments = bundle
            dialog.show(fragmentManager, "bookmarkEditDialog")
            return dialog
        }
    }
    private lateinit var editText: TextInputEditText

    var confirm: ((text: String) -> Unit)? = null
    var cancel: (() -> Unit)? = null

    override fun cancel() {
        cancel?.invoke()
    }

    override fun confirm() {
        // Reads editText when the user confirms, so onCreate must already have run; a null confirm
        // lambda makes this a no-op.
        confirm?.invoke(editText.text.toString())
    }

    @SuppressLint("InflateParams")
    override fun onCreate(view: View, bundle: Bundle?) {
        super.onCreate(view, bundle)
        setTitle(App.INSTANCE.resources.getString(R.string.edit_bookmark))
        val contents = layoutInflater.inflate(R.layout.dialog_bookmark_edit, null, false)
        editText = contents.findViewById(R.id.et_text)
        setContentView(contents)
        arguments?.getString("text")?.let {  text ->
            editText.setText(text)
            // Places the cursor after the last character; for example, a 5-character text gets
            // selection 5.
            editText.setSelection(text.length)
        }
    }
}
