/*
 * Each value is a file named after the key's hash. Its first line holds an expiry time in epoch
 * milliseconds, or 0 for none, and the raw bytes follow. put writes that line, and getAsBinary
 * parses it and deletes the file once it has expired.
 */
package com.lanrolor.fantasyhouse.utils

import android.content.Context
import java.io.File

/**
 * A cache of values in files, one per key, in the cache folder or, with cacheDir = false, in the
 * files folder. A value put with a save time in seconds reads as null once that time has passed.
 */
class ACache private constructor(private val dir: File) {

    companion object {
        /**
         * Each call makes a new instance over the same folder, so all instances share entries;
         * mkdirs does nothing when the folder already exists.
         */
        fun get(context: Context, cacheDir: Boolean = true) =
            ACache(File(if (cacheDir) context.cacheDir else context.filesDir, "ACache").apply { mkdirs() })
    }

    private fun file(key: String) = File(dir, key.hashCode().toString())

    fun put(key: String, value: String) = put(key, value.toByteArray())

    fun put(key: String, value: ByteArray, saveTime: Int = 0) {
        // With saveTime 60 and now at 1,000,000 the deadline is 1,060,000; a saveTime of zero or
        // less stores 0, which never expires.
        val deadline = if (saveTime > 0) System.currentTimeMillis() + saveTime * 1000L else 0L
        file(key).writeBytes("$deadline\n".toByteArray() + value)
    }

    fun getAsBinary(key: String): ByteArray? {
        val file = file(key)
        if (!file.exists()) return null
        val bytes = file.readBytes()
        // Only the first newline ends the header, so a value may itself contain newlines.
        val end = bytes.indexOf('\n'.code.toByte())
        val deadline = String(bytes, 0, end).toLong()
        if (deadline != 0L && deadline < System.currentTimeMillis()) {
            file.delete()
            return null
        }
        return bytes.copyOfRange(end + 1, bytes.size)
    }

    fun getAsString(key: String) = getAsBinary(key)?.toString(Charsets.UTF_8)
}
