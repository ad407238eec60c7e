/*
 * Inflates its own layout into itself and wires the minus and plus buttons to the seek bar's
 * progress. The change listener sets the value text on every change, whether it comes from touch
 * or from the buttons.
 */
package com.lanrolor.fantasyhouse.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.SeekBar
import com.lanrolor.fantasyhouse.databinding.ViewDetailSeekBarBinding

/**
 * Seek bar with a title, its value, and buttons that step it down and up by one.
 */
class DetailSeekBar(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * A SeekBar holds one change listener, so setting another on binding.seekBar replaces the one
     * that updates tvSeekValue.
     */
    val binding = ViewDetailSeekBarBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // ProgressBar clamps progress to its range, so a press at either end changes nothing.
        binding.ivSeekReduce.setOnClickListener { binding.seekBar.progress-- }
        binding.ivSeekPlus.setOnClickListener { binding.seekBar.progress++ }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.tvSeekValue.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }
}
