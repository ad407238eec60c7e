/*
 * Shows a titled dialog with a single text field and hands the typed text to callbacks supplied by
 * the caller. The companion show() packs the title, hint, initial text, tip and input type into
 * the fragment arguments and shows the dialog. onCreate later reads these values back, inflates
 * the layout and wires up the field. Callbacks are plain fields set through chainable listen
 * methods, so they can be attached to the instance that show() returns. They are read only when
 * the base dialog calls cancel() or confirm(), or when the text changes.
 */
package com.lanrolor.fantasyhouse.ui.widget.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.ui.widget.text.TitleEditText
import com.lanrolor.fantasyhouse.utils.visible

open class TextInputDialog : BaseTitleConfirmDialog() {

    private var cancel: (() -> Unit)? = null
    private var confirm: ((String) -> Unit)? = null
    private lateinit var et: TitleEditText
    private var textChanged: ((String) -> Unit)? = null

    override fun cancel() {
        cancel?.invoke()
    }

    override fun confirm() {
        // Sends the field's text as it is when confirm runs, not a value captured earlier.
        confirm?.invoke(et.text.toString())
    }

    fun listenCancel(cancel: () -> Unit): TextInputDialog {
        this.cancel = cancel
        return this
    }

    fun listenConfirm(confirm: (String) -> Unit): TextInputDialog {
        this.confirm = confirm
        return this
    }

    fun listenTextChanged(textChanged: (String) -> Unit): TextInputDialog {
        this.textChanged = textChanged
        return this
    }

    @SuppressLint("InflateParams")
    override fun onCreate(view: View, savedInstanceState: Bundle?) {
        super.onCreate(view, savedInstanceState)
        // The content view, title and field are all set up only when arguments are present; show()
        // always supplies them.
        arguments?.let {
            val obtainTextArguments = it.getString("title")
            val obtainHintArguments = it.getString("hint")
            val obtainTextArguments2 = it.getString("text")
            val obtainTip = it.getString("tip")
            val inputType = it.getInt("inputType")
            val contentView = layoutInflater.inflate(R.layout.dialog_text_input, null)
            setContentView(contentView)
            setTitle(obtainTextArguments ?: "")
            et = contentView.findViewById(R.id.et_input)
            et.inputType = inputType
            et.hint = obtainHintArguments
            et.setTip(null)
            // A blank prefill is skipped. For the text "abc", the cursor is placed at index 3,
            // which is the end.
            if (!obtainTextArguments2.isNullOrBlank()) {
                et.setText(obtainTextArguments2)
                et.setSelection(obtainTextArguments2.length)
            }
            val ivClose: ImageView = contentView.findViewById(R.id.iv_close)
            ivClose.setOnClickListener {
                // Clearing goes through the same watcher, so it hides this icon, sets the tip to
                // null and sends "" to textChanged.
                et.setText("")
            }

            // The watcher is added after the prefill, so the initial text does not trigger
            // textChanged or update the icon and tip.
            et.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // The icon and tip follow whether the field is empty: any character shows the
                    // icon and sets the tip, and an empty field hides the icon and sets the tip to
                    // null.
                    ivClose.visible(s != null && s.isNotEmpty())
                    textChanged?.invoke(s.toString())
                    if (s != null && s.isNotEmpty()) {
                        et.setTip(obtainTip)
                    } else {
                        et.setTip(null)
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        }
    }

    companion object {

        fun show(
            fragmentManager: FragmentManager,
            title: String = "",
            hint: String = "",
            text: String = "",
            tip: String = "",
            inputType: Int = InputType.TYPE_CLASS_TEXT
        ): TextInputDialog {
            return TextInputDialog().apply {
                val bundle = Bundle()
                bundle.putString("title", title)
                bundle.putString("hint", hint)
                bundle.putString("text", text)
                bundle.putString("tip", tip)
                bundle.putInt("inputType", inputType)
                arguments = bundle
                show(fragmentManager, "textInputDialog")
            }
        }

    }
}
