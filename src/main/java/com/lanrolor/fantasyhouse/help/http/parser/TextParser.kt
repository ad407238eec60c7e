/*
 * Turns a response body into a String, with the same BOM stripping and charset order as
 * StrResponseParser but without wrapping the response.
 */
package com.lanrolor.fantasyhouse.help.http.parser

import com.lanrolor.fantasyhouse.utils.EncodingDetect
import com.lanrolor.fantasyhouse.utils.UTF8BOMFighter
import okhttp3.Response
import rxhttp.wrapper.annotation.Parser
import rxhttp.wrapper.exception.HttpStatusCodeException
import java.nio.charset.Charset

@Parser(name = "Text")
class TextParser(
    private val charsetName: String? = null
) : rxhttp.wrapper.parse.Parser<String> {

    /**
     * Exposes the charset name given at construction. It is null when decoding falls back to the
     * header or to detection.
     */
    val encode get() = charsetName

    /**
     * An explicit charset wins over the header: charsetName "GBK" with "text/html; charset=utf-8"
     * decodes as GBK.
     */
    override fun onParse(response: Response): String {
        val body = response.body ?: throw HttpStatusCodeException(response, "内容为空")
        val bytes = UTF8BOMFighter.removeUTF8BOM(body.bytes())
        return charsetName?.let {
            String(bytes, charset(it))
        } ?: body.contentType()?.charset()?.let {
            String(bytes, it)
        } ?: String(bytes, Charset.forName(EncodingDetect.getHtmlEncode(bytes)))
    }
}
