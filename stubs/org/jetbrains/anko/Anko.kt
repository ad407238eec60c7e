// Stand-in for Anko commons (not served): startActivity, attempt and doAsync as the project calls them.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import org.jetbrains.anko.internals.AnkoInternals
import java.util.concurrent.Executors
import java.util.concurrent.Future

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
    AnkoInternals.internalStartActivity(this, T::class.java, params)

class AttemptResult<out T>(val value: T?, val error: Throwable?)

inline fun <T, R> T.attempt(f: T.() -> R): AttemptResult<R> = try {
    AttemptResult(f(), null)
} catch (e: Throwable) {
    AttemptResult(null, e)
}

private val asyncExecutor = Executors.newScheduledThreadPool(2 * Runtime.getRuntime().availableProcessors())

/** Runs [task] off the calling thread; a failure is printed, not thrown. */
fun <T> T.doAsync(task: T.() -> Unit): Future<Unit> = asyncExecutor.submit<Unit> {
    try {
        task()
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}
