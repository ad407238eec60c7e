/*
 * Reuses AFunNative's loading and null filtering unchanged and only swaps the item type, so each
 * non-null view becomes an AFunNativeTopImgBottomTextAdGoods.
 */
package com.quadalio.afun.third;

import android.app.Activity;
import android.view.ViewGroup;

import com.quadalio.afun.goods.AFunNativeTopImgBottomTextAdGoods;
import com.quadalio.afun.goods.BaseAFunNativeAdGoods;
import com.quadalio.common.data.AdEntity;
import com.quadalio.common.listener.IThirdAdListener;
import com.milavia.xm.ad.adview.FSMultiADView;

public class AFunNativeTopImgBottomText extends AFunNative {

    public AFunNativeTopImgBottomText(Activity activity, ViewGroup container, AdEntity entity, IThirdAdListener adListener) {
        super(activity, container, entity, adListener);
    }

    /**
     * Called by the inherited onADLoadSuccess for each non-null view; entity and adListener are
     * the fields set through the base constructor.
     */
    @Override
    public BaseAFunNativeAdGoods getNativeAdGoods(FSMultiADView fsMultiADView) {
        return new AFunNativeTopImgBottomTextAdGoods(fsMultiADView, entity, adListener);
    }
}
