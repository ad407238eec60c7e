/*
 * Reads a response as an FtResponse envelope and returns only its data string, turning HTTP
 * failures and unaccepted error codes into ParseException.
 */
package com.lanrolor.fantasyhouse.help.http.parser

import com.lanrolor.fantasyhouse.help.http.provider.mapping.FtResponse
import okhttp3.Response
import rxhttp.wrapper.annotation.Parser
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.utils.Converter

@Parser(name = "FtResponse")
class FtResponseParser: rxhttp.wrapper.parse.Parser<String> {
    override fun onParse(response: Response): String {
        if (!response.isSuccessful) {
            throw ParseException(response.code.toString(), response.message, response)
        }
        Converter.convert(response, FtResponse::class.java).let {
            // Data is returned only when errCode equals "000000". A null data with that code also
            // throws, carrying errCode and msg.
            return it.data?.takeIf { _ -> it.errCode == "000000" } ?: throw ParseException(it.errCode, it.msg, response)
        }
    }
}
