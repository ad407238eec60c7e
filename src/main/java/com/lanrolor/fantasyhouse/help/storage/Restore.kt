/*
 * Builds one shared JsonPath parse context on first use; callers reuse it rather than configuring
 * their own.
 */
package com.lanrolor.fantasyhouse.help.storage

import com.jayway.jsonpath.Configuration
import com.jayway.jsonpath.JsonPath
import com.jayway.jsonpath.Option
import com.jayway.jsonpath.ParseContext

object Restore {
    /** Reads stored JSON; a path that isn't there reads as null instead of throwing. */
    val jsonPath: ParseContext by lazy {
        JsonPath.using(Configuration.builder().options(Option.SUPPRESS_EXCEPTIONS).build())
    }
}
