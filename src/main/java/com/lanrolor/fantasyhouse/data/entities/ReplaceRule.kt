/*
 * Stores one replacement rule; apply runs that rule on a given text.
 */
package com.lanrolor.fantasyhouse.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Replaces [pattern] (a regex when [isRegex], else plain text) with [replacement] in the text the
 * reader shows, while [isEnabled].
 */
@Entity(tableName = "replace_rules")
data class ReplaceRule(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var name: String = "",
    var pattern: String = "",
    var replacement: String = "",
    var isRegex: Boolean = false,
    var isEnabled: Boolean = true,
    var order: Int = 0
) {

    fun apply(text: String): String = if (isRegex) {
        // A bad pattern or replacement, such as an unclosed group or $9 with no ninth group,
        // returns the text unchanged.
        runCatching { text.replace(pattern.toRegex(), replacement) }.getOrDefault(text)
    } else {
        // Plain mode is literal: "ab" with an empty pattern and "-" becomes "-a-b-".
        text.replace(pattern, replacement)
    }
}
