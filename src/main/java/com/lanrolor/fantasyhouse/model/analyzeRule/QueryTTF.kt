package com.lanrolor.fantasyhouse.model.analyzeRule

/** A font file that a site ships, kept whole by CacheManager under its URL. */
class QueryTTF(val font: ByteArray)
