/*
 * Tells the two forms apart by the old-only keys ruleSearchUrl and enable; JSON with neither is
 * parsed as it stands. An old source is rebuilt as a new JSON object. Shared keys are copied,
 * renamed keys are moved, search URL placeholders are rewritten, and each flat rule is placed in
 * its group, which is created on first use. Only the keys named here are carried over, and
 * everything else in the old object is dropped.
 */
package com.lanrolor.fantasyhouse.help.storage

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lanrolor.fantasyhouse.data.entities.BookSource
import com.lanrolor.fantasyhouse.utils.GSON

/**
 * Reads a book source in either form: the current one, with its rules grouped (ruleSearch,
 * ruleBookInfo, ruleToc, ruleContent), or the old flat one (ruleSearchUrl, ruleSearchList...,
 * `enable`, `serialNumber`), whose search URL says `searchKey` and `searchPage`.
 */
object OldRule {

    /**
     * Maps each old flat key to the group and key it takes in the current form; for example,
     * ruleChapterList becomes ruleToc.chapterList.
     */
    private val oldKeys = mapOf(
        "ruleSearchList" to ("ruleSearch" to "bookList"),
        "ruleSearchName" to ("ruleSearch" to "name"),
        "ruleSearchAuthor" to ("ruleSearch" to "author"),
        "ruleSearchNoteUrl" to ("ruleSearch" to "bookUrl"),
        "ruleSearchCoverUrl" to ("ruleSearch" to "coverUrl"),
        "ruleSearchIntroduce" to ("ruleSearch" to "intro"),
        "ruleBookName" to ("ruleBookInfo" to "name"),
        "ruleBookAuthor" to ("ruleBookInfo" to "author"),
        "ruleIntroduce" to ("ruleBookInfo" to "intro"),
        "ruleCoverUrl" to ("ruleBookInfo" to "coverUrl"),
        "ruleChapterUrl" to ("ruleBookInfo" to "tocUrl"),
        "ruleChapterList" to ("ruleToc" to "chapterList"),
        "ruleChapterName" to ("ruleToc" to "chapterName"),
        "ruleContentUrl" to ("ruleToc" to "chapterUrl"),
        "ruleBookContent" to ("ruleContent" to "content")
    )

    fun jsonToBookSource(json: String): BookSource {
        // Surrounding whitespace is trimmed. Input that isn't a JSON object throws.
        val obj = JsonParser.parseString(json.trim()).asJsonObject
        if (!obj.has("ruleSearchUrl") && !obj.has("enable")) return GSON.fromJson(obj, BookSource::class.java)
        val current = JsonObject()
        listOf("bookSourceUrl", "bookSourceName", "bookSourceGroup", "bookUrlPattern")
            .forEach { key -> obj.get(key)?.let { current.add(key, it) } }
        obj.get("enable")?.let { current.add("enabled", it) }
        obj.get("serialNumber")?.let { current.add("weight", it) }
        // For example, /s?q=searchKey&p=searchPage becomes /s?q={{key}}&p={{page}}, the
        // placeholders that WebBook.searchBookAwait fills.
        obj.get("ruleSearchUrl")?.asString?.let {
            current.addProperty("searchUrl", it.replace("searchKey", "{{key}}").replace("searchPage", "{{page}}"))
        }
        oldKeys.forEach { (old, place) ->
            val value = obj.get(old) ?: return@forEach
            // Reuses the group made by an earlier key, so ruleSearchName and ruleSearchAuthor end
            // up in one ruleSearch object.
            val group = current.getAsJsonObject(place.first) ?: JsonObject().also { current.add(place.first, it) }
            group.add(place.second, value)
        }
        return GSON.fromJson(current, BookSource::class.java)
    }
}
