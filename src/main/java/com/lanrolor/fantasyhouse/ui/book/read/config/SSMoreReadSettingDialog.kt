/*
 * Shows a reader settings dialog with two radio groups, one for the page-turn animation and one
 * for the keep-screen-light level. Each group starts checked from its stored value. Its listener
 * maps the chosen button to an integer resource, persists it, and posts a LiveEventBus event so
 * observers elsewhere can react. Stored values or button ids that match no known option throw a
 * RuntimeException.
 */
package com.lanrolor.fantasyhouse.ui.book.read.config

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.databinding.DialogSsReadSettingBinding
import com.lanrolor.fantasyhouse.help.ReadBookConfig
import com.lanrolor.fantasyhouse.ui.book.read.ReadMenuDialogFragment
import com.lanrolor.fantasyhouse.utils.getPrefString
import com.lanrolor.fantasyhouse.utils.putPrefInt
import com.lanrolor.fantasyhouse.utils.putPrefString
import com.lanrolor.fantasyhouse.utils.viewbindingdelegate.viewBindingFragment
import com.jeremyliao.liveeventbus.LiveEventBus

class SSMoreReadSettingDialog : ReadMenuDialogFragment() {

    private val binding by viewBindingFragment { fragment ->
        DialogSsReadSettingBinding.bind(fragment.requireView())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false returns the inflated view unattached, so the fragment itself adds it to
        // the container.
        return inflater.inflate(
            R.layout.dialog_ss_read_setting,
            container,
            false
        )
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        val context = requireContext()
        // The initial selection is made before the listener below is installed, so opening the
        // dialog neither rewrites preferences nor posts an event.
        binding.rgFlipPage.check(
            when (ReadBookConfig.pageAnim) {
                // A pageAnim of 0 is shown as slide, the same as the slide resource value. Any
                // value that matches none of the three cases throws here.
                0, context.resources.getInteger(R.integer.flip_way_slide) -> R.id.rb_flip_slide
                context.resources.getInteger(R.integer.flip_way_simulation) -> R.id.rb_flip_simulation
                context.resources.getInteger(R.integer.flip_way_scroll) -> R.id.rb_flip_scroll
                else -> throw RuntimeException("unknown id: ${ReadBookConfig.pageAnim}")
            }
        )
        // Maps the checked button back to its resource value. It updates ReadBookConfig in memory
        // and also saves the value under "flipWay".
        binding.rgFlipPage.setOnCheckedChangeListener { _, id ->
            val curPageAnim: Int = when (id) {
                R.id.rb_flip_slide -> context.resources.getInteger(R.integer.flip_way_slide)
                R.id.rb_flip_simulation -> context.resources.getInteger(R.integer.flip_way_simulation)
                R.id.rb_flip_scroll -> context.resources.getInteger(R.integer.flip_way_scroll)
                else -> throw RuntimeException("unknown id: $id")
            }
            ReadBookConfig.pageAnim = curPageAnim
            context.putPrefInt("flipWay", ReadBookConfig.pageAnim)
            // The payload is an empty string, so observers can only use the event name "animPage"
            // as a signal.
            LiveEventBus.get<String>("animPage").post("")
        }
        // The level is stored as a string, and its default is brightness_default converted to a
        // string. Matching below compares strings, so a stored "05" would not equal "5" and would
        // throw.
        val keepLightStr = context.getPrefString(
            "keep_light",
            context.resources.getInteger(R.integer.brightness_default).toString()
        )
        // As with the flip group, the button is checked before its listener exists, so it is not
        // saved again or broadcast.
        binding.rgKeepLight.check(
            when (keepLightStr) {
                context.resources.getInteger(R.integer.brightness_default).toString() -> R.id.rb_brightness_default
                context.resources.getInteger(R.integer.brightness_level1).toString() -> R.id.rb_brightness_1
                context.resources.getInteger(R.integer.brightness_level2).toString() -> R.id.rb_brightness_2
                context.resources.getInteger(R.integer.brightness_level3).toString() -> R.id.rb_brightness_3
                context.resources.getInteger(R.integer.brightness_lighting_on)
                    .toString() -> R.id.rb_brightness_lighting_on
                else -> throw RuntimeException("unknown id: $keepLightStr")
            }
        )
        // Saves the level under "keep_light" as a string, in the same format the code above reads
        // back.
        binding.rgKeepLight.setOnCheckedChangeListener { _, id ->
            val curKeepLight = when (id) {
                R.id.rb_brightness_default -> context.resources.getInteger(R.integer.brightness_default)
                R.id.rb_brightness_1 -> context.resources.getInteger(R.integer.brightness_level1)
                R.id.rb_brightness_2 -> context.resources.getInteger(R.integer.brightness_level2)
                R.id.rb_brightness_3 -> context.resources.getInteger(R.integer.brightness_level3)
                R.id.rb_brightness_lighting_on -> context.resources.getInteger(R.integer.brightness_lighting_on)
                else -> throw RuntimeException("unknown id: $id")
            }
            context.putPrefString("keep_light", curKeepLight.toString())
            // Posts true as a bare change signal, and observers must read the new level from
            // preferences themselves.
            LiveEventBus.get<Boolean>("keep_light").post(true)
        }
    }

}
