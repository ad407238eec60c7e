// Stand-in for the rxhttp library (not served): the request parameters that the project's params extend.
package rxhttp.wrapper.param

import com.google.gson.JsonObject
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import rxhttp.wrapper.entity.KeyValuePair
import rxhttp.wrapper.utils.Converter

enum class Method { GET, POST }

abstract class Param(var url: String, val method: Method) {
    private val headers = Headers.Builder()
    var isAssemblyEnabled = true

    /**
     * This stub's addHeader replaces any earlier value for the same key, while rxhttp's addHeader
     * appends another header line with that name.
     */
    fun addHeader(key: String, value: String): Param = apply { headers.set(key, value) }

    protected open fun getHttpUrl(): HttpUrl = url.toHttpUrl()

    protected open fun buildRequestBody(): RequestBody? = null

    fun buildRequest(): Request =
        Request.Builder().url(getHttpUrl()).headers(headers.build()).method(method.name, buildRequestBody()).build()
}

open class NoBodyParam(url: String?, method: Method) : Param(url ?: "", method) {
    private val queryParam = mutableListOf<KeyValuePair>()

    fun add(key: String, value: Any?): NoBodyParam = apply { queryParam.add(KeyValuePair(key, value)) }

    open fun getQueryParam(): MutableList<KeyValuePair> = queryParam

    override fun getHttpUrl(): HttpUrl = super.getHttpUrl().newBuilder().apply {
        getQueryParam().forEach { addQueryParameter(it.key, it.value?.toString()) }
    }.build()
}

open class JsonParam(url: String, method: Method) : Param(url, method) {
    private val bodyParam = LinkedHashMap<String, Any>()

    fun add(key: String, value: Any): JsonParam = apply { bodyParam[key] = value }

    fun addAll(json: JsonObject): JsonParam = apply { json.entrySet().forEach { bodyParam[it.key] = it.value } }

    open fun getBodyParam(): MutableMap<String, Any> = bodyParam

    fun convert(value: Any?): RequestBody =
        Converter.gson.toJson(value).toRequestBody("application/json; charset=utf-8".toMediaType())

    open fun getRequestBody(): RequestBody = convert(getBodyParam())

    override fun buildRequestBody(): RequestBody = getRequestBody()
}
