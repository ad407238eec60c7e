/*
 * Runs SourceUpdater.updateDefaultSource against a LocalServer that serves stub data for the whole
 * class, then checks the stored book sources. update starts the call with a completion callback
 * and idles the main looper up to 500 times, 10 ms apart, about five seconds in all, failing if
 * the callback never fires. The version stored under current_sources_version_9 decides the
 * outcome. At 3, the empty table is filled from the bundled list. At 2, the server's list replaces
 * the table and the stored version becomes 3.
 */
package com.lanrolor.fantasyhouse.utils

import android.os.Looper
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.model.wapTrans.WapToPcTrans
import java.io.File
import java.nio.file.Files
import localserver.LocalServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The default sources: the bundled list fills an empty table; a newer list from the server replaces it. */
@RunWith(RobolectricTestRunner::class)
class SourceUpdaterTest {

    companion object {
        private lateinit var server: LocalServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The server serves files from stubs/localserver/data and keeps its state in a fresh
            // temp folder.
            server = LocalServer.start(File("stubs/localserver/data"), Files.createTempDirectory("localserver").toFile())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    private fun update() {
        var done = false
        // The callback only sets a flag, and the loop below reads it after each idle.
        SourceUpdater.updateDefaultSource(App.INSTANCE) { done = true }
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done) return
            Thread.sleep(10)
        }
        throw AssertionError("no update")
    }

    @Test
    fun bundledListFillsAnEmptyTableAndANewerServerListReplacesIt() {
        // Version 3 is what the server's list is stored as afterwards, so this run fills the table
        // from the bundled list only.
        App.INSTANCE.putPrefLong("current_sources_version_9", 3)
        update()
        val bundled = App.db.bookSourceDao.all
        assertEquals(listOf("Novel One", "Novel Two"), bundled.map { it.bookSourceName })
        assertEquals("#content p", bundled[0].ruleContent?.content)
        // Loading the bundled list also makes WapToPcTrans.ins() support this book page URL.
        assertTrue(WapToPcTrans.ins().isSupport("https://m.novel-one.example/book/7.html"))

        // Lowering the stored version to 2 makes the server's list newer, so it replaces the whole
        // table.
        App.INSTANCE.putPrefLong("current_sources_version_9", 2)
        update()
        assertEquals(listOf("http://api.readerhub.example/reader/source/1"), App.db.bookSourceDao.all.map { it.bookSourceUrl })
        assertEquals(3L, App.INSTANCE.getPrefLong("current_sources_version_9"))
    }
}
