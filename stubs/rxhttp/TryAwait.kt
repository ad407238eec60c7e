// Stand-in for the rxhttp library (not served): await that gives null instead of throwing.
package rxhttp

import rxhttp.wrapper.coroutines.Await

suspend fun <T> Await<T>.tryAwait(): T? = try {
    await()
} catch (e: Throwable) {
    e.printStackTrace()
    null
}
