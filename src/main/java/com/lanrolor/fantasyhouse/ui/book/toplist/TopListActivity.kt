package com.lanrolor.fantasyhouse.ui.book.toplist

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.base.VMBaseActivity
import com.lanrolor.fantasyhouse.databinding.ActivityToplistBinding
import com.lanrolor.fantasyhouse.ui.book.toplist.adapter.TagPagerAdapter
import com.lanrolor.fantasyhouse.utils.getViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class TopListActivity : VMBaseActivity<ActivityToplistBinding, TopListTagViewModel>() {

    override fun getViewBinding() = ActivityToplistBinding.inflate(layoutInflater)

    override val viewModel: TopListTagViewModel
        get() = getViewModel(TopListTagViewModel::class.java)

    lateinit var adapter: TagPagerAdapter
    private var mPageIndex = -1

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Defaults to 1 when the intent carries no "sex" extra. upGender throws for any value
        // other than 1 or 2.
        viewModel.sex = intent.getIntExtra("sex", 1)
        initViews()
    }




    /**
     * Records the page and returns true only when it differs from the last one, so the picker and
     * the pager don't keep re-selecting each other. The first call always returns true because the
     * index starts at -1.
     */
    private fun changeSelected(pageIndex: Int) = if(this.mPageIndex != pageIndex) {
        this.mPageIndex = pageIndex;
        true
    }
    else {
        false
    }

    private fun initTagsView() {
        binding.scrollPicker.setOnSelectedListener { item, position ->
            if(changeSelected(position)) {
                binding.vpTopList.setCurrentItem(position, false)
            }
        }

        adapter = TagPagerAdapter(this, supportFragmentManager, false)
        binding.vpTopList.apply {
            adapter = this@TopListActivity.adapter
            setAdapter(this@TopListActivity.adapter)
            // Keeps two pages on each side of the current one alive.
            offscreenPageLimit = 2
            setPageChangeListener(callback)
        }
    }


    private val callback = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        // Keeps the picker in step when the user swipes the pager.
        override fun onPageSelected(position: Int) {
            binding.scrollPicker.setSelectedPosition(position)
        }

    }

    private fun initViews() {
        binding.apply {
            initTagsView()
            upGender()
            ivChangeGender.setOnClickListener {
                // Flips between 1 and 2, so the value always stays one that upGender accepts.
                viewModel.sex = if(viewModel.sex == 1) 2 else 1
                upGender()
            }
        }
    }


    private fun upGender(): Job = binding.run {
        val imageResId = when(viewModel.sex) {
            1 -> R.mipmap.ic_boylist
            2 -> R.mipmap.ic_girllist
            else -> throw IllegalArgumentException("sex ${viewModel.sex}, must choose 1 or 2")
        }
        ivChangeGender.setImageResource(imageResId)

        // Each call starts another collection of tagsFlow.
        launch {
            // errors from the tag flow are ignored
            viewModel.tagsFlow.catch {
            }.collect {
                adapter.setData(ArrayList(it))
                adapter.notifyDataSetChanged()

                val tags = mutableListOf<CharSequence>()
                it.forEach {
                    tags.add(it.title)
                }
                binding.scrollPicker.setData(tags)
                binding.scrollPicker.setSelectedPosition(0)

                // Circular scrolling is turned on only when there is more than one tag.
                binding.scrollPicker.setIsCirculation(it.size > 1)


            }
        }
    }

}
