package com.lanrolor.fantasyhouse.model.analyzeRule

import com.jayway.jsonpath.Configuration
import com.jayway.jsonpath.JsonPath
import com.jayway.jsonpath.Option
import java.net.URL
import org.jsoup.Jsoup
import org.jsoup.nodes.Element

/**
 * Runs a book source's rules over one fetched page at [baseUrl]. A rule starting with `$` (or
 * `@json:`) is a JSONPath over the page's JSON; any other is a CSS selector (`@css:` may lead),
 * with `@text`, `@ownText`, `@html` or an attribute name after the last `@`. Rules of another
 * kind (`@js:`, `<js>`, XPath) throw, naming the rule.
 */
class AnalyzeRule(private val baseUrl: String, private val body: String) {

    private val jsonConf = Configuration.defaultConfiguration().addOptions(Option.SUPPRESS_EXCEPTIONS)
    private val document by lazy { Jsoup.parse(body, baseUrl) }
    private val json: Any by lazy { jsonConf.jsonProvider().parse(body) }

    /** The items a list rule selects: elements for CSS, objects for JSONPath. */
    fun getElements(rule: String?): List<Any> {
        if (rule.isNullOrBlank()) return emptyList()
        val (isJson, path) = kindOf(rule)
        if (isJson) {
            return when (val found = JsonPath.using(jsonConf).parse(json).read<Any?>(path)) {
                null -> emptyList()
                is List<*> -> found.filterNotNull()
                else -> listOf(found)
            }
        }
        return document.select(path)
    }

    /**
     * The text a rule reads from [item] (the whole page when null), its matches joined by new
     * lines; with [isUrl] the first match made absolute against the page's URL.
     */
    fun getString(rule: String?, item: Any? = null, isUrl: Boolean = false): String {
        if (rule.isNullOrBlank()) return ""
        val (isJson, path) = kindOf(rule)
        val values = if (isJson) {
            when (val found = JsonPath.using(jsonConf).parse(item ?: json).read<Any?>(path)) {
                null -> emptyList()
                is List<*> -> found.filterNotNull().map { it.toString() }
                else -> listOf(found.toString())
            }
        } else {
            val at = path.lastIndexOf('@')
            val selector = if (at < 0) path else path.substring(0, at).trim()
            val attr = if (at < 0) "text" else path.substring(at + 1).trim()
            val scope = item as? Element ?: document
            val elements = if (selector.isEmpty()) listOf(scope) else scope.select(selector)
            elements.map {
                when (attr) {
                    "text" -> it.text()
                    "ownText" -> it.ownText()
                    "html" -> it.html()
                    else -> it.attr(attr)
                }
            }
        }.map { it.trim() }.filter { it.isNotEmpty() }
        if (!isUrl) return values.joinToString("\n")
        return values.firstOrNull()?.let { absoluteUrl(baseUrl, it) } ?: ""
    }

    private fun kindOf(rule: String): Pair<Boolean, String> {
        val text = rule.trim()
        return when {
            text.startsWith("$") -> true to text
            text.startsWith("@json:", true) -> true to text.substring(6)
            text.startsWith("@css:", true) -> false to text.substring(5)
            text.startsWith("<js>", true) || text.startsWith("/") || Regex("^@\\w+:").containsMatchIn(text) ->
                throw IllegalArgumentException("unsupported rule kind: $text")
            else -> false to text
        }
    }

    companion object {
        fun absoluteUrl(baseUrl: String, url: String): String =
            runCatching { URL(URL(baseUrl), url).toString() }.getOrDefault(url)
    }
}
