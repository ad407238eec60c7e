/*
 * Wraps one launched job together with a success callback and an error callback that are set after
 * construction. The callbacks are read when block finishes, not when they are set. A callback set
 * after that point is never called, and a second onSuccess or onError replaces the first.
 */
package com.lanrolor.fantasyhouse.help.coroutine

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Runs block in context and then the callbacks, each in its own context or else the scope's.
 * The job starts through the scope's dispatcher, so callbacks chained right after creation are
 * in place before it runs. A cancelled job calls neither.
 */
class Coroutine<T>(
    val scope: CoroutineScope,
    context: CoroutineContext = Dispatchers.IO,
    block: suspend CoroutineScope.() -> T
) {

    companion object {
        /**
         * Runs on the main thread and is never cancelled here, so jobs on it last until they
         * finish or cancel is called.
         */
        private val DEFAULT = MainScope()

        fun <T> async(
            scope: CoroutineScope = DEFAULT,
            context: CoroutineContext = Dispatchers.IO,
            block: suspend CoroutineScope.() -> T
        ): Coroutine<T> = Coroutine(scope, context, block)
    }

    private class Callback<V>(
        val context: CoroutineContext?,
        val block: suspend CoroutineScope.(V) -> Unit
    )

    private var success: Callback<T>? = null
    private var error: Callback<Throwable>? = null

    /**
     * Launched in the constructor. success and error are declared above, so they already exist
     * when it starts.
     */
    private val job: Job = scope.launch {
        try {
            val value = withContext(context) { block() }
            // An exception thrown by the success callback lands in the catch below and goes to the
            // error callback.
            success?.let { dispatch(it, value) }
        } catch (e: Throwable) {
            // A CancellationException thrown from inside block is treated like cancel() and is not
            // reported.
            if (e !is CancellationException) error?.let { dispatch(it, e) }
        }
    }

    val isActive: Boolean
        get() = job.isActive

    private suspend fun <V> CoroutineScope.dispatch(callback: Callback<V>, value: V) {
        val context = callback.context
        // Without its own context, the callback runs in the job's scope context; for the default
        // scope that is the main thread.
        if (context == null) callback.block(this, value)
        else withContext(context) { callback.block(this, value) }
    }

    fun onSuccess(
        context: CoroutineContext? = null,
        block: suspend CoroutineScope.(T) -> Unit
    ): Coroutine<T> = this.also { success = Callback(context, block) }

    fun onError(
        context: CoroutineContext? = null,
        block: suspend CoroutineScope.(Throwable) -> Unit
    ): Coroutine<T> = this.also { error = Callback(context, block) }

    fun cancel() {
        job.cancel()
    }
}
