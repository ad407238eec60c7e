/*
 * Cache layer for feed ads. It builds an AggregateFeedsAd that reports back to this layer, and
 * received goods go into the cache through BaseCacheLayer.postReceived rather than straight to a
 * listener.
 */
package com.quadalio.core.api.group.layer;

import com.quadalio.common.base.IAdGoods;
import com.quadalio.core.ad.AggregateFeedsAd;
import com.quadalio.core.ad.BaseAggregateAd;
import com.quadalio.core.ad.data.AdError;
import com.quadalio.core.ad.data.AdInfo;
import com.quadalio.core.ad.listener.IFeedsAdListener;
import com.quadalio.core.database.entitys.GroupInfo;

import java.util.List;

public class FeedCacheLayer extends BaseCacheLayer implements IFeedsAdListener {

    public FeedCacheLayer(int spaceId, GroupInfo groupInfo) {
        super(spaceId, groupInfo);
    }

    @Override
    public BaseAggregateAd CreateAggregateAd() {
        // Uses the activity current at call time, so rebinding supplies the new one.
        return new AggregateFeedsAd(activity, spaceId, this);
    }

    @Override
    public void onClickClose(AdInfo adInfo) {
        postClickClose(adInfo);
    }

    @Override
    public void onClickEnter(AdInfo adInfo) {
        postClickEnter(adInfo);
    }

    @Override
    public void onError(AdInfo adInfo, AdError error) {
        // Errors reach the listener and then end loading in BaseCacheLayer.postError.
        postError(adInfo, error);
    }

    @Override
    public void onExposure(AdInfo adInfo) {
        postExposure(adInfo);
    }

    @Override
    public void onFinish(AdInfo adInfo) {
        postFinish(adInfo);
    }

    @Override
    public void onReceived(AdInfo adInfo, List<IAdGoods> adGoodsList) {
        postReceived(adInfo, adGoodsList);
    }

    @Override
    public void onRenderError(AdInfo adInfo, AdError error) {
        postRenderError(adInfo, error);
    }

    /**
     * Passes the shortfall set by startLoadLayer, so with a cap of 3 and 1 good cached the ad asks
     * for 2.
     */
    @Override
    public void onStartLoadBefore() {
        ((AggregateFeedsAd) aggregateAd).setLoadCount(getLoadCount());
    }
}
