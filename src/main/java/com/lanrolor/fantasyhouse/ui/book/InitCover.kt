/*
 * Opens the private "init_cover" preferences file that holds those covers; callers read and write
 * it directly.
 */
package com.lanrolor.fantasyhouse.ui.book

import android.content.Context
import android.content.SharedPreferences

/**
 * The covers chosen for books, by "name_author", which win over a book's own coverUrl.
 */
object InitCover {
    fun getSp(context: Context): SharedPreferences =
        context.getSharedPreferences("init_cover", Context.MODE_PRIVATE)
}
