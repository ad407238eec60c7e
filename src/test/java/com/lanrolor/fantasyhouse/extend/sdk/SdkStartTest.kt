/*
 * Each test gets its own local server and empty state directory, so the files the server writes
 * start absent, and tests read or seed those files directly. waitFor polls a condition while
 * idling the main looper, and stateText reads a state file or gives an empty string. The tests
 * cover the SDK work that App's start leaves behind, the push token report, and NetDataProvider's
 * backend calls.
 */
package com.lanrolor.fantasyhouse.extend.sdk

import android.os.Looper
import com.google.gson.JsonParser
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.data.entities.Book
import com.lanrolor.fantasyhouse.help.http.provider.NetDataProvider
import com.lanrolor.fantasyhouse.utils.getPrefString
import com.quadalio.core.api.AggregateAD
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.umeng.analytics.MobclickAgent
import com.umeng.message.PushAgent
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files

/**
 * App's start runs each SDK through its replacement, and the app's backend calls reach the server
 * replacement and store what they send.
 */
@RunWith(RobolectricTestRunner::class)
class SdkStartTest {
    private lateinit var server: LocalServer
    private lateinit var state: File

    @Before
    fun startServer() {
        state = Files.createTempDirectory("localserver").toFile()
        server = LocalServer.start(File("stubs/localserver/data"), state)
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Polls every 200 ms for up to 20 s, idling the main looper each time so posted callbacks run.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!check()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(200)
        }
    }

    private fun stateText(name: String) = File(state, name).takeIf { it.exists() }?.readText() ?: ""

    @Test
    fun appStartRunsEachSdk() {
        assertTrue(MobclickAgent.getEvents().any { it.id == "event_app_on_create" })
        assertTrue(SensorsDataAPI.sharedInstance().superProperties.has("channel"))
        assertFalse(AggregateAD.getAdSpaces().isEmpty())
    }

    @Test
    fun pushTokenIsPostedOnceAndKept() {
        val callback = PushAgent.getInstance(App.INSTANCE).registerCallback
        // Calling the registered callback as the push SDK would, with a new token, should store
        // the token and post it to the server.
        callback.onSuccess("token-1")
        waitFor("the stored token") { App.INSTANCE.getPrefString("umentPushToken") == "token-1" }
        assertTrue(stateText("devices.json").contains("token-1"))
        // With the file deleted, a second post of the same token would create it again.
        File(state, "devices.json").delete()
        callback.onSuccess("token-1")
        // A fixed wait, since success here is the absence of a request.
        Thread.sleep(1000)
        assertFalse(File(state, "devices.json").exists())
    }

    @Test
    fun backendCallsGetTheirAnswers() = runBlocking {
        val rules = NetDataProvider.getSourceUrlList()!!
        // Three rule entries are expected, of types 9, 12 and 14, with the first pointing at the
        // book sources file.
        assertEquals(listOf(9, 12, 14), rules.map { it.type })
        assertTrue(rules[0].rulesurl.endsWith("/rule_v2/file/book_sources.json"))
        assertNotNull(NetDataProvider.getShieldAreaList()!!.shieldAreaList)
        NetDataProvider.updateActiveTime()
        val device = JsonParser.parseString(stateText("devices.json")).asJsonObject.getAsJsonObject(App.androidId)
        assertTrue(device.has("activeTime"))
        // The server reads shelves from this file, so writing it seeds the shelf that delBook then
        // edits.
        File(state, "shelves.json").writeText("{\"${App.androidId}\":[{\"bookName\":\"Moon\",\"author\":\"Ann\"},{\"bookName\":\"Sun\",\"author\":\"Bo\"}]}")
        NetDataProvider.delBook(false, arrayOf(Book(name = "Moon", author = "Ann")))
        val shelf = JsonParser.parseString(stateText("shelves.json")).asJsonObject.getAsJsonArray(App.androidId)
        assertEquals(listOf("Sun"), shelf.map { it.asJsonObject["bookName"].asString })

        File(state, "shelves.json").delete()
        NetDataProvider.uploadBook(arrayOf(Book(bookUrl = "u7", name = "星河剑影", author = "青石", durChapterIndex = 3, durChapterTime = 5500, totalChapterNum = 10)))
        // After the upload the shelf holds just that book, read back by getOnlineBookshelf.
        val online = NetDataProvider.getOnlineBookshelf()!!.single()
        // The read time of 5500 comes back as 5000, so the round trip keeps whole thousands only.
        assertEquals(listOf<Any>("u7", 3, 5000L, 10), listOf(online.bookUrl, online.durChapterIndex, online.durChapterTime, online.totalChapterNum))
        assertEquals("1", NetDataProvider.getBookId("星河剑影", "青石"))
        // An unknown title and author give an empty id, not null or an error.
        assertEquals("", NetDataProvider.getBookId("无此书", "无人"))
        assertTrue(NetDataProvider.getAdConfig().contains("\"positions\""))
    }
}
