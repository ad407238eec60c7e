/*
 * Parses JSON arrays into typed lists through one shared Gson. It builds the List<T> type by hand,
 * because T's class alone can't carry it.
 */
package com.lanrolor.fantasyhouse.utils

import com.google.gson.Gson
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Built on first use; the default lazy lock makes sure that happens once across threads.
 */
val GSON: Gson by lazy { Gson() }

/** The outcome of a parse: [value] is null when the text isn't a JSON array of T. */
class JsonParseResult<T>(val value: T?)

/**
 * Any parse failure is caught and turned into a null value; null or empty input also gives null.
 */
inline fun <reified T> Gson.fromJsonArray(json: String?): JsonParseResult<List<T>> = JsonParseResult(
    runCatching { fromJson<List<T>>(json, ParameterizedTypeImpl(T::class.java)) }.getOrNull()
)

/** The type List<clazz>, for Gson. */
class ParameterizedTypeImpl(private val clazz: Class<*>) : ParameterizedType {
    // Gson fills a List raw type with an ArrayList.
    override fun getRawType(): Type = List::class.java

    override fun getOwnerType(): Type? = null

    override fun getActualTypeArguments(): Array<Type> = arrayOf(clazz)
}
