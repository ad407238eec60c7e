/*
 * Real-time layer for feeds ads. CreateAggregateAd builds an AggregateFeedsAd with this layer as
 * its listener, so the aggregate's callbacks come back here. Each callback is passed unchanged to
 * the inherited post method for the same event. Before each load, the layer copies the load count
 * from proxy whenever proxy is also a feeds aggregate.
 */
package com.quadalio.core.api.group.layer;

import android.app.Activity;
import android.view.ViewGroup;

import com.quadalio.common.base.IAdGoods;
import com.quadalio.core.ad.AggregateFeedsAd;
import com.quadalio.core.ad.BaseAggregateAd;
import com.quadalio.core.ad.data.AdError;
import com.quadalio.core.ad.data.AdInfo;
import com.quadalio.core.ad.listener.IAdListener;
import com.quadalio.core.ad.listener.IFeedsAdListener;
import com.quadalio.core.database.entitys.GroupInfo;

import java.util.List;

public class FeedRealTimeLayer extends BaseRealTimeLayer implements IFeedsAdListener {

    public FeedRealTimeLayer(Activity activity, int spaceId, ViewGroup container, IAdListener listener, GroupInfo info) {
        super(activity, spaceId, container, listener, info);
    }

    @Override
    public BaseAggregateAd CreateAggregateAd() {
        // Because this layer is the listener handed to the aggregate, the aggregate's events reach
        // the callbacks below.
        return new AggregateFeedsAd(activity,spaceId,this);
    }

    @Override
    public void onClickClose(AdInfo info) {
        postClickClose(info);
    }

    @Override
    public void onClickEnter(AdInfo info) {
        postClickEnter(info);
    }

    @Override
    public void onError(AdInfo info, AdError err) {
        postError(info,err);
    }

    @Override
    public void onExposure(AdInfo info) {
        postExposure(info);
    }

    @Override
    public void onFinish(AdInfo info) {
        postFinish(info);
    }

    @Override
    public void onReceived(AdInfo info, List<IAdGoods> list) {
        postReceived(info,list);
    }

    @Override
    public void onRenderError(AdInfo info, AdError err) {
        postRenderError(info,err);
    }

    @Override
    public void onStartLoadBefore() {
        // The base step runs first. The cast that follows throws ClassCastException unless
        // aggregateAd is an AggregateFeedsAd, which is the type CreateAggregateAd builds.
        super.onStartLoadBefore();
        AggregateFeedsAd aggregate = (AggregateFeedsAd)aggregateAd;
        // Only a feeds-type proxy supplies a count. For example, a proxy load count of 3 sets the
        // aggregate's count to 3. A null proxy or a proxy of another type leaves the aggregate's
        // count unchanged.
        if(proxy instanceof AggregateFeedsAd)
            aggregate.setLoadCount(((AggregateFeedsAd)proxy).getLoadCount());
    }
}
