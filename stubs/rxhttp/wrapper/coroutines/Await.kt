// Stand-in for the rxhttp library (not served): a request that a coroutine awaits.
package rxhttp.wrapper.coroutines

interface Await<T> {
    suspend fun await(): T
}
