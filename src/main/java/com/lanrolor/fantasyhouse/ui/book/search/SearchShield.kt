/*
 * Loads the keyword blacklist from a bundled JSON asset and parses it as a list of strings each
 * time blackBooks is read, without caching.
 */
package com.lanrolor.fantasyhouse.ui.book.search

import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.utils.GSON
import com.lanrolor.fantasyhouse.utils.ParameterizedTypeImpl
import com.lanrolor.fantasyhouse.utils.str

import java.util.Collections

import org.jetbrains.anko.attempt

object SearchShield {

    val blackBooks: List<String>
        get() {
            val json = App.INSTANCE.assets.open("search/black_key_word.json").str
            // attempt catches errors from parsing only, and a parse failure or null result yields
            // an empty list; opening the asset runs outside it.
            return attempt {
                GSON.fromJson<List<String>>(json, ParameterizedTypeImpl(String::class.java))
            }.value?.toMutableList() ?: Collections.emptyList()
        }
}
