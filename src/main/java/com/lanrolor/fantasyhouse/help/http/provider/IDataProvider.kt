/*
 * Declares the suspend operations a data backend must provide, covering remote configuration
 * lookups and an online bookshelf that Book arrays are uploaded to, deleted from and read back
 * from.
 */
package com.lanrolor.fantasyhouse.help.http.provider

import com.jalvabex.common.location.isolate.mapping.ShieldingAreaCityResult
import com.lanrolor.fantasyhouse.data.entities.Book
import com.lanrolor.fantasyhouse.help.http.provider.mapping.RuleVersion

interface IDataProvider  {
    suspend fun getShieldAreaList(): ShieldingAreaCityResult?
    suspend fun getSourceUrlList(): List<RuleVersion>?
    suspend fun getAdConfig(): String
    suspend fun getBookId(bookName: String, author: String): String
    suspend fun getOnlineBookshelf(): List<Book>?
    suspend fun uploadBook(books: Array<Book>)
    /**
     * isDelete comes before books and has a default, so a caller that wants the default must pass
     * books by name.
     */
    suspend fun delBook(isDelete: Boolean = false, books: Array<Book>)
    suspend fun updateActiveTime()
    suspend fun updateUMengPushToken(configKey: String): Boolean
}
