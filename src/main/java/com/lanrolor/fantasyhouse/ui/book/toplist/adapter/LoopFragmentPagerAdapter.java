/*
 * Keeps, for each live fragment, the position and the data it was made for, so getItemPosition can
 * tell ViewPager which pages to keep after the data changes. The adds and removes of one update
 * pass gather in one FragmentTransaction, which finishUpdate commits at once. Subclasses supply
 * the fragments and the data by position, an equality test and the position of data in the current
 * set.
 */
package com.lanrolor.fantasyhouse.ui.book.toplist.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;

/**
 * A looping pager adapter whose pages are fragments, one made by getItem for each position. A page
 * stays while the data at its position is unchanged; after setData it is replaced.
 */
public abstract class LoopFragmentPagerAdapter<T> extends BaseLoopPagerAdapter<T> {
    private final FragmentManager mFragmentManager;
    /**
     * Keyed by the fragment object itself, the same object that instantiateItem returns.
     */
    private final HashMap<Object, Integer> mPositions = new HashMap<>();
    private final HashMap<Object, T> mPageData = new HashMap<>();
    private FragmentTransaction mCurTransaction;

    public LoopFragmentPagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    public abstract boolean dataEquals(T oldData, T newData);

    public abstract int getDataPosition(T data);

    public abstract T getItemData(int position);

    /**
     * Started lazily, it stays open across instantiateItem and destroyItem calls until
     * finishUpdate commits it.
     */
    private FragmentTransaction transaction() {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        return mCurTransaction;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        mPositions.put(fragment, position);
        mPageData.put(fragment, getItemData(position));
        // This only queues the add; the fragment's view exists after the commit in finishUpdate,
        // and isViewFromObject then matches it.
        transaction().add(container.getId(), fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        mPositions.remove(object);
        mPageData.remove(object);
        transaction().remove((Fragment) object);
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (mCurTransaction != null) {
            // Committed immediately, so the views are attached before ViewPager looks for them.
            // State loss is allowed, so an update after the state is saved does not throw.
            mCurTransaction.commitNowAllowingStateLoss();
            mCurTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        Integer position = mPositions.get(object);
        T data = mPageData.get(object);
        // A page is kept only if it was made here, its data still has a position in the set, and
        // the data now at its old position equals it. Page A made at 2 stays while position 2
        // still holds A; if setData moved A to 3, the page is made again.
        if (position != null && getDataPosition(data) >= 0 && dataEquals(data, getItemData(position))) {
            return POSITION_UNCHANGED;
        }
        return POSITION_NONE;
    }
}
