/*
 * Shows a bottom dialog with a seek bar that sets the text-to-speech speech rate. The bar starts
 * at the stored AppConfig.ttsSpeechRate, and the new value is saved only when the user releases
 * the bar. It is then passed to ReadAloud, and speech is restarted unless the read-aloud service
 * is paused. Opening and dismissing the dialog also raise and lower the host activity's
 * bottomDialog counter.
 */
package com.lanrolor.fantasyhouse.ui.book.read.config

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.databinding.DialogReadingSpeedBinding
import com.lanrolor.fantasyhouse.help.AppConfig
import com.lanrolor.fantasyhouse.service.BaseReadAloudService
import com.lanrolor.fantasyhouse.service.help.ReadAloud
import com.lanrolor.fantasyhouse.ui.book.read.ReadBookActivity
import com.lanrolor.fantasyhouse.ui.book.read.ReadMenuDialogFragment
import com.lanrolor.fantasyhouse.ui.widget.seekbar.ASeekBar
import com.lanrolor.fantasyhouse.utils.viewbindingdelegate.viewBindingFragment

class ReadingSpeedDialog : ReadMenuDialogFragment() {

    /**
     * Binds to requireView(), so it can only be used once onCreateView has returned a view, which
     * is why it is first touched from onFragmentCreated.
     */
    private val binding by viewBindingFragment { fragment ->
        DialogReadingSpeedBinding.bind(fragment.requireView())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Count open bottom dialogs on the reading activity
        (activity as ReadBookActivity).bottomDialog++
        return inflater.inflate(R.layout.dialog_reading_speed, container)
    }

    /**
     * Balances the increment in onCreateView. The cast throws if the host activity is not a
     * ReadBookActivity.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as ReadBookActivity).bottomDialog--
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        initViews()
        bindEvent()
    }

    private fun initViews() {
        // Starts the bar at the stored rate, so it opens showing the current setting.
        binding.asbSpeed.progress = AppConfig.ttsSpeechRate
    }

    private fun bindEvent() {
        binding.run {
            ivClose.setOnClickListener {
                dismiss()
            }
            asbSpeed.listener = object : ASeekBar.OnProgressChangeListener {
                // Only the release is handled, because onProgress is empty. Dragging therefore
                // neither saves nor restarts speech until the finger lifts.
                override fun onStop(progress: Int) {
                    AppConfig.ttsSpeechRate = progress
                    upTtsSpeechRate()
                }

                override fun onProgress(progress: Int) {}

                override fun onStart(progress: Int) {}
            }
        }
    }

    /**
     * Always pushes the new rate to ReadAloud. When BaseReadAloudService.pause is true it returns
     * at that point, so paused playback stays paused. Otherwise it pauses and then resumes, in
     * that order, so the reading restarts after the new rate is set.
     */
    private fun upTtsSpeechRate() {
        ReadAloud.upTtsSpeechRate(requireContext())
        if (BaseReadAloudService.pause) {
            return
        }
        ReadAloud.pause(requireContext())
        ReadAloud.resume(requireContext())
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            // Uses a fixed tag, so every instance is added to the fragment manager under the same
            // name.
            ReadingSpeedDialog().show(fragmentManager, "readingSpeedDialog")
        }
    }

}
