/*
 * Gives each SeekBar.OnSeekBarChangeListener callback an empty default body, so implementers
 * override only the ones they need.
 */
package com.lanrolor.fantasyhouse.ui.widget.seekbar

import android.widget.SeekBar

interface SeekBarChangeListener : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
