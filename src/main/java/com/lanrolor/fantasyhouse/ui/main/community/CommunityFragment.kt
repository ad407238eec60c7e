/*
 * Hosts a two-page pager with its tab strip: page 0 is BookListFragment and page 1
 * BookReviewFragment, and the tab mediator titles each tab with the same position test. The search
 * text opens SearchInputActivity.
 */
package com.lanrolor.fantasyhouse.ui.main.community

import android.os.Bundle
import android.view.View
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.base.BaseFragment
import com.lanrolor.fantasyhouse.databinding.FragmentCommunityBinding
import com.lanrolor.fantasyhouse.ui.book.search.SearchInputActivity
import com.lanrolor.fantasyhouse.utils.startActivity
import com.lanrolor.fantasyhouse.utils.viewbindingdelegate.viewBindingFragment

/**
 * The community tab: the book lists and the reviews, one page each.
 */
class CommunityFragment : BaseFragment(R.layout.fragment_community) {

    private val binding by viewBindingFragment(FragmentCommunityBinding::bind)

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter uses childFragmentManager and this fragment's lifecycle, so the page
        // fragments are kept and restored as children of this one.
        binding.vpCommunity.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun getItemCount() = 2
            override fun createFragment(position: Int) =
                if (position == 0) BookListFragment() else BookReviewFragment()
        }
        // Tab titles must follow the same position order as createFragment; attach() builds one
        // tab for each of the pager's items.
        TabLayoutMediator(binding.tlCommunity, binding.vpCommunity) { tab, position ->
            tab.setText(if (position == 0) R.string.book_lists else R.string.book_reviews)
        }.attach()
        binding.tvSearch.setOnClickListener { startActivity<SearchInputActivity>() }
    }
}
