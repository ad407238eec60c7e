/*
 * Loads a reward video ad for entity.adId with a loader made on each onLoad call. All load results
 * go to a new AFunRewardVideoAdGoods passed as the listener, built with a null first argument, the
 * entity and the ad listener, so this class receives no callbacks itself.
 */
package com.quadalio.afun.third;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.quadalio.afun.goods.AFunRewardVideoAdGoods;
import com.quadalio.common.data.AdEntity;
import com.quadalio.common.listener.IThirdAdListener;
import com.milavia.xm.ad.adloader.FSRewardVideoAdLoader;
import com.milavia.xm.ad.listener.FSRewardVideoADListener;
import com.milavia.xm.ad.loader.FSCustomADLoader;

public class AFunRewardVideo extends BaseAfunAd {

    public AFunRewardVideo(Activity activity, ViewGroup container, AdEntity entity, IThirdAdListener adListener) {
        super(activity, container, entity, adListener);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onLoad(Bundle args) {
        FSCustomADLoader<FSRewardVideoADListener> rewardVideoADLoader = new FSRewardVideoAdLoader(activity);
        rewardVideoADLoader.loadAD(entity.adId, new AFunRewardVideoAdGoods(null, entity, adListener));
    }
}
