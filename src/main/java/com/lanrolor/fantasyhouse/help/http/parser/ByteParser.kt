/*
 * Parser registered as ByteArray that reads the whole response body into memory; a null body
 * throws.
 */
package com.lanrolor.fantasyhouse.help.http.parser

import okhttp3.Response
import rxhttp.wrapper.annotation.Parser

@Parser(name = "ByteArray")
class ByteParser : rxhttp.wrapper.parse.Parser<ByteArray> {
    override fun onParse(response: Response): ByteArray = response.body!!.bytes()
}
