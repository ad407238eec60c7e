/*
 * Fragment pager adapter over TagData. getItem creates a new TopListFragment for each requested
 * position and passes the item's id under the key "id". It also records non-empty titles in
 * mPosMap by position. Item lookup and position lookup go straight to the mData list.
 */
package com.lanrolor.fantasyhouse.ui.book.toplist.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lanrolor.fantasyhouse.ui.book.toplist.TopListFragment;
import com.lanrolor.fantasyhouse.ui.book.toplist.data.TagData;

import java.util.HashMap;

public class TagPagerAdapter extends LoopFragmentPagerAdapter<TagData> {
    public Context mContext;
    private final HashMap<Integer, String> mPosMap;

    public TagPagerAdapter(Context context, FragmentManager fm) {
        this(context,fm,false);

    }

    @Override
    public Fragment getItem(int position) {
        // Null when the position is at or past the end of mData. The fragment is then returned
        // without arguments and no title is recorded.
        TagData itemData = getItemData(position);
        Fragment f = new TopListFragment();
        if (itemData != null) {
            String title = itemData.getTitle();
            if (!TextUtils.isEmpty(title)) {
                // Calling getItem again for the same position overwrites the title stored earlier.
                mPosMap.put(position, title);
            }
            Bundle bundle = new Bundle();
            bundle.putString("id", itemData.getId());
            f.setArguments(bundle);
        }
        return f;
    }

    @Override
    public boolean dataEquals(TagData oldData, TagData newData) {
        // Two nulls are never equal here; false is returned unless both items are non-null and
        // equals agrees.
        return oldData != null && newData != null && oldData.equals(newData);
    }

    @Override
    public int getDataPosition(TagData data) {
        // Uses equals: returns the first matching index, or -1 when the item is absent.
        return mData.indexOf(data);
    }

    public TagPagerAdapter(Context context, FragmentManager fm, boolean isReaderBookList) {
        super(fm);
        this.mContext = context;
        this.mPosMap = new HashMap<>();
    }

    @Override
    public TagData getItemData(int position) {
        return mData.size() > position ? mData.get(position) : null;
    }
}
