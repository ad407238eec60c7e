/*
 * Pass-through layer over BaseGroMoreNativeGoods that adds no behaviour; concrete subclasses still
 * must implement installNative.
 */
package com.quadalio.gromore.goods;

import com.quadalio.common.data.AdEntity;
import com.quadalio.common.listener.IThirdAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;

/**
 * @ClassName: BaseGroMoreNativeSinceGoods
 */
public abstract class BaseGroMoreNativeSinceGoods extends BaseGroMoreNativeGoods {
    public BaseGroMoreNativeSinceGoods(AdEntity entity, IThirdAdListener listener, GMNativeAd material) {
        super(entity, listener, material);
    }


}
