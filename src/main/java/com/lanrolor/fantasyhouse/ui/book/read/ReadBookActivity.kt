package com.lanrolor.fantasyhouse.ui.book.read

import android.os.Bundle
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.base.BaseActivity
import com.lanrolor.fantasyhouse.databinding.ActivityBookReadBinding
import com.lanrolor.fantasyhouse.help.coroutine.Coroutine
import com.lanrolor.fantasyhouse.service.help.ReadBook

/**
 * The reader: opens the book named by the extra bookUrl.
 */
class ReadBookActivity : BaseActivity<ActivityBookReadBinding>() {
    /** How many bottom dialogs are open over the reader. */
    var bottomDialog = 0

    override fun getViewBinding() = ActivityBookReadBinding.inflate(layoutInflater)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val bookUrl = intent.getStringExtra("bookUrl") ?: return finish()
        Coroutine.async { App.db.bookDao.getBook(bookUrl) }.onSuccess { book ->
            if (book == null) return@onSuccess finish()
            ReadBook.book = book
            ReadBook.inBookshelf = intent.getBooleanExtra("inBookshelf", true)
        }
    }
}
