/*
 * A bottom-sheet dialog for choosing a read-aloud sleep timer in minutes. It first marks the
 * option matching BaseReadAloudService.timeMinute. Picking an option closes the dialog and passes
 * the minutes to the callback stored by listenSelect.
 */
package com.lanrolor.fantasyhouse.ui.book.read

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.base.BaseDialogFragment
import com.lanrolor.fantasyhouse.databinding.DialogVoiceBookTimingConfigBinding
import com.lanrolor.fantasyhouse.service.BaseReadAloudService
import com.lanrolor.fantasyhouse.utils.viewbindingdelegate.viewBindingFragment

/**
 * 有声书定时关闭配置
 */
class VoiceBookTimingConfigDialog : BaseDialogFragment() {

    private val binding by viewBindingFragment(DialogVoiceBookTimingConfigBinding::bind)
    /**
     * Stays null until listenSelect is called. While null, a selection only dismisses the dialog.
     */
    private var listen: ((Int) -> Unit)? = null

    companion object {
        /**
         * Returns the dialog that is already showing, so the caller can attach listenSelect before
         * the user picks an option.
         */
        fun show(fragmentManager: FragmentManager): VoiceBookTimingConfigDialog {
            val dialog = VoiceBookTimingConfigDialog()
            dialog.show(fragmentManager, "voiceBookTimingConfigDialog")
            return dialog
        }
    }

    fun listenSelect(listen: (minute: Int) -> Unit) {
        this.listen = listen
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_voice_book_timing_config, container)
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        view.setBackgroundResource(R.color.transparent)
        
        // 设置当前选中的时间
        val currentMinute = BaseReadAloudService.timeMinute
        // Values not in the list fall back to the last option. For example, a timeMinute of 45
        // checks the ninety-minute button.
        binding.rgTiming.check(
            when (currentMinute) {
                0 -> R.id.rb_close
                15 -> R.id.rb_fifteen_minutes
                30 -> R.id.rb_thirty_minutes
                60 -> R.id.rb_sixty_minutes
                90 -> R.id.rb_ninety_minutes
                else -> R.id.rb_ninety_minutes
            }
        )
        
        // The listener is attached after the initial check, so restoring the current value neither
        // dismisses the dialog nor fires the callback.
        binding.rgTiming.setOnCheckedChangeListener { group, checkedId ->
            dismiss()
            // An unknown id maps to 0, the same as choosing close.
            val minute = when (checkedId) {
                R.id.rb_close -> 0
                R.id.rb_fifteen_minutes -> 15
                R.id.rb_thirty_minutes -> 30
                R.id.rb_sixty_minutes -> 60
                R.id.rb_ninety_minutes -> 90
                else -> 0
            }
            listen?.invoke(minute)
        }
    }

    override fun onStart() {
        super.onStart()
        // Makes the window full width and anchors it to the bottom with the bottom animation and
        // background.
        dialog?.let {
            it.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.window?.setGravity(Gravity.BOTTOM)
            it.window?.setWindowAnimations(R.style.BottomWindowAnim)
            it.window?.setBackgroundDrawableResource(R.drawable.bg_bottom_dialog)
        }
    }

}
