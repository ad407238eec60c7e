package com.lanrolor.fantasyhouse.help.http

import okhttp3.Response

/** A response with its body already decoded to text. */
class StrResponse(val raw: Response, val body: String)
