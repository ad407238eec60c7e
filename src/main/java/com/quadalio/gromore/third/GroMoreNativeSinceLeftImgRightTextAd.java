/*
 * Supplies the left-image, right-text variant of the GroMore self-rendered feed ad; loading is
 * left to BaseGroMoreNativeSinceAd, and this subclass only chooses which goods object wraps a
 * loaded GMNativeAd.
 */
package com.quadalio.gromore.third;

import android.app.Activity;
import android.view.ViewGroup;

import com.quadalio.common.base.BaseAdGoods;
import com.quadalio.common.data.AdEntity;
import com.quadalio.common.listener.IThirdAdListener;
import com.quadalio.gromore.goods.GroMoreNativeSinceLeftImgRightTextGoods;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;

/**
 * GroMore 自渲染信息流,左图右文样式
 */
public class GroMoreNativeSinceLeftImgRightTextAd extends BaseGroMoreNativeSinceAd {

    public GroMoreNativeSinceLeftImgRightTextAd(Activity activity, ViewGroup container, AdEntity entity, IThirdAdListener adListener) {
        super(activity, container, entity, adListener);
    }

    /**
     * Pairs the given native ad with the inherited entity and adListener fields, which the
     * constructor passed to the base class.
     */
    @Override
    public BaseAdGoods<GMNativeAd> createSinceGoods(GMNativeAd nativeAd) {
        return new GroMoreNativeSinceLeftImgRightTextGoods(entity, adListener, nativeAd);
    }
}
