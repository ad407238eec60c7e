// Stand-in for the rxhttp library (not served): reads a response body as JSON with Gson.
package rxhttp.wrapper.utils

import com.google.gson.Gson
import okhttp3.Response

object Converter {
    val gson = Gson()

    @JvmStatic
    fun <T> convert(response: Response, type: Class<T>): T =
        gson.fromJson(response.body!!.string(), type)
}
