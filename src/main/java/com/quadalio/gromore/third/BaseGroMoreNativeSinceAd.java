/*
 * Narrows the native loader to self-rendered ads: it requests ad style 2 and sends each
 * non-express ad to the subclass's createSinceGoods.
 */
package com.quadalio.gromore.third;

import android.app.Activity;
import android.view.ViewGroup;

import com.quadalio.common.base.BaseAdGoods;
import com.quadalio.common.data.AdEntity;
import com.quadalio.common.listener.IThirdAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;

public abstract class BaseGroMoreNativeSinceAd extends BaseGroMoreNativeAd {
    public BaseGroMoreNativeSinceAd(Activity activity, ViewGroup container, AdEntity entity, IThirdAdListener adListener) {
        super(activity, container, entity, adListener);
    }

    @Override
    public int getAdType() {
        return 2;
    }

    @Override
    public final BaseAdGoods<GMNativeAd> createGoods(GMNativeAd ad) {
        // onAdLoaded wraps express ads before reaching this point. Returning null for them here
        // means they are dropped, not wrapped as self-rendered goods.
        if (ad.isExpressAd()) {
            return null;
        }
        return createSinceGoods(ad);
    }

    public abstract BaseAdGoods<GMNativeAd> createSinceGoods(GMNativeAd ad);
}
