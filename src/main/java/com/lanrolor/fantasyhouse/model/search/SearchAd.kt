/*
 * Declares an empty search-ad model class with no fields or behavior.
 */
package com.lanrolor.fantasyhouse.model.search

class SearchAd {
}
