/*
 * Envelope read by FtResponseParser: errCode and msg describe the outcome, and data carries the
 * payload string, or null when absent.
 */
package com.lanrolor.fantasyhouse.help.http.provider.mapping

/**
 * 数据格式
 */
class FtResponse {
    var errCode: String = ""
    var msg: String = ""
    var data: String? = null

    override fun toString(): String {
        return "FtResponse(errCode='$errCode', msg='$msg', data=$data)"
    }
}
