/*
 * Stores two values through CacheManager with lifetimes in seconds and reads them back by key
 * before and after a 2.1 s sleep.
 */
package com.lanrolor.fantasyhouse.help

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Values kept in the database cache until their deadline, given in seconds. */
@RunWith(RobolectricTestRunner::class)
class CacheManagerTest {

    @Test
    fun aThirtyDayValueReadsBackAndATwoSecondOneIsGoneAfterThem() {
        // 30 * 24 * 3600 = 2,592,000 s, while the 2 s value has expired by the end of the 2.1 s
        // sleep.
        CacheManager.put("month", "kept", 30 * 24 * 3600)
        CacheManager.put("brief", "short", 2)
        assertEquals("kept", CacheManager["month"])
        assertEquals("short", CacheManager["brief"])
        Thread.sleep(2100)
        assertNull(CacheManager["brief"])
        assertEquals("kept", CacheManager["month"])
    }
}
