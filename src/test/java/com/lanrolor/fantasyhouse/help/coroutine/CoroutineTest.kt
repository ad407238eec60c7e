/*
 * Checks where Coroutine.async delivers its callbacks under a plain Application: onSuccess
 * defaults to the main thread and takes a dispatcher to run elsewhere, a throw reaches onError
 * only, and a cancelled job calls neither.
 */
package com.lanrolor.fantasyhouse.help.coroutine

import android.app.Application
import android.os.Looper
import com.lanrolor.fantasyhouse.idleUntil
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoroutineTest {

    @Test
    fun resultGoesToSuccessOnTheMainThreadAndFailureToError() {
        var result: Pair<Int, Boolean>? = null
        var error: Throwable? = null
        var onIo: Boolean? = null
        // Looper.myLooper is not the main one on an IO thread, so onIo becomes true.
        Coroutine.async { 1 }.onSuccess(Dispatchers.IO) { onIo = Looper.myLooper() != Looper.getMainLooper() }
        Coroutine.async { 6 * 7 }
            .onSuccess { result = it to (Looper.myLooper() == Looper.getMainLooper()) }
            .onError { error = it }
        // If this failing job reached onSuccess, result would read -1 to false, not 42 to true.
        Coroutine.async<Int> { throw IllegalStateException("x") }
            .onSuccess { result = -1 to false }
            .onError { error = it }
        idleUntil(200) { result != null && error != null && onIo != null }
        assertEquals(true, onIo)
        assertEquals(42 to true, result)
        assertEquals("x", error?.message)
    }

    @Test
    fun cancelledJobCallsNeitherCallback() {
        var called: String? = null
        val job = Coroutine.async { Thread.sleep(50); 1 }
            .onSuccess { called = "success" }
            .onError { called = "error" }
        job.cancel()
        idleUntil(200) { !job.isActive }
        // The sleep outlasts the 50 ms block, and idling the main looper runs any callback it had
        // posted.
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(job.isActive)
        assertNull(called)
    }
}
