/*
 * Listens to a GDT unified interstitial ad and forwards each SDK callback to the matching
 * framework post method; subclasses decide how the ad is shown. Load failure, render failure,
 * exposure, click, close and video caching are passed on, while render success, open and leave-app
 * are ignored.
 */
package com.quadalio.gdt.goods;

import com.quadalio.common.data.AdEntity;
import com.quadalio.common.data.ThirdAdError;
import com.quadalio.common.listener.IThirdAdListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

public abstract class BaseGDTTemplateInterstitialAdGoods extends BaseGDTAdGoods<UnifiedInterstitialAD> implements UnifiedInterstitialADListener {


    public BaseGDTTemplateInterstitialAdGoods(UnifiedInterstitialAD ad, AdEntity entity, IThirdAdListener adListener) {
        super(ad, entity, adListener);
    }

    @Override
    public void onNoAD(AdError adError) {
        // The failure is reported first, and only then is the ad destroyed through onDestroy.
        handleNoAD(adError);
        this.onDestroy();
    }

    @Override
    public void onRenderSuccess() {
        // nothing
    }

    @Override
    public void onRenderFail() {
        postRenderError(new ThirdAdError("4002", ""));
    }

    @Override
    public void onADExposure() {
        postExposure();
    }

    @Override
    public void onADClicked() {
        postClickEnter();
    }

    @Override
    public void onADClosed() {
        // Close is posted before finish, so listeners receive both in that order.
        postClickClose();
        postFinish();
    }

    @Override
    public void onADLeftApplication() {
        // nothing
    }

    @Override
    public void onADOpened() {
        // nothing
    }

    @Override
    public void onADReceive() {
        postReceived(this);
    }

    @Override
    public void onDestroy() {
        if (material != null) {
            material.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onVideoCached() {
        postVideoCached();
    }
}
