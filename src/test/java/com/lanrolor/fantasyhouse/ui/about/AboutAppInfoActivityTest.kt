/*
 * Opens the about screen from MainActivity and checks its information text: the version and
 * channel lines, and the offline ad-free deadline with its remaining minutes. It then checks that
 * the clear menu item sets both values back to 0.
 */
package com.lanrolor.fantasyhouse.ui.about

import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.idleUntil
import com.lanrolor.fantasyhouse.ui.main.MainActivity
import com.lanrolor.fantasyhouse.utils.AdFreeManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutAppInfoActivityTest {

    @Test
    fun showsVersionChannelIsolationAndTheAdFreeDeadlineWhichItsMenuClears() {
        // Clearing first makes the added hour the whole remaining time, so 3_600_000 ms shows as
        // 60.0 minutes.
        AdFreeManager.cancelAdFree(false)
        AdFreeManager.addOfflineAdFreeDuration(3_600_000)
        // The deadline is stored asynchronously, so it is read only once it is non-zero.
        idleUntil { AdFreeManager.getOfflineDeadline() > 0 }
        val deadline = AdFreeManager.getOfflineDeadline()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AboutAppInfoActivity.open(main)
        val about = Robolectric.buildActivity(AboutAppInfoActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val info = about.binding.tvInformation
        idleUntil { info.text.contains("免广截止时间") }
        assertTrue(info.text.startsWith("版本：1.0-1\n渠道：default\n是否屏蔽地区：false"))
        assertTrue(info.text.contains("免广截止时间：$deadline\n免广剩余时间：60.0分钟"))

        shadowOf(about).clickMenuItem(R.id.menu_clear_ad_free_time)
        assertEquals(0L, AdFreeManager.getOfflineDeadline())
        // The text refreshes some time after the clear, so the test waits for the new value to
        // appear.
        idleUntil { info.text.contains("免广截止时间：0\n") }
        assertTrue(info.text.contains("免广截止时间：0\n免广剩余时间：0.0分钟"))
    }
}
