/*
 * Holds two paging values, a page size and a start value.
 */
package com.lanrolor.fantasyhouse.ui.main.community.data

data class Page(
    var pageSize: Int,
    var pagestart: Int
)
