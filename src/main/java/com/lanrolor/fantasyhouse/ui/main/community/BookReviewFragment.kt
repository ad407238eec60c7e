/*
 * Binds the review list to the view model's flow page by page; a refresh resets the view model
 * first, so paging starts over. A tapped review opens UserBookReviewFragment for that review's
 * book name and author.
 */
package com.lanrolor.fantasyhouse.ui.main.community

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.base.VMBaseFragment
import com.lanrolor.fantasyhouse.databinding.FragmentCommunityBookReviewBinding
import com.lanrolor.fantasyhouse.ui.main.community.adapter.BookReviewAdapter
import com.lanrolor.fantasyhouse.ui.main.community.data.BookReview
import com.lanrolor.fantasyhouse.ui.main.community.viewmodel.BookReviewViewModel
import com.lanrolor.fantasyhouse.utils.getViewModel
import com.lanrolor.fantasyhouse.utils.viewbindingdelegate.viewBindingFragment

/**
 * The community's reviews, newest first, paged; a tap shows the reviewed book's reviews.
 */
class BookReviewFragment : VMBaseFragment<BookReviewViewModel>(R.layout.fragment_community_book_review) {

    /**
     * Scoped to this fragment, so its paging state belongs to it alone.
     */
    override val viewModel by lazy { getViewModel(this, BookReviewViewModel::class.java) }
    private val binding by viewBindingFragment(FragmentCommunityBookReviewBinding::bind)
    private val adapter by lazy { BookReviewAdapter(requireContext(), ::openBookReviews) }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) =
        bindPages(binding.refresh, binding.rvBookReview, adapter) { refresh ->
            if (refresh) viewModel.reset()
            // Pages are shown as they arrive, with no header in front.
            loadPage(binding.refresh, refresh, adapter, viewModel.bookReviewFlow, { viewModel.isComplete }) { it }
        }

    /** The reviewed book's own reviews, over the whole screen until back is pressed. */
    private fun openBookReviews(review: BookReview) {
        // Added over android.R.id.content in the activity's manager, above this screen, and put on
        // the back stack. Back removes it, and this list, which was never removed, shows again as
        // it was.
        requireActivity().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, UserBookReviewFragment().apply {
                arguments = bundleOf("name" to review.bookName, "author" to review.author)
            })
            .addToBackStack(null)
            .commit()
    }
}
