/*
 * Shows a reading-preference dialog that the user cannot cancel and must answer by tapping one of
 * two images. A tap stores 0 or 1, closes the dialog and passes that value to the callback. The
 * layout is inflated in onCreateView, the click handlers are set in onFragmentCreated, and the
 * window is sized in onStart.
 */
package com.lanrolor.fantasyhouse.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.base.BaseDialogFragment
import com.lanrolor.fantasyhouse.databinding.DialogReadingPreferenceBinding
import com.lanrolor.fantasyhouse.utils.dp
import com.lanrolor.fantasyhouse.utils.viewbindingdelegate.viewBindingFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 0->male,1->female
 */
class ReadingPreferenceDialog : BaseDialogFragment() {
    private val binding by viewBindingFragment<DialogReadingPreferenceBinding>()
    var callback: Callback? = null
    /**
     * -1 means nothing is chosen yet; selected() only runs after a tap has set 0 or 1.
     */
    private var sex = -1
    private fun selected() {
        // The dialog is dismissed before the callback fires, and a null callback simply drops the
        // choice.
        dismiss()
        callback?.onConfirm(sex)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_reading_preference, container, false)
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.ivMan.setOnClickListener {
            sex = 0
            selected()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.ivWoman.setOnClickListener {
            sex = 1
            selected()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // This call and the next leave an image tap as the only way to close the dialog.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
            // The width is the screen width minus 90dp; for example, a 1080px screen at density 3
            // gives 1080 - 270 = 810px, and the height wraps its content.
            window?.setLayout(resources.displayMetrics.widthPixels - 90.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    interface Callback {
        fun onConfirm(sex: Int)
    }
}
