/*
 * Starts the local server once for the class with a temporary state directory. The test then polls
 * the events.jsonl file that the server writes there, every 200 ms for up to 20 s, until it holds
 * an sdk_init event.
 */
package com.lanrolor.fantasyhouse.extend.sdk

import localserver.LocalServer
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.nio.file.Files

/**
 * The first App start of a process reports sdk_init through FantasyReport to the collector
 * replacement, which stores it. Runs in a process of its own: the report is one per process.
 */
@RunWith(RobolectricTestRunner::class)
class SdkInitReportTest {
    companion object {
        private val state: File = Files.createTempDirectory("localserver").toFile()
        private lateinit var server: LocalServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Started before any test, so it is listening when Robolectric creates the App for the
            // test method.
            server = LocalServer.start(File("stubs/localserver/data"), state)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    @Test
    fun sdkInitReachesTheCollector() {
        val events = File(state, "events.jsonl")
        val end = System.currentTimeMillis() + 20_000
        while (!(events.exists() && events.readText().contains("\"sdk_init\""))) {
            assertTrue("no sdk_init at the collector", System.currentTimeMillis() < end)
            Thread.sleep(200)
        }
    }
}
