/*
 * Native feed loader that keeps the GDTSinceFeeds loading flow unchanged. Through its getAdGoods
 * override, it only swaps the goods class built for each loaded ad, so every item is wrapped as a
 * GDTSinceFeedsTopPicBottomTxtAdGoods.
 */
package com.quadalio.gdt.third;

import android.app.Activity;
import android.view.ViewGroup;

import com.quadalio.common.base.BaseAdGoods;
import com.quadalio.common.data.AdEntity;
import com.quadalio.common.listener.IThirdAdListener;
import com.quadalio.gdt.goods.GDTSinceFeedsTopPicBottomTxtAdGoods;
import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * @Describe 上图下文
 */

public class GDTSinceFeedsTopPicBottomTxt extends GDTSinceFeeds {

    public GDTSinceFeedsTopPicBottomTxt(Activity activity, ViewGroup container, AdEntity adEntity, IThirdAdListener adListener) {
        super(activity, container, adEntity, adListener);
    }

    @Override
    public BaseAdGoods<NativeUnifiedADData> getAdGoods(AdEntity adEntity, IThirdAdListener adListener, NativeUnifiedADData material) {
        return new GDTSinceFeedsTopPicBottomTxtAdGoods(adEntity, adListener, material);
    }


}
