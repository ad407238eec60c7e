/*
 * Bottom menu for reading aloud that ties its buttons to the static ReadAloud helpers (timer,
 * previous or next paragraph, stop) and to the host activity's CallBack (chapter list, play
 * toggle). The play icon follows BaseReadAloudService.pause: it is set once when the view is
 * created, then again on every "aloud_state" event. The callback is taken from the activity in
 * onCreateView. initData and initEvent run later, in onFragmentCreated, because both read views
 * through the binding.
 */
package com.lanrolor.fantasyhouse.ui.book.read.config

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.databinding.DialogReadAloudBinding
import com.lanrolor.fantasyhouse.service.BaseReadAloudService
import com.lanrolor.fantasyhouse.service.help.ReadAloud
import com.lanrolor.fantasyhouse.ui.book.read.ReadMenuDialogFragment
import com.lanrolor.fantasyhouse.ui.book.read.VoiceBookTimingConfigDialog
import com.lanrolor.fantasyhouse.utils.observeEvent
import com.lanrolor.fantasyhouse.utils.viewbindingdelegate.viewBindingFragment

class ReadAloudDialog : ReadMenuDialogFragment() {

    /**
     * Built with DialogReadAloudBinding::bind, which needs an inflated view, so it can only be
     * used after onCreateView has returned one.
     */
    private val binding by viewBindingFragment(DialogReadAloudBinding::bind)
    /**
     * Stays null when the host activity does not implement CallBack; the chapter and play buttons
     * then do nothing because of the ?. calls.
     */
    private var callBack: CallBack? = null

    private fun initData() {
        binding.run {

            upPlayState()

            upEngineSummary()
        }
    }

    /**
     * Always returns the local TTS label; no other engine is looked up here.
     */
    private fun getSpeakEngineSummary(): String {
        return getString(R.string.local_tts)
    }

    private fun initEvent() {
        binding.run {
            ivClose.setOnClickListener {
                dismiss()
            }
            tvTiming.setOnClickListener {
                // The value picked in the timing dialog is passed straight to ReadAloud.setTimer
                // along with the context.
                VoiceBookTimingConfigDialog.show(childFragmentManager).listenSelect {
                    ReadAloud.setTimer(requireContext(),it)
                }
            }


            tvChapters.setOnClickListener {
                callBack?.openChapterList()
            }

            ivPlay.setOnClickListener {
                callBack?.onClickReadAloud()
            }

            ivLeft.setOnClickListener {
                ReadAloud.prevParagraph(requireContext())
            }

            ivRight.setOnClickListener {
                ReadAloud.nextParagraph(requireContext())
            }
            tvEngine.setOnClickListener {
            }

            // Shown on parentFragmentManager rather than childFragmentManager, so the speed dialog
            // stays open after this dialog dismisses itself.
            tvSpeed.setOnClickListener {
                ReadingSpeedDialog.show(parentFragmentManager)
                dismiss()
            }

            tvCloseAutoRead.setOnClickListener {
                ReadAloud.stop(requireContext())
                dismiss()
            }
        }
    }

    private fun upEngineSummary() {
        binding.tvEngine.text = resources
            .getString(R.string.speak_engine_format, getSpeakEngineSummary())
    }

    private fun upPlayState() {
        // Not paused shows the stop icon and paused shows the play icon, so the button always
        // offers the opposite of the current state.
        if (!BaseReadAloudService.pause) {
            binding.ivPlay.setImageResource(R.drawable.ic_read_aloud_stop)
        } else {
            binding.ivPlay.setImageResource(R.drawable.ic_read_aloud_play)
        }
    }

    override fun observeLiveBus() {
        // The Int payload is ignored; each event only rereads the pause flag.
        observeEvent<Int>("aloud_state") {
            upPlayState()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // as? gives null instead of throwing when the activity is not a CallBack.
        callBack = activity as? CallBack
        return inflater.inflate(R.layout.dialog_read_aloud, container)
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * Both init steps run after the base setup, when the view and binding exist.
     */
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        initData()
        initEvent()
    }

    interface CallBack {
        fun showMenuBar()
        fun openChapterList()
        fun onClickReadAloud()
        fun finish()
    }
}
