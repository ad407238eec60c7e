/*
 * Holds one page of RSS articles plus the URL of the next page, or null.
 */
package com.lanrolor.fantasyhouse.model.rss

import com.lanrolor.fantasyhouse.data.entities.RssArticle

data class RssResult(
    val articles: List<RssArticle>,
    val nextPageUrl: String?
)
