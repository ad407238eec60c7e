/*
 * Feeds variant of the aggregate ad. The container may be left out, in which case null goes to the
 * base class, and the number of ads to load is kept in the inherited bundle.
 */
package com.quadalio.core.ad;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.quadalio.core.ad.listener.IAdListener;

/**
 * 聚合广告类——Feeds信息流广告
 */
public class AggregateFeedsAd extends BaseAggregateAd {

    public AggregateFeedsAd(@NonNull Activity activity, int adSpaceId, IAdListener adListener) {
        super(activity, adSpaceId, null, adListener);
    }

    public AggregateFeedsAd(@NonNull Activity activity, int adSpaceId, @NonNull ViewGroup container, IAdListener adListener) {
        super(activity, adSpaceId, container, adListener);
    }

    public int getLoadCount() {
        // Returns 1 until setLoadCount is called, because 1 is the default passed to getInt.
        return bundle.getInt("load_count", 1);
    }

    /**
     * 设置加载广告数量
     *
     * @param count 加载数量
     */
    @SuppressWarnings("unused")
    public void setLoadCount(int count) {
        // Not range-checked, so 0 or a negative count is stored as given.
        bundle.putInt("load_count", count);
    }
}
