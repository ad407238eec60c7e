/*
 * Wraps a reward video ad, acts as that ad's SDK listener and shows it on request. Each SDK
 * callback is turned into the matching post method of the base goods class. The goods object is
 * built before the SDK ad and handed to it as the listener, so material can be null until
 * setMaterial is called. show reports an error in that case.
 */
package com.quadalio.gdt.goods;

import android.app.Activity;

import com.quadalio.common.data.AdEntity;
import com.quadalio.common.data.ThirdAdError;
import com.quadalio.common.listener.IThirdAdListener;
import com.quadalio.common.utils.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * @Describe 激励视频
 */

public class GDTTemplateRewardVideoAdGoods
        extends BaseGDTAdGoods<RewardVideoAD>
        implements RewardVideoADListener {

    public GDTTemplateRewardVideoAdGoods(AdEntity adEntity, IThirdAdListener adListener, RewardVideoAD material){
        super(material, adEntity, adListener);
    }


    @Override
    public void onADLoad() {
        // Passes this goods object itself as the received result, so the receiver holds the object
        // whose show is called later.
        postReceived(this);
    }

    @Override
    public void onVideoCached() {
        postVideoCached();
    }

    @Override
    public void onADShow() {

    }

    @Override
    public void onADExpose() {
        postExposure();
    }

    @Override
    public void onReward(Map<String, Object> map) {
        postReward();
    }

    @Override
    public void onADClick() {
        postClickEnter();
    }

    @Override
    public void onVideoComplete() {
        postVideoComplete();
    }

    @Override
    public void onADClose() {
        // 关闭广告回调
        postClickClose();
        // Close reports a close click and then the finish, in that order.
        postFinish();
    }

    @Override
    public void onError(AdError adError) {
        handleNoAD(adError);
    }

    @Override
    public void show(Activity activity) {
        if (material != null){
            if (ActivityUtils.assertActivityDestroyed(activity)){
                postError(new ThirdAdError("2000", "activity已经被销毁"));
                return;
            }
            try {
                material.showAD(activity);
            }catch (Throwable e){
                e.printStackTrace();
                postError(new ThirdAdError("6001", "渲染发生异常: " + e.getMessage()));
            }
        }else {
            postError(new ThirdAdError("5002", "广告视图为空"));
        }
    }



}
