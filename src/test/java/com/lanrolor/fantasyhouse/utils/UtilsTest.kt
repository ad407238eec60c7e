/*
 * Unit tests of shared helpers on a plain Application. They cover BaseUpdater keeping its version
 * in preferences, and response parsers decoding page bytes that come as GBK, with a byte order
 * mark, or with a meta charset. They also cover the string and JSON helpers, the expiring ACache,
 * and FileUtils sizing and deleting a folder. The response helper wraps the given bytes in a 200
 * HTML response whose content type names no charset, so the parsers must work out the encoding
 * from the bytes.
 */
package com.lanrolor.fantasyhouse.utils

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.google.gson.JsonObject
import com.lanrolor.fantasyhouse.extend.update.BaseUpdater
import com.lanrolor.fantasyhouse.help.http.parser.StrResponseParser
import com.lanrolor.fantasyhouse.help.http.parser.TextParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UtilsTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    /** An updater's version survives in the preferences, as the source updates rely on. */
    @Test
    fun updaterVersionIsKeptInPreferences() {
        val updater = object : BaseUpdater(context) {
            override fun getName() = "rules"
            override fun getDetails() = ""
            override fun getVersionKey() = "current_sources_version_9"
            override suspend fun newVersion(): Long? = null
            override suspend fun onUpdate(version: Long) = false
        }
        // When nothing is stored yet, the version reads as 0.
        assertEquals(0L, updater.curVersion)
        updater.curVersion = 42L
        // Setting curVersion writes the long under the key that getVersionKey returns.
        assertEquals(42L, context.getPrefLong("current_sources_version_9"))
    }

    private fun response(bytes: ByteArray) = Response.Builder()
        .request(Request.Builder().url("http://localhost/book").build())
        .protocol(Protocol.HTTP_1_1).code(200).message("OK")
        .body(bytes.toResponseBody("text/html".toMediaType()))
        .build()

    /** A fetched page whose header names no charset is decoded by what its bytes show. */
    @Test
    fun pageTextIsDecodedByItsEncoding() {
        val text = "第一章 风起云涌，少年出山。"
        // These bytes are GBK with no charset and no byte order mark, so StrResponseParser has to
        // detect the encoding; the decoded text is in its result's body.
        assertEquals(text, StrResponseParser().onParse(response(text.toByteArray(charset("GBK")))).body)
        // EF BB BF is the UTF-8 byte order mark; the parser drops it, so only the text comes back.
        val bom = byteArrayOf(0xEF.toByte(), 0xBB.toByte(), 0xBF.toByte())
        assertEquals(text, TextParser().onParse(response(bom + text.toByteArray())))
        val page = "<html><head><meta charset=\"big5\"></head><body>風起雲湧</body></html>"
        // The page declares big5 in a meta tag and its bytes are Big5, so the whole page decodes
        // unchanged.
        assertEquals(page, TextParser().onParse(response(page.toByteArray(charset("Big5")))))
    }

    @Test
    fun splitsAndRecognisesJson() {
        // Empty and blank pieces are dropped, so "a,, ,b" gives only a and b.
        assertArrayEquals(arrayOf("a", "b"), "a,, ,b".splitNotBlank(","))
        // Surrounding whitespace is ignored, and an array does not count as an object.
        assertTrue(" {\"a\":1}\n".isJsonObject())
        assertFalse("[1]".isJsonObject())
        assertTrue("[1]".isJsonArray())
        // A null string is reported as not a JSON array rather than causing a failure.
        assertFalse((null as String?).isJsonArray())
        assertEquals("x", GSON.fromJsonArray<JsonObject>("[{\"name\":\"x\"}]").value!![0].get("name").asString)
        // Input that does not parse gives a null value instead of throwing.
        assertNull(GSON.fromJsonArray<JsonObject>("not json").value)
    }

    @Test
    fun cacheKeepsValuesUntilTheirTimeIsOver() {
        // The last assertion finds nothing under "urls" through ACache.get(context), so cacheDir =
        // false selects a different store.
        val cache = ACache.get(context, cacheDir = false)
        cache.put("urls", "https://a,https://b")
        // A new instance for the same store reads back what the first instance wrote.
        assertEquals("https://a,https://b", ACache.get(context, cacheDir = false).getAsString("urls"))
        cache.put("font", byteArrayOf(1, 2))
        assertArrayEquals(byteArrayOf(1, 2), cache.getAsBinary("font"))
        // Writing the key again with a lifetime argument of 1 replaces the entry, and after a 1100
        // ms wait it must read as null.
        cache.put("font", byteArrayOf(1, 2), 1)
        Thread.sleep(1100)
        assertNull(cache.getAsBinary("font"))
        assertNull(ACache.get(context).getAsString("urls"))
    }

    @Test
    fun measuresAndClearsTheCacheFolder() {
        val dir = File(context.cacheDir, "book_cache/a").apply { mkdirs() }
        File(dir, "1.txt").writeText("12345")
        File(dir.parentFile, "2.txt").writeText("123")
        // 5 bytes in a/1.txt plus 3 in 2.txt make 8, so the size includes files in nested folders.
        assertEquals(8L, FileUtils.sizeOfDirectory(dir.parentFile!!))
        FileUtils.deleteFile(dir.parentFile!!.absolutePath)
        // After deletion, the size of the missing folder reads 0 rather than failing.
        assertEquals(0L, FileUtils.sizeOfDirectory(dir.parentFile!!))
    }
}
