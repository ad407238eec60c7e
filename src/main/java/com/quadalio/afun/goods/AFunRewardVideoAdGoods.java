/*
 * Adapts an FSRewardVideoView to the base ad-goods flow through the SDK's reward video listener. A
 * load success stores the loaded view as material and reports this object as received, and show
 * then plays it with showAD. Playback callbacks are passed on one for one: reward, video
 * completion, exposure and click. A close is reported as a close plus a finish.
 */
package com.quadalio.afun.goods;

import android.app.Activity;

import com.quadalio.common.base.BaseAdGoods;
import com.quadalio.common.data.AdEntity;
import com.quadalio.common.data.ThirdAdError;
import com.quadalio.common.listener.IThirdAdListener;
import com.milavia.xm.ad.fsadview.FSRewardVideoView;
import com.milavia.xm.ad.listener.FSRewardVideoADListener;
import com.funshion.video.entity.FSADClickParams;

import java.util.List;

public class AFunRewardVideoAdGoods extends BaseAdGoods<FSRewardVideoView> implements FSRewardVideoADListener {

    public AFunRewardVideoAdGoods(FSRewardVideoView material, AdEntity entity, IThirdAdListener adListener) {
        super(material, entity, adListener);
    }

    @Override
    public void onADClick(FSADClickParams fsadClickParams) {
        postClickEnter();
    }

    @Override
    public void onADClose() {
        postClickClose();
        postFinish();
    }

    @Override
    public void onADLoadStart() {

    }

    @Override
    public void onADLoadSuccess(FSRewardVideoView fsRewardVideoView) {
        // Replacing material lets show and onDestroy act on the view the SDK loaded rather than
        // the one given to the constructor.
        material = fsRewardVideoView;
        postReceived(this);
    }

    @Override
    public void onADLoadedFail(int code, String msg) {
        // A load failure is reported as error 2004, with the SDK's code and message.
        postError("2004", "code=" + code + ", msg=" + msg);
    }

    @Override
    public void onADReward() {
        postReward();
    }

    @Override
    public void onADShow() {
        postExposure();
    }

    @Override
    public void onADVideoPlayComplete() {
        postVideoComplete();
    }

    @Override
    public void onCreateThirdAD(List list) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (material != null) {
            material.destroy();
        }
    }

    @Override
    public void show(Activity activity) {
        super.show(activity);
        // An exception from showAD is caught and reported as error 3000 without the exception
        // message, so it does not reach the caller.
        try {
            material.showAD();
        } catch (Exception e) {
            e.printStackTrace();
            postError(new ThirdAdError("3000", "展示异常"));
        }
    }
}
