package com.lanrolor.fantasyhouse

import org.robolectric.shadows.ShadowLooper

/** Runs the main looper until [done] holds, for work that ends on another thread; at most 3 s. */
fun idleUntil(done: () -> Boolean) {
    repeat(300) {
        ShadowLooper.idleMainLooper()
        if (done()) return
        Thread.sleep(10)
    }
}
