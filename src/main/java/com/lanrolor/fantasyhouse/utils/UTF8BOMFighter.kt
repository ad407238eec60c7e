/*
 * Strips a leading UTF-8 byte order mark. When there is none, or fewer than three bytes, it
 * returns the same array untouched.
 */
package com.lanrolor.fantasyhouse.utils

object UTF8BOMFighter {
    private val BOM = byteArrayOf(0xEF.toByte(), 0xBB.toByte(), 0xBF.toByte())

    fun removeUTF8BOM(bytes: ByteArray): ByteArray =
        if (bytes.size >= 3 && bytes.copyOf(3).contentEquals(BOM)) bytes.copyOfRange(3, bytes.size) else bytes
}
