/*
 * Native feed loader that keeps the GDTSinceFeeds loading flow unchanged. Through its getAdGoods
 * override, it only swaps the goods class built for each loaded ad, so every item is wrapped as a
 * GDTSinceFeedsLeftPicRightTxtAdGoods.
 */
package com.quadalio.gdt.third;

import android.app.Activity;
import android.view.ViewGroup;

import com.quadalio.common.base.BaseAdGoods;
import com.quadalio.common.data.AdEntity;
import com.quadalio.common.listener.IThirdAdListener;
import com.quadalio.gdt.goods.GDTSinceFeedsLeftPicRightTxtAdGoods;
import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * @Describe 左图右文
 */

public class GDTSinceFeedsLeftPicRightTxt extends GDTSinceFeeds {

    public GDTSinceFeedsLeftPicRightTxt(Activity activity, ViewGroup container, AdEntity adEntity, IThirdAdListener adListener) {
        super(activity, container, adEntity, adListener);
    }

    @Override
    public BaseAdGoods<NativeUnifiedADData> getAdGoods(AdEntity adEntity, IThirdAdListener adListener, NativeUnifiedADData material) {
        return new GDTSinceFeedsLeftPicRightTxtAdGoods(adEntity, adListener, material);
    }


}
