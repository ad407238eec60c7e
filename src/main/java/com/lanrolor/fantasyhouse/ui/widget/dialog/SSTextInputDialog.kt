/*
 * Titled confirm dialog holding one text field. show() stores the title, hint, prefilled text and
 * input type in the arguments, and onCreate reads them back, inflates the input layout into the
 * title frame and sets up the field. Callers chain listenConfirm and listenCancel on the returned
 * dialog, and confirm hands the field's current text to the confirm listener.
 */
package com.lanrolor.fantasyhouse.ui.widget.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentManager

import com.lanrolor.fantasyhouse.R

class SSTextInputDialog : SSBaseTitleConfirmDialog() {

    private lateinit var et: EditText

    /**
     * These listeners are set only through the listen methods; if one is missing, confirm or
     * cancel does nothing.
     */
    private var confirm: ((content: String) -> Unit)? = null
    private var cancel: (() -> Unit)? = null

    override fun cancel() {
        cancel?.invoke()
    }

    override fun confirm() {
        confirm?.invoke(et.text.toString())
    }

    fun listenCancel(cancel: () -> Unit) : SSTextInputDialog{
        this.cancel = cancel
        return this
    }

    fun listenConfirm(confirm: (content: String) -> Unit) : SSTextInputDialog{
        this.confirm = confirm
        return this
    }

    @SuppressLint("InflateParams")
    override fun onCreate(view: View, savedInstanceState: Bundle?) {
        // Must come first, because it creates the title frame that setContentView and setTitle
        // below rely on.
        super.onCreate(view, savedInstanceState)
        val arguments = getArguments()
        if(arguments != null){
            val title = arguments.getString("title")
            val hint =arguments.getString("hint")
            val text =arguments.getString("text")
            val inputType = arguments.getInt("inputType")
            val containerView = layoutInflater.inflate(
                R.layout.dialog_ss_text_input,
                null, false
            )
            setContentView(containerView)

            // A null title becomes empty, which setTitle treats as blank, so it hides the title
            // view.
            setTitle(title?:"")

            et = containerView.findViewById(R.id.et_input)
            et.setInputType(inputType)
            et.hint = hint
            if(!text.isNullOrBlank()){
                et.setText(text)
                // Places the cursor after the prefilled text; for example, "abc" puts it at index
                // 3.
                et.setSelection(text.length)
            }
        }
    }

    companion object{
        fun show(
            fragmentManager: FragmentManager,
            title : String = "",
            hint : String = "",
            text : String = "",
            tip : String = "",
            inputType: Int = InputType.TYPE_CLASS_TEXT
        ): SSTextInputDialog {
            val dialog = SSTextInputDialog()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("hint", hint)
            bundle.putString("text", text)
            bundle.putString("tip", tip)
            bundle.putInt("inputType", inputType)
            dialog.arguments = bundle
            dialog.show(fragmentManager, "textInputDialog")
            return dialog
        }
    }
}
