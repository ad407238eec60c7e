/*
 * Concrete self-rendered native loader. Each non-express ad received is wrapped in
 * GroMoreNativeSinceGoods, and the default onReceiver posts the whole list.
 */
package com.quadalio.gromore.third;

import android.app.Activity;
import android.view.ViewGroup;

import com.quadalio.common.base.BaseAdGoods;
import com.quadalio.common.data.AdEntity;
import com.quadalio.common.listener.IThirdAdListener;
import com.quadalio.gromore.goods.GroMoreNativeSinceGoods;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;

public class GroMoreNativeSinceAd extends BaseGroMoreNativeSinceAd {

    public GroMoreNativeSinceAd(Activity activity, ViewGroup container, AdEntity entity, IThirdAdListener adListener) {
        super(activity, container, entity, adListener);
    }

    @Override
    public BaseAdGoods<GMNativeAd> createSinceGoods(GMNativeAd ad) {
        // Each goods object shares this loader's entity and listener.
        return new GroMoreNativeSinceGoods(entity, adListener, ad);
    }
}
