/*
 * Shows a plain GroMore interstitial and forwards its show, click, close and failure callbacks to
 * the goods' reporting methods. It extends BaseAdGoods directly, so unlike the full-screen goods
 * it has no skip-prompt lifecycle callback. It also has no readiness check and no try block around
 * showing.
 */
package com.quadalio.gromore.goods;

import android.app.Activity;

import com.quadalio.common.base.BaseAdGoods;
import com.quadalio.common.data.AdEntity;
import com.quadalio.common.data.ThirdAdError;
import com.quadalio.common.listener.IThirdAdListener;
import com.quadalio.common.utils.ActivityUtils;
import com.quadalio.gromore.CommonUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdListener;

/**
 * @ClassName: GroMoreInterstitialGoods
 * @Description: GroMoreInterstitialGoods
 */
public class GroMoreInterstitialGoods extends BaseAdGoods<GMInterstitialAd> implements GMInterstitialAdListener {

    public GroMoreInterstitialGoods(AdEntity entity, IThirdAdListener listener, GMInterstitialAd material) {
        super(material, entity, listener);
    }


    @Override
    public void show(Activity activity) {
        super.show(activity);
        if (material == null) {
            postError(new ThirdAdError("5002", "广告为空"));
            return;
        }
        if (ActivityUtils.assertActivityDestroyed(activity)) {
            postError(new ThirdAdError("2000", "activity无效"));
            return;
        }
        // An exception from showAd propagates out of show, and the entity price is then not
        // updated.
        material.setAdInterstitialListener(this);
        material.showAd(activity);
        entity.setEcpm(CommonUtils.parseEcpm(material.getPreEcpm()));
    }


    /**
     * Parses preEcpm on every call instead of reading the entity, and gives 0 while the material
     * is null.
     */
    @Override
    public double getPrice() {
        double price = 0;
        if (material != null) {
            price = CommonUtils.parseEcpm(material.getPreEcpm());
        }
        return price;
    }

    @Override
    public void onInterstitialShow() {
        postExposure();
    }

    @Override
    public void onInterstitialShowFail(AdError adError) {
        // Only the SDK message is kept, and a null message becomes "".
        String code = "2004";
        String message = adError.message;
        //错误码统一使用2004
        if (message == null) {
            message = "";
        }
        postError(new ThirdAdError(code, message));
    }

    @Override
    public void onInterstitialAdClick() {
        postClickEnter();
    }

    @Override
    public void onInterstitialClosed() {
        // Close is reported before finish, the same order the other goods use.
        postClickClose();
        postFinish();
    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdLeftApplication() {

    }
}
