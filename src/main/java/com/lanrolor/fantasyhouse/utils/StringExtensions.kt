/*
 * String and stream helpers for checking JSON shape, splitting text and reading it.
 */
package com.lanrolor.fantasyhouse.utils

import android.content.Context
import android.net.Uri
import java.io.InputStream

/**
 * Only trims the text and checks its outer brackets, so " {x} " passes without being valid JSON;
 * null gives false.
 */
fun String?.isJsonObject() = this?.trim()?.let { it.startsWith("{") && it.endsWith("}") } ?: false

fun String?.isJsonArray() = this?.trim()?.let { it.startsWith("[") && it.endsWith("]") } ?: false

/** Splits on the delimiters and drops the blank pieces, so "a,,b" gives [a, b]. */
fun String.splitNotBlank(vararg delimiter: String) = split(*delimiter).filter { it.isNotBlank() }.toTypedArray()

/** Reads the whole stream as UTF-8 text and closes it. */
fun InputStream.getStr() = use { it.readBytes().toString(Charsets.UTF_8) }

/**
 * A property, so every access reads the stream to its end and closes it.
 */
@get:JvmName("str")
val InputStream.str get() = getStr()

/** The text of a document the user picked, or null when the provider gives no stream. */
fun Uri.readText(context: Context) = context.contentResolver.openInputStream(this)?.getStr()
