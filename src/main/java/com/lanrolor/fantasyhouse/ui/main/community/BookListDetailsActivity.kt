/*
 * Hosts a BookListDetailsFragment in fragment_container and passes it the "book_list" parcelable
 * from the launching intent as its argument. Tapping the back icon closes the screen.
 */
package com.lanrolor.fantasyhouse.ui.main.community

import android.os.Bundle
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.base.BaseActivity
import com.lanrolor.fantasyhouse.databinding.ActivityBookListDetailsBinding

class BookListDetailsActivity : BaseActivity<ActivityBookListDetailsBinding>() {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        supportFragmentManager.beginTransaction()
            .add(
                R.id.fragment_container,
                BookListDetailsFragment().also {
                    it.arguments = Bundle().apply {
                        // If the intent lacks the extra, the fragment receives a null value under
                        // the same key.
                        putParcelable("book_list", intent?.getParcelableExtra("book_list"))
                    }
                }
            ).commitAllowingStateLoss()
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun getViewBinding() = ActivityBookListDetailsBinding.inflate(layoutInflater)
}
