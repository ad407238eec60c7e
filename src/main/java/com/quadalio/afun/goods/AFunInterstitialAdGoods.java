/*
 * Adapts an FSInterstitialADView to the base ad-goods flow through the SDK's interstitial
 * listener. A load success replaces material with the loaded view and reports this object as
 * received. A load failure, or a null loaded view, is reported as an error instead. show then
 * calls showAD on that view, and exposure, click and close callbacks are passed on while it is
 * displayed. onDestroy destroys whichever view material holds at that time.
 */
package com.quadalio.afun.goods;

import android.app.Activity;

import com.quadalio.common.base.BaseAdGoods;
import com.quadalio.common.data.AdEntity;
import com.quadalio.common.data.ThirdAdError;
import com.quadalio.common.listener.IThirdAdListener;
import com.milavia.xm.ad.FSThirdAd;
import com.milavia.xm.ad.adview.FSInterstitialADView;
import com.milavia.xm.ad.listener.FSInterstitialADListener;
import com.funshion.video.entity.FSADClickParams;

import java.util.List;

public class AFunInterstitialAdGoods extends BaseAdGoods<FSInterstitialADView> implements FSInterstitialADListener {

    public AFunInterstitialAdGoods(FSInterstitialADView material, AdEntity entity, IThirdAdListener adListener) {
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
    public void onADLoadSuccess(FSInterstitialADView fsInterstitialADView) {
        if (fsInterstitialADView == null) {
            postError(new ThirdAdError("5002", "请求到的广告为空"));
            return;
        }
        // material is replaced by the view from the callback, so later show and onDestroy calls
        // act on the loaded view rather than the one given to the constructor.
        material = fsInterstitialADView;
        postReceived(this);
    }

    @Override
    public void onADLoadedFail(int code, String msg) {
        postError(new ThirdAdError("2004", "code=" + code + ", msg=" + msg));
    }

    @Override
    public void onADShow() {
        postExposure();
    }

    @Override
    public void onCreateThirdAD(List<FSThirdAd> list) {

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
        // Any exception from showAD is caught and reported as error 3000 together with the
        // exception message, so a failed show does not propagate to the caller.
        try {
            material.showAD();
        } catch (Exception e) {
            e.printStackTrace();
            postError(new ThirdAdError("3000", "展示异常: " + e.getMessage()));
        }
    }
}
