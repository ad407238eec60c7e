/*
 * Runs the app's real start under Robolectric against a LocalServer built from stub data. Each
 * test launches the launcher activity, checks whether the splash ad shows and follows the handoff
 * to MainActivity. The first test then walks through the reading preference choice, the upgrade
 * dialog and its report, a repeat upgrade check, the bottom tabs and the screenshot; the second
 * starts with ad-free time. @Before puts the ad and upgrade state back, so each test starts like a
 * fresh process.
 */
package com.lanrolor.fantasyhouse

import android.app.NotificationManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.allenliu.versionchecklib.v2.ui.VersionActivity
import com.lanrolor.fantasyhouse.extend.sdk.AppUpgradeSdk
import com.lanrolor.fantasyhouse.ui.dialog.ReadingPreferenceDialog
import com.lanrolor.fantasyhouse.ui.main.MainActivity
import com.lanrolor.fantasyhouse.ui.welcome.WelcomeActivity
import com.lanrolor.fantasyhouse.utils.AdFreeManager
import com.lanrolor.fantasyhouse.utils.getPrefInt
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.zalrelin.appupgrade.AppUpgradeManagerTest
import localserver.LocalServer
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The program's start as Android runs it: the manifest's App, then the launcher activity, which hands
 * over to MainActivity, whose upgrade check shows the server's version dialog once a day; prints what
 * the main screen shows and leaves target/main-screen.png.
 * The README's start command runs this class.
 */
@RunWith(RobolectricTestRunner::class)
class ProgramStartTest {

    companion object {
        private lateinit var server: LocalServer
        private val state = File("target/localserver")

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Reads the stub data and writes the server's state, including the upgrade report
            // file, under target/localserver.
            server = LocalServer.start(File("stubs/localserver/data"), state)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    private val upgradeReports = File(state, "upgrade_reports.jsonl")

    /** Also makes the process-wide upgrade module again on this test's App, as a new process has it. */
    @Before
    fun noAdFreeTimeLeft() {
        // With no ad-free time left the splash ad is due, which the first test expects.
        AdFreeManager.cancelAdFree(false)
        awaitAds()
        AppUpgradeManagerTest.resetSingletons()
        AppUpgradeSdk(App.INSTANCE).init()
    }

    /** Starts the launcher activity and returns the MainActivity it hands over to. */
    private fun launch(adShown: Boolean): MainActivity {
        val launcher = App.INSTANCE.packageManager.getLaunchIntentForPackage(App.INSTANCE.packageName)!!
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, launcher).setup().get()
        val started = shadowOf(welcome)
        // Waits, with a limit of 1000, for either the ad view or an early handoff, whichever comes
        // first.
        idleUntil(1000) { welcome.binding.adFrame.childCount > 0 || started.peekNextStartedActivity() != null }
        assertEquals(adShown, welcome.binding.adFrame.childCount > 0)
        // Advances the main looper seven seconds so the splash's delayed work runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        idleUntil(1000) { started.peekNextStartedActivity() != null }
        // nextStartedActivity consumes the intent that peek only looked at.
        val next = started.nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // visible attaches the window, so the decor view gets the size the screenshot needs.
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().visible().get()
    }

    /**
     * Collects the nonblank text of shown views depth-first; a hidden group drops all its
     * children, so a GONE layout contributes nothing.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    @Test
    fun startsThroughTheSplashAdIntoTheMainScreen() {
        val main = launch(adShown = true)
        // single fails unless exactly one preference dialog was added.
        val preference = main.supportFragmentManager.fragments.filterIsInstance<ReadingPreferenceDialog>().single()
        // The two choices carry two different words.
        assertEquals(2, listOf(R.id.iv_man, R.id.iv_woman).mapNotNull { preference.requireView().findViewById<View>(it).contentDescription?.toString()?.ifBlank { null } }.toSet().size)
        preference.requireView().findViewById<View>(R.id.iv_woman).performClick()
        // Choosing the woman option must store 1 under reading_sex and log a Gender event.
        assertEquals(1, main.getPrefInt("reading_sex"))
        val gender = SensorsDataAPI.sharedInstance().events.last { it.getString("event") == "Gender" }
        assertEquals("女", gender.getJSONObject("properties").getString("gender_type"))
        awaitUntil { shadowOf(main).peekNextStartedActivity() != null }
        // Builds the activity that the upgrade check started, which shows the version dialog
        // checked below.
        val version = Robolectric.buildActivity(VersionActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val dialog = ShadowDialog.getLatestDialog()
        println("Upgrade dialog: ${texts(dialog.window!!.decorView)}")
        assertEquals("新版本", dialog.findViewById<TextView>(R.id.app_upgrade_title).text.toString())
        // Counts the lines before the click, or 0 when no report file exists yet, so only the new
        // report is checked.
        val reported = if (upgradeReports.exists()) upgradeReports.readLines().size else 0
        dialog.findViewById<View>(R.id.versionchecklib_version_dialog_cancel).performClick()
        awaitUntil { upgradeReports.exists() && upgradeReports.readLines().size > reported }
        // The newest report must carry behavior 4.
        assertEquals(4, JSONObject(upgradeReports.readLines().last()).getInt("behavior"))
        version.destroy()
        AppUpgradeSdk.upgrade()
        // A second check on the same day must start nothing, so idleUntil has to give false.
        assertFalse(idleUntil { shadowOf(main).peekNextStartedActivity() != null })
        val notifications = main.getSystemService(NotificationManager::class.java)!!
        assertNotNull(notifications.getNotificationChannel("channel_download"))
        val menu = main.binding.bottomNavigationView.menu
        val tabs = (0 until menu.size()).map { menu.getItem(it).title!!.toString() }
        println("Main screen tabs: $tabs")
        println("First tab shows: ${texts(main.binding.fragmentContainer)}")
        assertEquals(listOf("书架", "发现", "书单", "我的"), tabs)
        val pages = (0 until menu.size()).map { i ->
            main.binding.bottomNavigationView.selectedItemId = menu.getItem(i).itemId
            shadowOf(Looper.getMainLooper()).idle()
            // Each tab's fragment is looked up by the tag "tab" plus its item ID; a missing one
            // gives null and fails the list check.
            main.supportFragmentManager.findFragmentByTag("tab${menu.getItem(i).itemId}")?.javaClass?.simpleName
        }
        println("Tab pages: $pages")
        assertEquals(listOf("SSBookshelfFragment", "DiscoverFragment", "CommunityFragment", "MyFragment"), pages)
        // Goes back to the first tab so the screenshot shows it.
        main.binding.bottomNavigationView.selectedItemId = menu.getItem(0).itemId
        shadowOf(Looper.getMainLooper()).idle()
        val root = main.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // PNG is lossless, so 100 only fills the required quality argument; use closes the stream.
        FileOutputStream("target/main-screen.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun goesStraightToTheMainScreenWhileAdsArePaused() {
        // Adds one hour of ad-free time, 60 times 60,000 ms, so the splash shows no ad.
        AdFreeManager.addOfflineAdFreeDuration(60 * 60_000L)
        launch(adShown = false)
        // Cleared again here; @Before's cancel covers the case where launch throws before getting
        // this far.
        AdFreeManager.cancelAdFree(false)
    }
}
