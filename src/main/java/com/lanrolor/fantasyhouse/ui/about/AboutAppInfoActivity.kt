/*
 * Shows a diagnostic text screen with app version, channel, the region-blocking flag, ad-free
 * deadline and remaining minutes, and optionally blocked-city data. showInfo rebuilds a list of
 * text chunks, and refreshInfo joins them into the text view. The handler redraws right away and
 * then every 10 seconds until onDestroy clears it. Menu actions flip the city-data flag or cancel
 * ad-free time, then call showInfo again.
 */
package com.lanrolor.fantasyhouse.ui.about

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Menu
import android.view.MenuItem
import com.jalvabex.common.location.isolate.LocationIsolateManager
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.base.BaseActivity
import com.lanrolor.fantasyhouse.databinding.ActivityAboutAppInfoBinding
import com.lanrolor.fantasyhouse.utils.AdFreeManager
import com.lanrolor.fantasyhouse.utils.getChannel
import com.lanrolor.fantasyhouse.utils.getVersionCode
import com.lanrolor.fantasyhouse.utils.getVersionName
import java.text.DecimalFormat

class AboutAppInfoActivity : BaseActivity<ActivityAboutAppInfoBinding>() {


    /**
     * Flipped by the menu item; showInfo reads it to decide whether to append the city chunk.
     */
    private var isShowIsolateData = false

    // Redraws the collected info and reschedules itself every 10 seconds
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        // Any message triggers a redraw and queues another one, so the loop keeps running until
        // onDestroy removes all queued messages.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            refreshInfo()
            sendEmptyMessageDelayed(0, 10000)
        }
    }

    /**
     * Chunks are drawn in insertion order; each chunk after the first starts with its own newline.
     */
    private var list: MutableList<String> = arrayListOf()

    /**
     * Joins the chunks with no separator, so the line breaks come only from the chunks themselves.
     */
    private fun refreshInfo() {
        val buffer = StringBuffer()
        for (string in list) {
            buffer.append(string)
        }
        binding.tvInformation.text = buffer.toString()
    }

    private fun showInfo() {
        list.clear()
        list.add(
            ("版本：" + getVersionName(this) + "-" + getVersionCode(this) + "\n" +
                    "渠道：" + getChannel(this) + "\n" +
                    "是否屏蔽地区：" + LocationIsolateManager.isIsolate()).toString()
        )
        // Draws the first chunk at once, without waiting for the ad-free query.
        handler.sendEmptyMessage(0)
        AdFreeManager.queryAdFreeTotalDuration { totalDuration, totalDays, isExpired ->
            var dayDuration: Float = totalDuration / 60000f
            // Negative results are clamped so the text never shows negative minutes; 90000 becomes
            // 1.5 after dividing by 60000 and formatting with one decimal place.
            if (dayDuration <= 0) {
                dayDuration = 0f
            }
            list.add(
                "\n" + "免广截止时间：" + AdFreeManager.getOfflineDeadline() + "\n" +
                        "免广剩余时间：" + decimalFormat.format(dayDuration) + "分钟"
            )
            handler.sendEmptyMessage(0)
        }
        // No message is sent here, so the city chunk appears only at the next redraw.
        handler.postDelayed({
            if (isShowIsolateData) {
                list.add(
                    "\n" + "屏蔽城市：" + LocationIsolateManager.getCityList() + "\n" +
                            "城市信息：" + LocationIsolateManager.getAreaStr()
                )
            }
        }, 1000)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The toolbar becomes the action bar so the inflated menu shows on it.
        setSupportActionBar(binding.titleBar.toolbar)
        showInfo()
    }

    override fun onCompatCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.about_app_info, menu)
        return super.onCompatCreateOptionsMenu(menu)
    }

    override fun onCompatOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_show_or_hide_isolate_info -> {
                // The flag is flipped first so the rebuild sees the new value.
                showIsolateData()
                showInfo()
            }
            R.id.menu_clear_ad_free_time -> {
                AdFreeManager.cancelAdFree(false)
                showInfo()
            }
        }
        return super.onCompatOptionsItemSelected(item)
    }

    override fun onMenuOpened(
        featureId: Int,
        menu: Menu
    ): Boolean {
        return super.onMenuOpened(featureId, menu)
    }

    override fun onDestroy() {
        // Removes queued messages and the delayed runnable so neither touches the binding after
        // destroy.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun showIsolateData() {
        isShowIsolateData = !isShowIsolateData
    }

    companion object {
        val decimalFormat = DecimalFormat("0.0")

        /**
         * Launches this screen from any activity.
         */
        fun open(activity: Activity) {
            activity.startActivity(Intent(activity, AboutAppInfoActivity::class.java))
        }
    }

    override fun getViewBinding(): ActivityAboutAppInfoBinding =
        ActivityAboutAppInfoBinding.inflate(layoutInflater)

}
