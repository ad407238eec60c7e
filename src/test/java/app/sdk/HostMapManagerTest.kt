/*
 * Drives HostMapManager against a local TestSite that serves one conf.json. A refresh loads the
 * listed hosts, a second refresh fetches nothing more, and clear empties the map and deletes the
 * kept file.
 */
package app.sdk

import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.model.webBook.TestSite
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The host map fetched from a config host's conf.json, kept encrypted and looked up by host. */
@RunWith(RobolectricTestRunner::class)
class HostMapManagerTest {

    @Test
    fun listedHostsGetTheirAddressesFromConfAndTheKeptFile() {
        // Counts conf.json requests, so the test can prove the second refresh is served without
        // another fetch.
        var fetches = 0
        val site = TestSite { path, _ ->
            if (path != "/conf.json") null else {
                fetches++
                """{"ips":{"books.example":["10.1.2.3","10.1.2.4"],"bad.example":["no address"]}}"""
            }
        }
        val manager = HostMapManager.getInstance()
        try {
            // Clears first, so nothing kept from an earlier run affects the lookups or the fetch
            // count.
            manager.clear(App.INSTANCE)
            manager.refresh(App.INSTANCE, site.url.removePrefix("http://"))
            assertEquals(listOf("10.1.2.3", "10.1.2.4"), manager.getAddresses("books.example")!!.map { it.hostAddress })
            assertTrue(manager.hasHostOfUrl("http://books.example/book/1"))
            // An entry whose value is not an address yields no addresses.
            assertFalse(manager.hasAddresses("bad.example"))
            assertNull(manager.getAddresses("other.example"))

            manager.refresh(App.INSTANCE, site.url)
            assertEquals(1, fetches)
            assertEquals(2, manager.getAddresses("books.example")!!.size)

            manager.clear(App.INSTANCE)
            assertFalse(manager.hasHostOfUrl("http://books.example/book/1"))
            assertFalse(HostMap.getFile(App.INSTANCE).exists())
        } finally {
            // Stops the site even when an assertion fails.
            site.stop()
        }
    }
}
