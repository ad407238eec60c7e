/*
 * Loads a list of multi-feed ad views for entity.adId and wraps each non-null view in an
 * AFunFeedAdGoods item that shares this ad's entity and listener. Nothing is added to the
 * container. The wrapped items are handed over as one array through postReceived, and an SDK
 * failure is passed on with the SDK's own code and message.
 */
package com.quadalio.afun.third;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.quadalio.afun.goods.AFunFeedAdGoods;
import com.quadalio.common.base.IAdGoods;
import com.quadalio.common.data.AdEntity;
import com.quadalio.common.data.ThirdAdError;
import com.quadalio.common.listener.IThirdAdListener;
import com.milavia.xm.ad.FSThirdAd;
import com.milavia.xm.ad.adloader.FSMultiFeedAdLoader;
import com.milavia.xm.ad.adview.FSMultiADView;
import com.milavia.xm.ad.listener.FSMultiFeedADListener;

import java.util.ArrayList;
import java.util.List;

public class AFunFeed extends BaseAfunAd implements FSMultiFeedADListener {

    private final FSMultiFeedAdLoader fsMultiFeedAdLoader;

    public AFunFeed(Activity activity, ViewGroup container, AdEntity entity, IThirdAdListener adListener) {
        super(activity, container, entity, adListener);
        fsMultiFeedAdLoader = new FSMultiFeedAdLoader(activity);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onLoad(Bundle args) {
        fsMultiFeedAdLoader.loadAD(entity.adId, this);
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
        // A null list, an empty list and a list holding only nulls all end in the same "5001"
        // error, so callers never receive an empty array; for example [null, view] yields one item
        // and [null] yields the error.
        if (list == null || list.isEmpty()) {
            postError(new ThirdAdError("5001", "广告列表为空"));
            return;
        }

        List<IAdGoods> goodsList = new ArrayList<>();
        for (int i = 0, s = list.size(); i < s; i++) {
            FSMultiADView itm = list.get(i);
            if (itm != null) {
                goodsList.add(new AFunFeedAdGoods(itm, entity, adListener));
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
        // String.valueOf turns a null SDK message into the text "null" instead of passing null
        // into ThirdAdError.
        postError(new ThirdAdError(String.valueOf(i), String.valueOf(s)));
    }
}
