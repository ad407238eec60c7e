/*
 * Fixed string tags that identify a source screen: discover, search, reader or read record.
 */
package com.lanrolor.fantasyhouse.constant

object ActivitySources {

    const val SOURCE_DISCOVER = "source_discover"
    const val SOURCE_SEARCH = "source_search"
    const val SOURCE_READER = "source_reader"
    const val SOURCE_READ_RECORD = "source_read_record"

}
