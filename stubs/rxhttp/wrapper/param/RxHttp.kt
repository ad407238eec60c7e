// Stand-in for the code the rxhttp library (not served) generates from the project's @Domain, @Param and
// @Parser annotations, written by hand: the RxHttp entry points, the domain setters and toFtResponse.
package rxhttp.wrapper.param

import com.lanrolor.fantasyhouse.constant.NetConst
import com.lanrolor.fantasyhouse.help.http.param.GetFtParam
import com.lanrolor.fantasyhouse.help.http.param.PostFtJsonParam
import com.lanrolor.fantasyhouse.help.http.parser.FtResponseParser
import com.google.gson.JsonObject
import okhttp3.OkHttpClient
import rxhttp.wrapper.BaseRxHttp
import rxhttp.wrapper.RxHttpPlugins
import rxhttp.wrapper.coroutines.Await

open class RxHttp<P : Param, R : RxHttp<P, R>>(param: P) : BaseRxHttp<P, R>(param) {
    fun setDomainToFtDomainIfAbsent(): R = setDomainIfAbsent(NetConst.FT_FT_URL)

    fun setDomainToFtBbsDomainIfAbsent(): R = setDomainIfAbsent(NetConst.FT_BBS_URL)

    companion object {
        @JvmStatic
        fun init(client: OkHttpClient, debug: Boolean) {
            // The debug argument is ignored in this stub, unlike the RxHttp that rxhttp generates,
            // which passes it on to switch request logging on or off.
            RxHttpPlugins.client = client
        }

        @JvmStatic
        fun setOnParamAssembly(onParamAssembly: (Param) -> Unit) {
            RxHttpPlugins.onParamAssembly = onParamAssembly
        }

        @JvmStatic
        fun get(url: String) = RxHttpNoBodyParam(NoBodyParam(url, Method.GET))

        @JvmStatic
        fun getFt(url: String) = RxHttpGetFtParam(GetFtParam(url))

        @JvmStatic
        fun postFtJsonParam(url: String) = RxHttpPostFtJsonParam(PostFtJsonParam(url))
    }
}

open class RxHttpNoBodyParam(param: NoBodyParam) : RxHttp<NoBodyParam, RxHttpNoBodyParam>(param) {
    fun add(key: String, value: Any?) = apply { param.add(key, value) }
}

class RxHttpGetFtParam(param: GetFtParam) : RxHttp<GetFtParam, RxHttpGetFtParam>(param) {
    fun add(key: String, value: Any?) = apply { param.add(key, value) }
}

class RxHttpPostFtJsonParam(param: PostFtJsonParam) : RxHttp<PostFtJsonParam, RxHttpPostFtJsonParam>(param) {
    fun add(key: String, value: Any) = apply { param.add(key, value) }

    fun addAll(json: JsonObject) = apply { param.addAll(json) }
}

/** FtResponseParser's data; the requests whose answer carries no data take it as Unit. */
@JvmName("toFtResponseString")
fun BaseRxHttp<*, *>.toFtResponse(): Await<String> = toParser(FtResponseParser())

@Suppress("UNCHECKED_CAST")
inline fun <reified T> BaseRxHttp<*, *>.toFtResponse(): Await<T> = toParser(FtResponseParser()).let { data ->
    object : Await<T> {
        override suspend fun await(): T = data.await().let { if (T::class == Unit::class) Unit as T else it as T }
    }
}
