/*
 * Records one failure while fetching from a book source, tagged with one of the numeric codes
 * defined in the companion object.
 */
package com.lanrolor.fantasyhouse.bookshelf.source.change.model

data class ChangeError(val url: String, val sourceUrl: String, val errorCode: Int, val errorMsg: String) {

    companion object {
        const val CONTENT_REQUEST_FAILED = 40000
        const val CONTENT_TRANS_FAILED = 40001

        const val CHAPTER_REQUEST_FAILED = 40003
        const val CHAPTER_TRANS_FAILED = 40004

        const val SEARCH_BOOK_REQUEST_FAILED = 40005
        const val SEARCH_BOOK_TRANS_FAILED = 40006
    }

    /**
     * Only sourceUrl and errorCode decide equality, and hashCode uses the same two fields. Errors
     * that differ only in url or message count as one entry in a set or map.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ChangeError

        if (sourceUrl != other.sourceUrl) return false
        if (errorCode != other.errorCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sourceUrl.hashCode()
        result = 31 * result + errorCode
        return result
    }

}
