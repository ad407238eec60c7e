/*
 * Checks ReplaceRule.apply: without isRegex, a.b matches only itself and leaves axb; as a regex it
 * matches both; an invalid pattern returns the input unchanged.
 */
package com.lanrolor.fantasyhouse.data.entities

import org.junit.Assert.assertEquals
import org.junit.Test

class ReplaceRuleTest {

    @Test
    fun plainPatternsAreLiteralAndABrokenRegexLeavesTheTextAsItIs() {
        assertEquals("- axb", ReplaceRule(pattern = "a.b", replacement = "-").apply("a.b axb"))
        assertEquals("- -", ReplaceRule(pattern = "a.b", replacement = "-", isRegex = true).apply("a.b axb"))
        assertEquals("a(b", ReplaceRule(pattern = "(", replacement = "-", isRegex = true).apply("a(b"))
    }
}
