/*
 * Loads a reward video in three steps: create the goods first, create the SDK ad with the goods as
 * its listener, then give the ad back to the goods. From then on, all callbacks and the showing
 * are handled by GDTTemplateRewardVideoAdGoods, not by this loader.
 */
package com.quadalio.gdt.third;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.quadalio.common.data.AdEntity;
import com.quadalio.common.listener.IThirdAdListener;
import com.quadalio.gdt.goods.GDTTemplateRewardVideoAdGoods;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

/**
 * @Describe 激励视频
 */

public class GDTTemplateRewardVideo extends BaseGDTThirdAd{


    public GDTTemplateRewardVideo(Activity activity, ViewGroup container, AdEntity adEntity, IThirdAdListener adListener) {
        super(activity, container, adEntity, adListener);
    }

    @Override
    public void onLoad(Bundle keyParms) {
        final GDTTemplateRewardVideoAdGoods goods = new GDTTemplateRewardVideoAdGoods(entity, adListener, null);
        final RewardVideoAD ad = new RewardVideoAD(activity, entity.adId, goods, false);
        // setMaterial comes before loadAD so the goods already holds the ad when the load
        // callbacks arrive.
        goods.setMaterial(ad);
        ad.loadAD();
    }

    @Override
    public void onDestroy() {

    }


}
