/*
 * Picks a charset name in up to three steps and stops at the first step that yields one.
 */
package com.lanrolor.fantasyhouse.utils

import java.nio.ByteBuffer
import java.nio.charset.CharacterCodingException
import java.nio.charset.Charset
import java.nio.charset.CodingErrorAction

object EncodingDetect {
    /**
     * Captures the name after charset=, either in a meta charset tag or in content="text/html;
     * charset=gbk", which yields gbk as written.
     */
    private val metaCharset = Regex("<meta[^>]*charset\\s*=\\s*[\"']?([\\w-]+)", RegexOption.IGNORE_CASE)

    /**
     * The charset of a page or text: the one its head declares when Java knows it, else UTF-8
     * when the bytes are valid UTF-8, else GBK.
     */
    fun getHtmlEncode(bytes: ByteArray): String {
        // ISO-8859-1 maps each byte to one char, so the ASCII of the tags reads correctly whatever
        // the real encoding; only the first 2048 bytes are searched.
        val head = String(bytes, 0, minOf(bytes.size, 2048), Charsets.ISO_8859_1)
        metaCharset.find(head)?.groupValues?.get(1)?.let {
            if (Charset.isSupported(it)) return it
        }
        return try {
            // REPORT makes any invalid sequence throw. Empty or pure ASCII input decodes without
            // error and yields UTF-8.
            Charsets.UTF_8.newDecoder()
                .onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT)
                .decode(ByteBuffer.wrap(bytes))
            "UTF-8"
        } catch (e: CharacterCodingException) {
            "GBK"
        }
    }
}
