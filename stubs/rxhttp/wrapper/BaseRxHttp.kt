// Stand-in for the rxhttp library (not served): sends a param's request with okhttp and parses the answer.
package rxhttp.wrapper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Response
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.Param
import rxhttp.wrapper.parse.Parser
import java.util.concurrent.TimeUnit

object RxHttpPlugins {
    var client: OkHttpClient = OkHttpClient()
    var onParamAssembly: ((Param) -> Unit)? = null
}

@Suppress("UNCHECKED_CAST")
abstract class BaseRxHttp<P : Param, R : BaseRxHttp<P, R>>(val param: P) {
    private var connectTimeoutMs = 0L
    private var readTimeoutMs = 0L

    private fun self(block: () -> Unit): R {
        block()
        return this as R
    }

    fun connectTimeout(ms: Int): R = self { connectTimeoutMs = ms.toLong() }

    fun readTimeout(ms: Int): R = self { readTimeoutMs = ms.toLong() }

    fun setAssemblyEnabled(enabled: Boolean): R = self { param.isAssemblyEnabled = enabled }

    fun addAllHeader(headers: Map<String, String>): R = self { headers.forEach { param.addHeader(it.key, it.value) } }

    /** Puts [domain] before a url that has no scheme yet. */
    fun setDomainIfAbsent(domain: String): R = self {
        if (!param.url.startsWith("http://") && !param.url.startsWith("https://")) param.url = domain + param.url
    }

    fun newCall(): Call {
        if (param.isAssemblyEnabled) RxHttpPlugins.onParamAssembly?.invoke(param)
        var client = RxHttpPlugins.client
        if (connectTimeoutMs > 0 || readTimeoutMs > 0) client = client.newBuilder().apply {
            if (connectTimeoutMs > 0) connectTimeout(connectTimeoutMs, TimeUnit.MILLISECONDS)
            if (readTimeoutMs > 0) readTimeout(readTimeoutMs, TimeUnit.MILLISECONDS)
        }.build()
        return client.newCall(param.buildRequest())
    }

    fun execute(): Response = newCall().execute()

    fun <T> toParser(parser: Parser<T>): Await<T> = object : Await<T> {
        override suspend fun await(): T = withContext(Dispatchers.IO) {
            // Here, execute() blocks an IO thread, and cancelling the coroutine leaves the okhttp
            // call running. rxhttp's own await cancels the call when its coroutine is cancelled.
            val response = execute()
            try {
                parser.onParse(response)
            } catch (e: Throwable) {
                response.close()
                throw e
            }
        }
    }
}
