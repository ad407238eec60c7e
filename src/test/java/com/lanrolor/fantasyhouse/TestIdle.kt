package com.lanrolor.fantasyhouse

import com.quadalio.core.api.AggregateAD
import com.quadalio.core.api.ThirdSdkManager
import com.quadalio.core.database.AggregateDBMemoryCache
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Runs the main looper until [done] holds, for work that ends on another thread; at most [tries] rounds of 10 ms. */
fun idleUntil(tries: Int = 300, done: () -> Boolean): Boolean {
    repeat(tries) {
        ShadowLooper.idleMainLooper()
        if (done()) return true
        Thread.sleep(10)
    }
    return false
}

/** As [idleUntil], failing the test when [done] never holds. */
fun awaitUntil(tries: Int = 500, done: () -> Boolean) {
    if (!idleUntil(tries, done)) throw AssertionError("timed out")
}

/**
 * Readies the ad layer as a new process has it: its state is static and outlives a test's App. An
 * earlier test may have paused it, or ended before the strategy's callback ran on its main looper.
 */
fun awaitAds() {
    AggregateAD.setPause(false)
    idleUntil { AggregateDBMemoryCache.getAllAdSpace().isNotEmpty() }
    ThirdSdkManager.initAllSdk(RuntimeEnvironment.getApplication(), AggregateAD.getConfig())
}
