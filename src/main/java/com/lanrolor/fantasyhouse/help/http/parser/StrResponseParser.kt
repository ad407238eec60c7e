/*
 * Decodes a response body to text and returns it together with the response in a StrResponse, so
 * callers keep access to both.
 */
package com.lanrolor.fantasyhouse.help.http.parser

import com.lanrolor.fantasyhouse.help.http.StrResponse
import com.lanrolor.fantasyhouse.utils.EncodingDetect
import com.lanrolor.fantasyhouse.utils.UTF8BOMFighter
import okhttp3.Response
import rxhttp.wrapper.annotation.Parser
import rxhttp.wrapper.exception.HttpStatusCodeException
import java.nio.charset.Charset

@Parser(name = "StrResponse")
class StrResponseParser(
    private val charsetName: String? = null
) : rxhttp.wrapper.parse.Parser<StrResponse> {

    /**
     * Reads the bytes and strips a UTF-8 BOM first. The charset comes from the constructor's
     * charsetName if given, otherwise from the Content-Type charset, otherwise from
     * EncodingDetect.getHtmlEncode on the bytes. A missing body throws HttpStatusCodeException.
     */
    private fun decodeBody(response: Response): String {
        val body = response.body ?: throw HttpStatusCodeException(response, "内容为空")
        val bytes = UTF8BOMFighter.removeUTF8BOM(body.bytes())
        return charsetName?.let {
            String(bytes, charset(it))
        } ?: body.contentType()?.charset()?.let {
            String(bytes, it)
        } ?: String(bytes, Charset.forName(EncodingDetect.getHtmlEncode(bytes)))
    }

    override fun onParse(response: Response): StrResponse =
        StrResponse(response, decodeBody(response))

}
