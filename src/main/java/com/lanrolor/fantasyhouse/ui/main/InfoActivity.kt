/*
 * Builds one block of diagnostic text and shows it in tvInfo. The text holds the stored push
 * token, the saved source versions for types 9 and 10, every ad space, every ad sequence and every
 * AdSdk record, with a dashed separator after each entry.
 */
package com.lanrolor.fantasyhouse.ui.main

import android.os.Bundle
import com.quadalio.core.api.AggregateAD
import com.lanrolor.fantasyhouse.base.BaseActivity
import com.lanrolor.fantasyhouse.databinding.ActivityInfoBinding
import com.lanrolor.fantasyhouse.extend.sdk.AdSdk
import com.lanrolor.fantasyhouse.utils.getPrefLong
import com.lanrolor.fantasyhouse.utils.getPrefString

class InfoActivity : BaseActivity<ActivityInfoBinding>() {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // These lists are read once, when the screen is created, so later changes show only after
        // it is reopened.
        val adSpaces = AggregateAD.getAdSpaces()
        val adssequences = AggregateAD.getAdSequences()
        var info = "umeng push token: " + getPrefString("umentPushToken") + "\n\n"
        info += ";    "
        info +=
            "源版本:" + "type=9, version=" + getPrefLong("current_sources_version_9") + "; type=10, version=" + getPrefLong("current_sources_version_10") + "\n"
        info += "\n\n广告位:" + "\n"
        adSpaces.map {
            info += it.toString() + "\n-----------------------------\n"
        }
        info += "广告序列:" + "\n"
        adssequences.map {
            info += it.toString() + "\n-----------------------------\n"
        }
        info += "错误日志:" + "\n"
        AdSdk.records.map {
            info += it + "\n-----------------------------\n"
        }
        binding.tvInfo.setText(info)
    }

    /**
     * The base class inflates this binding, which provides tvInfo above.
     */
    override fun getViewBinding(): ActivityInfoBinding {
        return ActivityInfoBinding.inflate(layoutInflater)
    }
}
