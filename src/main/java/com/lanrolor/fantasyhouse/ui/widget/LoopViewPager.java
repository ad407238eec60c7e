/*
 * A ViewPager that loops by treating pager position 0 as a copy of the last real page and count+1
 * as a copy of the first. Caller positions are shifted up by one in setCurrentItem and mapped back
 * by toRealPosition. An inner listener forwards scroll events to a single external listener in
 * real positions. When a drag starts or scrolling settles on a padding position, it jumps without
 * animation to the matching real page. A flag hides one round of forwarded events after a
 * programmatic move.
 */
package com.lanrolor.fantasyhouse.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.lanrolor.fantasyhouse.ui.book.toplist.adapter.BaseLoopPagerAdapter;

public class LoopViewPager extends ViewPager {
    public static final String TAG = "LoopViewPager";
    public OnPageChangeListener mOnPageChangeListener;
    private BaseLoopPagerAdapter mBaseAdapter;
    private Context mContext;
    private int count;
    private int currentItem;
    /**
     * Set by setCurrentItem so the external listener misses the events of that programmatic move.
     * Cleared by the next onPageSelected, or when setSuperCurrentItem lands on its target.
     */
    private boolean isListenerInvalidWithOnce = false;

    private OnPageChangeListener innerListener = new OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
            if (mOnPageChangeListener != null && !isListenerInvalidWithOnce) {
                mOnPageChangeListener.onPageScrollStateChanged(state);
            }
            if (mBaseAdapter == null) {
                return;
            }
            currentItem = getCurrentItem();
            // Reread on each state change so the jump targets follow the adapter's current item
            // count.
            count = mBaseAdapter.getItemCount();

            // Jump from the padding pages at both ends to the matching real page
            switch (state) {
                case ViewPager.SCROLL_STATE_DRAGGING:
                    // Example: with count 3 the pager spans 0..4. Position 4 jumps to 1 and
                    // position 0 jumps to 3.
                    if (currentItem == count + 1) {
                        setSuperCurrentItem(1, false);
                    } else if (currentItem == 0) {
                        setSuperCurrentItem(count, false);
                    }
                    break;
                case ViewPager.SCROLL_STATE_IDLE:
                    if (currentItem == 0) {
                        setSuperCurrentItem(count, false);
                    } else if (currentItem == count + 1) {
                        setSuperCurrentItem(1, false);
                    }
                    break;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (mOnPageChangeListener != null && !isListenerInvalidWithOnce) {
                mOnPageChangeListener.onPageScrolled(toRealPosition(position), positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Stores the raw pager position, not the real index, so getCurrentItemCompat returns
            // the shifted value.
            currentItem = position;
            if (mOnPageChangeListener != null && !isListenerInvalidWithOnce) {
                mOnPageChangeListener.onPageSelected(toRealPosition(position));
            }
            isListenerInvalidWithOnce = false;
        }
    };

    public LoopViewPager(@NonNull Context context) {
        this(context, null);
    }

    public LoopViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
        addOnPageChangeListener(innerListener);
    }

    private void init() {

    }


    @Override
    @Deprecated
    public void addOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        super.addOnPageChangeListener(listener);
    }

    private void setSuperCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
        // Clearing here keeps the flag from staying set when the move fires no onPageSelected,
        // which would swallow the user's next page change.
        if (getCurrentItem() == item) {
            isListenerInvalidWithOnce = false;
        }
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }

    public int getCurrentItemCompat() {
        return currentItem;
    }

    public void setAdapter(@Nullable BaseLoopPagerAdapter adapter) {
        super.setAdapter(adapter);
        mBaseAdapter = adapter;
        count = adapter == null ? 0 : adapter.getItemCount();
        // Caller index 0 becomes pager position 1, the first real page.
        this.setCurrentItem(0, false);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        isListenerInvalidWithOnce = true;
        setSuperCurrentItem(item + 1, smoothScroll);
    }

    public void setPageChangeListener(OnPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    public int toRealPosition(int position) {
        // With no items this returns 0 instead of dividing by zero.
        if (count <= 0) return 0;
        // Example: count 3, position 0 gives -1 % 3 = -1, corrected to 2 (the last page). Position
        // 4 gives 0.
        int realPosition = (position - 1) % count;
        if (realPosition < 0)
            realPosition += count;
        return realPosition;
    }

}
