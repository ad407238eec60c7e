/*
 * Probes one address served by the local server and one that cannot resolve. It then checks the
 * stored latency rows, the level names graded from them, and the name given to a host never
 * probed.
 */
package com.lanrolor.fantasyhouse.help

import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.idleUntil
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.nio.file.Files

/** Probing the sites of book sources: each site's latency is stored and graded. */
@RunWith(RobolectricTestRunner::class)
class BookSourceQualityManagerTest {

    @Test
    fun aLocalSiteIsGradedByItsLatencyAndAnUnreachableOneIsLost() {
        val server = LocalServer.start(File("stubs/localserver/data"), Files.createTempDirectory("localserver").toFile())
        val local = "http://api.readerhub.example/book/1"
        val lost = "http://nowhere.invalid/book/1"
        try {
            // The duplicate of local is passed too, and idleUntil waits for both hosts to be
            // recorded.
            BookSourceQualityManager.checkQuality(listOf(local, lost, local))
            idleUntil { BookSourceQualityManager.isExist(local) && BookSourceQualityManager.isExist(lost) }
        } finally {
            // The server stops before the checks, which read only stored results.
            server.stop()
        }
        val stored = App.db.bookSourceQualityDao.select(local)!!
        assertEquals("api.readerhub.example", stored.host)
        assertEquals("顺畅", BookSourceQualityManager.getHostQualityData(local).levelName)
        // An unreachable host is stored with REQUEST_FAILED_MAX_VALUE as its elapsed time.
        assertEquals(BookSourceQualityManager.REQUEST_FAILED_MAX_VALUE, App.db.bookSourceQualityDao.select(lost)!!.requestElapsedTime)
        assertEquals("失联", BookSourceQualityManager.getHostQualityData(lost).levelName)
        assertEquals("神秘", BookSourceQualityManager.getHostQualityData("http://unprobed.example/").levelName)
    }
}
