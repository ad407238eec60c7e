/*
 * Wraps a loaded unified interstitial ad and shows it on request. show first checks that an ad
 * object is present and that the target activity is not destroyed, then calls the SDK's show. Each
 * failure, including any throwable thrown by the SDK, becomes a ThirdAdError passed to postError.
 */
package com.quadalio.gdt.goods;

import android.app.Activity;

import com.quadalio.common.data.AdEntity;
import com.quadalio.common.data.ThirdAdError;
import com.quadalio.common.listener.IThirdAdListener;
import com.quadalio.common.utils.ActivityUtils;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/**
 * @Describe 插屏物料视图
 */

public class GDTTemplateInterstitialAdGoods extends BaseGDTTemplateInterstitialAdGoods {


    public GDTTemplateInterstitialAdGoods(AdEntity adEntity, IThirdAdListener adListener, UnifiedInterstitialAD material){
        // The superclass takes the ad object first, unlike this constructor's parameter order.
        super(material, adEntity, adListener);
    }

    @Override
    public void show(Activity activity) {
        if (material == null){
            postError(new ThirdAdError("5002", "广告视图为空"));
            return;
        }
        if (ActivityUtils.assertActivityDestroyed(activity)){
            postError(new ThirdAdError("5002", "activity已经被销毁了"));
            return;
        }
        // Catching Throwable rather than only Exception keeps SDK errors from escaping show, and
        // the thrown message is appended to the error text.
        try {
            // 显示广告
            material.show(activity);
        }catch (Throwable e){
            e.printStackTrace();
            postError(new ThirdAdError("6001", "渲染发生异常: " + e.getMessage()));
        }
    }



}
