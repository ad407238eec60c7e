package com.lanrolor.fantasyhouse.ui.book.toc

import android.os.Bundle
import com.lanrolor.fantasyhouse.base.BaseActivity
import com.lanrolor.fantasyhouse.databinding.ActivityBookInfoChapterListBinding

/**
 * The table of contents and bookmarks of the book named by the extra bookUrl.
 */
class ChapterListActivity : BaseActivity<ActivityBookInfoChapterListBinding>() {

    override fun getViewBinding() = ActivityBookInfoChapterListBinding.inflate(layoutInflater)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
    }
}
