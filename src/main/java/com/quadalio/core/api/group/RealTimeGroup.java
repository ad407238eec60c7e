/*
 * Builds a waterfall of real-time ad layers for one ad space, with one layer per group entry. Each
 * layer wraps its own aggregate ad of the kind that matches the caller's listener. The layers are
 * linked through next in list order, and loading starts only at the head. When a layer's load
 * fails, errorTerminate starts the next layer, and only the last layer reports errors to the
 * listener.
 */
package com.quadalio.core.api.group;

import android.app.Activity;
import android.view.ViewGroup;

import com.quadalio.common.utils.LogUtils;
import com.quadalio.core.ad.BaseAggregateAd;
import com.quadalio.core.ad.listener.IAdListener;
import com.quadalio.core.ad.listener.IBannerAdListener;
import com.quadalio.core.ad.listener.IFeedsAdListener;
import com.quadalio.core.ad.listener.IFullScreenVideoAdListener;
import com.quadalio.core.ad.listener.IInterstitialAdListener;
import com.quadalio.core.ad.listener.IRewardVideoAdListener;
import com.quadalio.core.ad.listener.ISplashAdListener;
import com.quadalio.core.api.group.layer.BannerRealTimeLayer;
import com.quadalio.core.api.group.layer.BaseLayer;
import com.quadalio.core.api.group.layer.BaseRealTimeLayer;
import com.quadalio.core.api.group.layer.FeedRealTimeLayer;
import com.quadalio.core.api.group.layer.FullScreenVideoRealTimeLayer;
import com.quadalio.core.api.group.layer.InterstitialRealTimeLayer;
import com.quadalio.core.api.group.layer.RewardVideoRealTimeLayer;
import com.quadalio.core.api.group.layer.SplashRealTimeLayer;
import com.quadalio.core.database.entitys.GroupInfo;

import java.util.List;

public class RealTimeGroup extends BaseGroup<BaseRealTimeLayer> {

    public RealTimeGroup(
            Activity activity,
            BaseAggregateAd baseAggregateAd,
            int spaceId,
            ViewGroup container,
            IAdListener adListener,
            List<GroupInfo> groupInfos
    ) {
        super(spaceId, groupInfos);
        // Listener checks run in this order, so a listener that implements several interfaces gets
        // the first matching layer type; one that is both banner and splash gets a
        // BannerRealTimeLayer.
        for (GroupInfo groupInfo : groupInfos) {
            BaseRealTimeLayer layer;
            if (adListener instanceof IBannerAdListener) {
                layer = new BannerRealTimeLayer(activity, spaceId, container, (IBannerAdListener) adListener, groupInfo);
            } else if (adListener instanceof ISplashAdListener) {
                layer = new SplashRealTimeLayer(activity, spaceId, container, (ISplashAdListener) adListener, groupInfo);
            } else if (adListener instanceof IFeedsAdListener) {
                layer = new FeedRealTimeLayer(activity, spaceId, container, adListener, groupInfo);
            } else if (adListener instanceof IFullScreenVideoAdListener) {
                layer = new FullScreenVideoRealTimeLayer(activity, spaceId, container, adListener, groupInfo);
            } else if (adListener instanceof IInterstitialAdListener) {
                layer = new InterstitialRealTimeLayer(activity, spaceId, container, adListener, groupInfo);
            } else if (adListener instanceof IRewardVideoAdListener) {
                layer = new RewardVideoRealTimeLayer(activity, spaceId, container, adListener, groupInfo);
            } else {
                // Every entry shares the same listener, so an unknown listener skips all entries,
                // leaving layerList empty and making startLoadLayer a no-op.
                LogUtils.e("GroupManager", "unknown type");
                continue;
            }
            // Each layer copies display settings from this shared ad before every load.
            layer.setProxy(baseAggregateAd);
            layerList.add(layer);
        }
        // Links each layer to its successor; the final layer gets null, which is what makes it
        // report errors. The last fields are left unset here.
        for (int i = 0; i < layerList.size(); i++) {
            BaseLayer layer = layerList.get(i);
            layer.next = i + 1 < layerList.size() ? layerList.get(i + 1) : null;
        }
    }

    /**
     * Starts only the head layer; later layers load only when an earlier one fails.
     */
    public void startLoadLayer() {
        if (layerList != null && !layerList.isEmpty()) {
            layerList.get(0).startLoad();
        }
    }
}
