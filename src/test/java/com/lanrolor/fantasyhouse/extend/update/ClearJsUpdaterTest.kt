/*
 * Runs the clear-script updaters against one local server for the class and waits for them by
 * joining every child job of UpdateManager's context. It then compares the stored script, its
 * version preference, and what ThirdWebsiteViewModel.getJs serves with the server's rule file or
 * the bundled asset.
 */
package com.lanrolor.fantasyhouse.extend.update

import com.lanrolor.fantasyhouse.ui.main.discover.ThirdWebsiteViewModel
import com.lanrolor.fantasyhouse.utils.getPrefLong
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.nio.file.Files

/** The page-cleaning scripts, updated from the server replacement's rule list as the app starts them. */
@RunWith(RobolectricTestRunner::class)
class ClearJsUpdaterTest {

    companion object {
        private lateinit var server: LocalServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = LocalServer.start(
                File("stubs/localserver/data"), Files.createTempDirectory("localserver").toFile()
            )
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    private val app = RuntimeEnvironment.getApplication()

    private fun awaitUpdates() = runBlocking {
        UpdateManager.coroutineContext[Job]!!.children.forEach { it.join() }
    }

    /**
     * Reads the rule as the server holds it, to compare with the stored copy.
     */
    private fun serverRule(name: String) = File("stubs/localserver/data/rules/$name").readText()

    @Test
    fun newerSmRuleIsDownloadedOnceAndAnEqualVersionIsNotAndDiscoverUsesIt() {
        val stored = SmClearJsUpdater.getStorageFile(app)
        UpdateManager.launch(listOf(SmClearJsUpdater(app)))
        awaitUpdates()
        assertEquals(serverRule("sm_top_list.js"), stored.readText())
        assertEquals(2L, app.getPrefLong("sm_clear_js_version"))
        assertEquals(serverRule("sm_top_list.js"), ThirdWebsiteViewModel(app).getJs(app))

        stored.writeText("kept")
        // The stored version already equals the server's, 2, so this run downloads nothing and
        // kept stays.
        UpdateManager.launch(listOf(SmClearJsUpdater(app)))
        awaitUpdates()
        assertEquals("kept", stored.readText())
        // With a blank stored copy, getJs falls back to the asset bundled with the app.
        stored.writeText(" ")
        val asset = app.assets.open("web/sm_top_list.js").reader().readText()
        assertEquals(asset, ThirdWebsiteViewModel(app).getJs(app))
    }

    @Test
    fun qidianRuleComesWithTheAppStartAndAnEmptyCopyIsRestoredFromTheAsset() {
        // App's start has already launched QidianClearJsUpdater, and joining its job makes the
        // download finish first.
        awaitUpdates()
        val stored = QidianClearJsUpdater.getStorageFile(app)
        assertEquals(serverRule("qidian_monthly_ticket_list.js"), stored.readText())
        assertEquals(1L, app.getPrefLong("qidian_clear_js_version"))

        // With version 1 stored, the next launch is expected to refill the empty file from the
        // asset.
        stored.writeText("")
        UpdateManagerWrapper.launcher(app)
        awaitUpdates()
        val asset = app.assets.open("web/qidian_monthly_ticket_list.js").reader().readText()
        assertEquals(asset, stored.readText())
    }
}
