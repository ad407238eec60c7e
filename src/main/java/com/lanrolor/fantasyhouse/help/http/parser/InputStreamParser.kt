/*
 * Parser registered as InputStream that returns the body as a stream for the caller to read, not
 * buffered here; a null body throws.
 */
package com.lanrolor.fantasyhouse.help.http.parser

import okhttp3.Response
import rxhttp.wrapper.annotation.Parser
import java.io.InputStream

@Parser(name = "InputStream")
class InputStreamParser : rxhttp.wrapper.parse.Parser<InputStream> {
    override fun onParse(response: Response): InputStream = response.body!!.byteStream()
}
