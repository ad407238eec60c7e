/*
 * Loads a list of multi-feed ad views through the SDK's SR feed loader and turns each non-null
 * view into an ad item through getNativeAdGoods. The items are passed to postReceived as one
 * array. Subclasses override only getNativeAdGoods to pick the item layout, while loading, null
 * filtering and error reporting stay here.
 */
package com.quadalio.afun.third;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.quadalio.afun.goods.AFunNativeFeedAdGoods;
import com.quadalio.afun.goods.BaseAFunNativeAdGoods;
import com.quadalio.common.base.IAdGoods;
import com.quadalio.common.data.AdEntity;
import com.quadalio.common.data.ThirdAdError;
import com.quadalio.common.listener.IThirdAdListener;
import com.milavia.xm.ad.FSThirdAd;
import com.milavia.xm.ad.adloader.FSMultiSRFeedAdLoader;
import com.milavia.xm.ad.adview.FSMultiADView;
import com.milavia.xm.ad.listener.FSMultiFeedADListener;

import java.util.ArrayList;
import java.util.List;

public class AFunNative extends BaseAfunAd implements FSMultiFeedADListener {

    private final FSMultiSRFeedAdLoader loader;

    public AFunNative(Activity activity, ViewGroup container, AdEntity entity, IThirdAdListener adListener) {
        super(activity, container, entity, adListener);
        loader = new FSMultiSRFeedAdLoader(activity);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onLoad(Bundle args) {
        loader.loadAD(entity.adId, this);
    }

    @Override
    public void onCreateThirdAD(List<FSThirdAd> adList) {

    }

    @Override
    public void onADLoadStart() {
        // no-op
    }

    @Override
    public void onADLoadSuccess(List<FSMultiADView> list) {
        // Null, empty and all-null lists each give error "5001"; a list of [null, view, null]
        // yields a single item, while [null] yields the error.
        if (list == null || list.isEmpty()) {
            postError(new ThirdAdError("5001", "广告列表为空"));
            return;
        }

        List<IAdGoods> goodsList = new ArrayList<>();
        for (int i = 0, s = list.size(); i < s; i++) {
            FSMultiADView fsMultiADView = list.get(i);
            if (fsMultiADView != null) {
                goodsList.add(getNativeAdGoods(fsMultiADView));
            }
        }

        if (goodsList.isEmpty()) {
            postError(new ThirdAdError("5001", "广告列表为空"));
            return;
        }

        postReceived(goodsList.toArray(new IAdGoods[0]));
    }

    @Override
    public void onADLoadedFail(int i, String s) {
        // The SDK's code and message are folded into one message under code "2004", unlike
        // AFunFeed, which keeps the SDK code as the error code.
        postError("2004", "code=" + i + ", msg=" + s);
    }

    /**
     * Called once for each non-null view from onADLoadSuccess and returns a new item each time.
     * The layout subclasses override this method to change the item type.
     */
    public BaseAFunNativeAdGoods getNativeAdGoods(FSMultiADView fsMultiADView) {
        return new AFunNativeFeedAdGoods(fsMultiADView, entity, adListener);
    }
}
