/*
 * Passes objects between screens through a process-wide map: putData stores an object under a new
 * key, and getData removes it. An object whose key is never read stays in the map.
 */
package com.lanrolor.fantasyhouse.help

import java.util.concurrent.ConcurrentHashMap

/** Holds objects too big for an intent; only the key that putData returns travels in the intent. */
object IntentDataHelp {
    private val bigData = ConcurrentHashMap<String, Any>()

    fun putData(data: Any): String {
        val key = System.nanoTime().toString()
        bigData[key] = data
        return key
    }

    /** Hands the object over once: a second read of the key gives null. */
    @Suppress("UNCHECKED_CAST")
    fun <T> getData(key: String?): T? = key?.let { bigData.remove(it) as? T }
}
