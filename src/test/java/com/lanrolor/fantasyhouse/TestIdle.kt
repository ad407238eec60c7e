package com.lanrolor.fantasyhouse

import com.quadalio.core.api.AggregateAD
import com.quadalio.core.api.ThirdSdkManager
import com.quadalio.core.database.AggregateDBMemoryCache
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Runs the main looper until [done] holds, for work that ends on another thread; at most 3 s. */
fun idleUntil(done: () -> Boolean) {
    repeat(300) {
        ShadowLooper.idleMainLooper()
        if (done()) return
        Thread.sleep(10)
    }
}

/**
 * Waits for the ad strategy, then starts the ad networks not started yet. The ad layer inits once a
 * JVM, and an earlier test may have ended before the strategy's callback ran on its main looper.
 */
fun awaitAds() {
    idleUntil { AggregateDBMemoryCache.getAllAdSpace().isNotEmpty() }
    ThirdSdkManager.initAllSdk(RuntimeEnvironment.getApplication(), AggregateAD.getConfig())
}
