// Stand-in for the rxhttp library (not served): the exceptions a parser throws.
package rxhttp.wrapper.exception

import okhttp3.Response
import java.io.IOException

class HttpStatusCodeException(val response: Response, message: String?) :
    IOException("${response.code} $message ${response.request.url}")

class ParseException(val errorCode: String, message: String?, val response: Response) :
    IOException("$errorCode $message ${response.request.url}")
