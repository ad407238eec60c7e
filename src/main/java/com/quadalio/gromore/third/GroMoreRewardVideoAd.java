/*
 * Loads a GroMore rewarded video for the entity's adId and reports the outcome through the base
 * class's post methods. onLoadGM builds the slot and starts the load with this object as the
 * callback, and the SDK then calls onRewardVideoAdLoad, onRewardVideoCached or
 * onRewardVideoLoadFail. The GMRewardAd stays in a field between the load call and the load
 * callback, which reads its ecpm and hands the ad to the goods object.
 */
package com.quadalio.gromore.third;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.quadalio.common.data.AdEntity;
import com.quadalio.common.data.ThirdAdError;
import com.quadalio.common.listener.IThirdAdListener;
import com.quadalio.gromore.CommonUtils;
import com.quadalio.gromore.VideoOptionUtil;
import com.quadalio.gromore.goods.GroMoreRewardVideoGoods;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

/**
 * GroMore 激励视频
 */
public class GroMoreRewardVideoAd extends BaseGroMoreAd implements GMRewardedAdLoadCallback {


    private GMRewardAd mttRewardAd;
    private boolean downloadType;

    public GroMoreRewardVideoAd(Activity activity, ViewGroup container, AdEntity entity, IThirdAdListener adListener) {
        super(activity, container, entity, adListener);
    }

    /**
     * 摧毁资源
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onLoadGM(Bundle bundle) {
        // A missing key reads as false, so the slot gets download type 0 unless the bundle sets
        // it.
        this.downloadType = bundle.getBoolean("download_type", false);
        //加载激励视频
        GMAdSlotRewardVideo adSlot = new GMAdSlotRewardVideo.Builder()
                .setGMAdSlotGDTOption(VideoOptionUtil.getGMAdSlotGDTOption())
                .setRewardName("")
                .setRewardAmount(2)
                .setUserID("")
                .setMuted(true)
                .setVolume(0f)
                .setOrientation(1)
                .setDownloadType(downloadType ? 1 : 0)
                .build();
        mttRewardAd = new GMRewardAd(activity, entity.adId);
        mttRewardAd.loadAd(adSlot, this);
    }

    @Override
    public void onRewardVideoAdLoad() {
        // The ecpm is stored on the entity before the goods object is built from that same entity,
        // so the goods see it.
        entity.setEcpm(CommonUtils.parseEcpm(mttRewardAd.getPreEcpm()));
        postReceived(new GroMoreRewardVideoGoods(entity, adListener, mttRewardAd));
    }

    @Override
    public void onRewardVideoCached() {
        postVideoCached();
    }

    @Override
    public void onRewardVideoLoadFail(AdError adError) {
        // A null SDK message becomes an empty string, so the posted error never carries null.
        postError(new ThirdAdError("2004", adError.message == null ? "" : adError.message));
    }
}
