/*
 * Shows book lists in two tabbed pages and a tag filter list that slides in over a dimming layer.
 * The default selected tag comes from the "reading_sex" preference. If that preference is unset,
 * the fragment waits for a "select_sex_complete" event, then updates the selection and posts it on
 * "key_tag_id". Tag items arrive through the KEY_BOOK_LIST_TAG event, while the tvFiltrate toggle
 * drives the show and hide animations. initViews must run before initObservers because the
 * observer uses the adapter.
 */
package com.lanrolor.fantasyhouse.ui.main.community

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.base.BaseFragment
import com.lanrolor.fantasyhouse.databinding.FragmentCommunityBookListBinding
import com.lanrolor.fantasyhouse.ui.main.community.adapter.TagAdapter
import com.lanrolor.fantasyhouse.ui.main.community.data.BookListTag
import com.lanrolor.fantasyhouse.utils.getPrefInt
import com.lanrolor.fantasyhouse.utils.observeEvent
import com.lanrolor.fantasyhouse.utils.visible
import com.lanrolor.fantasyhouse.utils.viewbindingdelegate.viewBindingFragment
import com.jeremyliao.liveeventbus.LiveEventBus

class BookListFragment : BaseFragment(R.layout.fragment_community_book_list) {
    companion object {
        /**
         * Event key whose payload, a list of BookListTag, replaces the tag adapter's items.
         */
        const val KEY_BOOK_LIST_TAG = "book_list_tags"
        /**
         * Event key whose Boolean payload sets the filter toggle, which opens or closes the tag
         * list.
         */
        const val KEY_EXIT_TAG_LIST = "check_tag_list"
    }

    private val binding by viewBindingFragment<FragmentCommunityBookListBinding>()
    /**
     * Assigned in initViews; the event callbacks read it, so they must not fire before initViews
     * runs.
     */
    private lateinit var adapter: TagAdapter

    /**
     * Lazy so that requireContext is called only once the fragment is attached.
     */
    private val inTranslateAnim by lazy { AnimationUtils.loadAnimation(requireContext(), R.anim.anim_translate_in) }
    private val outTranslateAnim by lazy { AnimationUtils.loadAnimation(requireContext(), R.anim.anim_translate_out) }
    private val inAlphaAnim by lazy { AnimationUtils.loadAnimation(requireContext(), R.anim.anim_alpha_in) }
    private val outAlphaAnim by lazy { AnimationUtils.loadAnimation(requireContext(), R.anim.anim_alpha_out) }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        initObservers()
    }

    private fun initObservers() {
        observeEvent<List<BookListTag>>(KEY_BOOK_LIST_TAG) {
            adapter.setItems(it)
        }
    }

    private fun initViews() {
        // -1 means no preference has been stored yet.
        val sexState = getPrefInt("reading_sex", -1)
        adapter = TagAdapter(requireContext(), sexToTagId())
        if (sexState == -1) {
            observeEvent<Boolean>("select_sex_complete") {
                if (it) {
                    adapter.selectedTagId = sexToTagId()
                    // If the preference is still unset or not 0 or 1, the selection becomes 0 and
                    // nothing is refreshed or posted.
                    if (adapter.selectedTagId == 0) {
                        return@observeEvent
                    }
                    // Rebinds every tag item so the highlight moves to the new selection.
                    adapter.notifyItemRangeChanged(0, adapter.itemCount)
                    LiveEventBus.get<Int>("key_tag_id").post(adapter.selectedTagId)
                }
            }
        }
        binding.rvTag.adapter = adapter
        // Both pages receive the tag id selected at this moment, for example 22 when reading_sex
        // is 0.
        val fragments = arrayOf(
            HottestFragment().also {
                it.arguments = Bundle().apply {
                    putInt("key_tag_id", adapter.selectedTagId)
                }
            },
            RecommendFragment().also {
                it.arguments = Bundle().apply {
                    putInt("key_tag_id", adapter.selectedTagId)
                }
            }
        )
        val tabPages = arrayOf(
            getString(R.string.hottest),
            getString(R.string.recommend)
        )
        // Returns the same pre-built instances; position 0 is hottest and 1 is recommend, matching
        // the order of tabPages.
        binding.vpBookList.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun getItemCount() = fragments.size
            override fun createFragment(position: Int) = fragments[position]
        }
        TabLayoutMediator(binding.tabBookList, binding.vpBookList) { tab, position ->
            tab.text = tabPages[position]
        }.attach()
        // Hides the tag list only after the slide-out finishes, so the animation stays visible
        // while it plays.
        outTranslateAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) = Unit
            override fun onAnimationStart(animation: Animation?) = Unit
            override fun onAnimationEnd(animation: Animation?) {
                binding.rvTag.visible(false)
            }
        })
        outAlphaAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) = Unit
            override fun onAnimationStart(animation: Animation?) = Unit
            override fun onAnimationEnd(animation: Animation?) {
                binding.layer.visible(false)
            }
        })
        // When checked, the views are made visible before the in animations start. When unchecked,
        // they stay visible until the out listeners hide them.
        binding.tvFiltrate.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.rvTag.visible(isChecked)
                binding.layer.visible(isChecked)
            }
            binding.rvTag.startAnimation(if (isChecked) inTranslateAnim else outTranslateAnim)
            binding.layer.startAnimation(if (isChecked) inAlphaAnim else outAlphaAnim)
        }
        // Tapping the dimming layer unchecks the toggle, which runs the hide path.
        binding.layer.setOnClickListener {
            binding.tvFiltrate.isChecked = false
        }
        observeEvent<Boolean>(KEY_EXIT_TAG_LIST) {
            binding.tvFiltrate.isChecked = it
        }
    }

    // Maps the reading-sex preference to its default tag id
    private fun sexToTagId() = when (getPrefInt("reading_sex", -1)) {
        // Worked values: 0 gives 22 and 1 gives 23. Any other value, including the -1 default,
        // gives 0.
        0 -> 22
        1 -> 23
        else -> 0
    }
}
