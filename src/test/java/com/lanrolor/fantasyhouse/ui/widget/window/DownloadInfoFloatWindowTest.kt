/*
 * Shows DownloadInfoFloatWindow over a ReadRecordActivity and finds the view it added to the
 * window manager by its tv_look child. The test checks that clicking that view starts
 * CacheActivity and that hide removes it again.
 */
package com.lanrolor.fantasyhouse.ui.widget.window

import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.ui.about.ReadRecordActivity
import com.lanrolor.fantasyhouse.ui.book.cache.CacheActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DownloadInfoFloatWindowTest {

    @Test
    fun tappingTheQueueHintOpensTheDownloadsAndHideRemovesIt() {
        val activity = Robolectric.buildActivity(ReadRecordActivity::class.java).setup().get()
        // The shadow window manager keeps track of the views added to it, which is how the
        // floating view is found without a reference to it.
        val windowManager = Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager)
        val window = DownloadInfoFloatWindow(activity)
        window.show()
        val hint = windowManager.views.single { it.findViewById<android.view.View>(R.id.tv_look) != null }
        hint.performClick()
        assertEquals(CacheActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // hide is a suspend function, so runBlocking waits for it to finish before the removal is
        // checked.
        runBlocking { window.hide(0) }
        assertEquals(0, windowManager.views.count { it === hint })
    }
}
