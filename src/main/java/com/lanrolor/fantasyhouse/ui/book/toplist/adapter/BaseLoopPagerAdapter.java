/*
 * Keeps a padded copy of the data so a ViewPager can loop. getCount returns the padded size that
 * the pager sees, and getItemCount returns the real number of items.
 */
package com.lanrolor.fantasyhouse.ui.book.toplist.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager adapter enabling infinite scrolling (looping) within a ViewPager.
 *
 * @param <T> The type of data that the adapter will handle.
 */
public abstract class BaseLoopPagerAdapter<T> extends PagerAdapter {
    private static final String TAG_1 = "BaseLoopPagerAdapter";
    /**
     * Subclasses read this list directly. setData only clears and refills it, so the list
     * reference never changes.
     */
    public List<T> mData = new ArrayList<>();
    private static final int START_LOOP_NUM = 1;
    private static final int EXTRA_LOOP_NUM = 2;


    @Deprecated
    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    public int getItemCount() {
        int count = getCount();
        // Example: three items are stored as five, so getCount is 5 and this returns 3. A single
        // item is not padded, so it returns 1.
        return count > START_LOOP_NUM ? (count - EXTRA_LOOP_NUM) : count;
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    public void setData(List<T> data) {
        // Null or empty input clears the list, so both counts become 0.
        if (data == null || data.isEmpty()) {
            mData.clear();
            return;
        }
        this.mData.clear();
        mData.addAll(data);
        // 数据量 >= 2 时，首尾各补一位，分别对应末项和首项，用于无限轮播衔接
        if (data.size() > START_LOOP_NUM) {
            // Both copies come from data, not mData, so inserting at index 0 afterwards does not
            // shift what was picked. Example: [A,B,C] becomes [C,A,B,C,A].
            mData.add(data.get(0));
            mData.add(0, data.get(data.size() - 1));
        }
    }



    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
    }

}
