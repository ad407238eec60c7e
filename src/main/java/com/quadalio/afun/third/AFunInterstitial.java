/*
 * Loads an interstitial ad for entity.adId. This class is not the SDK listener. The listener is a
 * new AFunInterstitialAdGoods built with a null first argument, the entity and the ad listener, so
 * every load result goes to that object and not to this class.
 */
package com.quadalio.afun.third;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.quadalio.afun.goods.AFunInterstitialAdGoods;
import com.quadalio.common.data.AdEntity;
import com.quadalio.common.listener.IThirdAdListener;
import com.milavia.xm.ad.adloader.FSInterstitialAdLoader;
import com.milavia.xm.ad.listener.FSInterstitialADListener;
import com.milavia.xm.ad.loader.FSCustomADLoader;

public class AFunInterstitial extends BaseAfunAd {

    public AFunInterstitial(Activity activity, ViewGroup container, AdEntity entity, IThirdAdListener adListener) {
        super(activity, container, entity, adListener);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onLoad(Bundle args) {
        // A fresh loader is made on each onLoad call and is not kept in a field.
        FSCustomADLoader<FSInterstitialADListener> interstitialADLoader = new FSInterstitialAdLoader(activity);
        interstitialADLoader.loadAD(entity.adId, new AFunInterstitialAdGoods(null, entity, adListener));
    }
}
