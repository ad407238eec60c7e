/*
 * Shows a GDT unified interstitial ad full screen over an activity, reusing the parent's callback
 * forwarding.
 */
package com.quadalio.gdt.goods;

import android.app.Activity;

import com.quadalio.common.data.AdEntity;
import com.quadalio.common.data.ThirdAdError;
import com.quadalio.common.listener.IThirdAdListener;
import com.quadalio.common.utils.ActivityUtils;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public class GDTTemplateFullScreenInterstitialAdGoods extends BaseGDTTemplateInterstitialAdGoods {


    public GDTTemplateFullScreenInterstitialAdGoods(AdEntity entity, IThirdAdListener adLoad, UnifiedInterstitialAD ad) {
        super(ad, entity, adLoad);
    }

    /**
     * A missing ad or a destroyed activity posts "5002" and shows nothing; a Throwable from the
     * SDK call becomes "6001" rather than reaching the caller.
     */
    @Override
    public void show(Activity activity) {
        if (material == null) {
            postError(new ThirdAdError("5002", "广告视图为空"));
            return;
        }
        if (ActivityUtils.assertActivityDestroyed(activity)) {
            postError(new ThirdAdError("5002", "activity已经被销毁了"));
            return;
        }
        try {
            material.showFullScreenAD(activity);
        } catch (Throwable e) {
            e.printStackTrace();
            postError(new ThirdAdError("6001", "渲染发生异常: " + e.getMessage()));
        }
    }
}
