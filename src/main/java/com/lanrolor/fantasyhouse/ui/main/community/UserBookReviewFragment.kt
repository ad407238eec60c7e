/*
 * Shows one book's reviews, paged. The book name and author from the arguments go into the view
 * model, and the shared bindPages and loadPage helpers fetch the pages. After each load or failure
 * the empty view is shown while the adapter holds no item.
 */
package com.lanrolor.fantasyhouse.ui.main.community

import android.os.Bundle
import android.view.View
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.base.VMBaseFragment
import com.lanrolor.fantasyhouse.databinding.FragmentCommunityUserBookReviewBinding
import com.lanrolor.fantasyhouse.ui.main.community.adapter.UserBookReviewAdapter
import com.lanrolor.fantasyhouse.ui.main.community.viewmodel.UserBookReviewViewModel
import com.lanrolor.fantasyhouse.utils.getViewModel
import com.lanrolor.fantasyhouse.utils.viewbindingdelegate.viewBindingFragment
import com.lanrolor.fantasyhouse.utils.visible

/**
 * The reviews of one book, by the arguments "name" and "author"; the empty view stands in for none.
 */
class UserBookReviewFragment :
    VMBaseFragment<UserBookReviewViewModel>(R.layout.fragment_community_user_book_review) {

    override val viewModel by lazy { getViewModel(this, UserBookReviewViewModel::class.java) }
    private val binding by viewBindingFragment(FragmentCommunityUserBookReviewBinding::bind)
    private val adapter by lazy { UserBookReviewAdapter(requireContext()) }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // A missing argument becomes an empty string rather than null.
        viewModel.bookName = arguments?.getString("name").orEmpty()
        viewModel.bookAuthor = arguments?.getString("author").orEmpty()
        bindPages(binding.refresh, binding.rvBookReview, adapter) { refresh ->
            if (refresh) viewModel.reset()
            // Each page of this flow is already a list of reviews, so items passes it through
            // unchanged; onEnd toggles the empty view.
            loadPage(binding.refresh, refresh, adapter, viewModel.bookReviewListFlow, { viewModel.isComplete },
                { binding.empty.root.visible(adapter.itemCount == 0) }) { it }
        }
    }
}
